/*
 * Contract between the appointment list presenter and its view, with one Success and Failed
 * callback pair for each of the three requests.
 */
package com.talvonia.uuquan.module.appointment.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.appointment.entity.AppointmentInfo;
import com.talvonia.uuquan.module.appointment.entity.AppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.entity.CancelAppointmentRequestBean;

public interface IAppointmentView {


    interface IAppointmentPresenterImpl {
        /**
         * The page argument picks the page to load, and isShowLoad decides whether a loading
         * dialog appears.
         */
        void getData(BaseActivity context, int page, AppointmentRequestBean bean, boolean isShowLoad);
        void cancelAppointment(BaseActivity context, CancelAppointmentRequestBean bean);
        void completeAppointment(BaseActivity context, CancelAppointmentRequestBean bean);
    }

    /**
     * Success for both cancel and complete hands back a BaseBean rather than appointment data.
     */
    interface IAppointmentConView extends IBaseView {
        void getDataSuccess(AppointmentInfo bean);
        void getDataFailed();
        void cancelAppointmentSuccess(BaseBean bean);
        void cancelAppointmentFailed();
        void completeAppointmentSuccess(BaseBean bean);
        void completeAppointmentFailed();
    }
}
