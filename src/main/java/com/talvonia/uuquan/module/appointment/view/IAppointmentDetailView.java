/*
 * Contract pairing the appointment detail presenter's requests with the view callbacks that report
 * their results.
 */
package com.talvonia.uuquan.module.appointment.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.appointment.entity.AppointmentDetailInfo;
import com.talvonia.uuquan.module.appointment.entity.CancelAppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.entity.MakeQrcodeInfo;
import com.talvonia.uuquan.module.appointment.entity.MakeQrcodeRequestBean;

public interface IAppointmentDetailView {


    /**
     * Each request carries the activity that the presenter uses for its loading dialog.
     */
    interface IAppointmentDetailPresenterImpl {
        /**
         * The detail is fetched with the same request bean type that cancelAppointment takes.
         */
        void getData(BaseActivity context, CancelAppointmentRequestBean bean);
        void getMakeQrcode(BaseActivity context, MakeQrcodeRequestBean bean);
        void cancelAppointment(BaseActivity context, CancelAppointmentRequestBean bean);
    }

    /**
     * Callbacks come in Success and Failed pairs, one pair for each request method above.
     */
    interface IAppointmentDetailConView extends IBaseView {
        void getDataSuccess(AppointmentDetailInfo bean);
        void getDataFailed();
        void getMakeQrcodeSuccess(MakeQrcodeInfo bean);
        void getMakeQrcodeFailed();
        void cancelAppointmentSuccess(BaseBean bean);
        void cancelAppointmentFailed();
    }
}
