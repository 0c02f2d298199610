/*
 * Presenter for the appointment list that loads one page of appointments and cancels or completes
 * a single appointment, reporting each outcome to the view. Every call goes through the inherited
 * model with view.getLife() and a callback. Code 0 in the reply means success and hands its data
 * to the view. Any other code toasts the server msg before the failure callback, and a thrown
 * exception reaches the failure callback silently. Only the page load can run without a loading
 * dialog.
 */
package com.talvonia.uuquan.module.appointment.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.appointment.entity.AppointmentInfo;
import com.talvonia.uuquan.module.appointment.entity.AppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.entity.CancelAppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.view.IAppointmentView;
import com.talvonia.uuquan.utils.ToastUtils;

public class AppointmentPresenter extends BasePresenter<IAppointmentView.IAppointmentConView> implements IAppointmentView.IAppointmentPresenterImpl {

    @Override
    public void getData(BaseActivity context, int page, AppointmentRequestBean bean, boolean isShowLoad) {
        // The page is forwarded as given, and this class keeps no page counter.
        model.getAppointment(page, bean, view.getLife(), new BaseRequestCallBack<BaseResponse<AppointmentInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                // With isShowLoad false no dialog is built, and null is returned in its place.
                if (isShowLoad) {
                    return new LoadingDialog(context);
                }
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<AppointmentInfo> baseResponse) {
                if (baseResponse.getCode() == 0) {
                    view.getDataSuccess(baseResponse.getData());
                } else {
                    ToastUtils.show(baseResponse.getMsg());
                    view.getDataFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failed page load and a rejected one end in the same getDataFailed call, so the
                // view cannot tell them apart.
                view.getDataFailed();
            }
        });
    }

    @Override
    public void cancelAppointment(BaseActivity context, CancelAppointmentRequestBean bean) {
        // Cancel and complete take the same request bean type and differ only in the model call
        // and the view callbacks they reach.
        model.cancelAppointment(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(context);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> baseResponse) {
                if (baseResponse.getCode() == 0) {
                    view.cancelAppointmentSuccess(baseResponse.getData());
                } else {
                    ToastUtils.show(baseResponse.getMsg());
                    view.cancelAppointmentFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.cancelAppointmentFailed();
            }
        });
    }

    @Override
    public void completeAppointment(BaseActivity context, CancelAppointmentRequestBean bean) {
        model.completeAppointment(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(context);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> baseResponse) {
                if (baseResponse.getCode() == 0) {
                    // Success hands the reply's data to the view, and no list reload starts from
                    // here.
                    view.completeAppointmentSuccess(baseResponse.getData());
                } else {
                    ToastUtils.show(baseResponse.getMsg());
                    view.completeAppointmentFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.completeAppointmentFailed();
            }
        });
    }

}
