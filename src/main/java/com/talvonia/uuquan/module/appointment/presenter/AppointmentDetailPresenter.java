/*
 * Presenter for the appointment detail screen that turns three server calls (loading the detail,
 * requesting a QR code and cancelling) into callbacks on the view. Each method hands its request
 * bean and view.getLife() to the inherited model, with a callback that supplies a LoadingDialog on
 * the given activity. A reply with code 0 delivers its data to the matching success method. Any
 * other code toasts the server message and calls the matching failure method, and an exception
 * calls the failure method without a toast.
 */
package com.talvonia.uuquan.module.appointment.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.appointment.entity.AppointmentDetailInfo;
import com.talvonia.uuquan.module.appointment.entity.CancelAppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.entity.MakeQrcodeInfo;
import com.talvonia.uuquan.module.appointment.entity.MakeQrcodeRequestBean;
import com.talvonia.uuquan.module.appointment.view.IAppointmentDetailView;
import com.talvonia.uuquan.utils.ToastUtils;

public class AppointmentDetailPresenter extends BasePresenter<IAppointmentDetailView.IAppointmentDetailConView> implements IAppointmentDetailView.IAppointmentDetailPresenterImpl {

    @Override
    public void getData(BaseActivity context, CancelAppointmentRequestBean bean) {
        // The bean is passed on unchanged, and the screen then hears either getDataSuccess with
        // the detail or getDataFailed.
        model.getAppointmentDetail(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<AppointmentDetailInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(context);
            }

            @Override
            public void onSuccess(BaseResponse<AppointmentDetailInfo> baseResponse) {
                // Only code 0 counts as success, so a reply with code 1 and data still ends in
                // getDataFailed after its msg is toasted.
                if (baseResponse.getCode() == 0) {
                    view.getDataSuccess(baseResponse.getData());
                } else {
                    ToastUtils.show(baseResponse.getMsg());
                    view.getDataFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // The exception is dropped here, and no message is shown for a network failure.
                view.getDataFailed();
            }
        });
    }

    @Override
    public void getMakeQrcode(BaseActivity context, MakeQrcodeRequestBean bean) {
        model.getMakeQrcode(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<MakeQrcodeInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(context);
            }

            @Override
            public void onSuccess(BaseResponse<MakeQrcodeInfo> baseResponse) {
                if (baseResponse.getCode() == 0) {
                    // The QR code data goes to the view as the reply carries it.
                    view.getMakeQrcodeSuccess(baseResponse.getData());
                } else {
                    ToastUtils.show(baseResponse.getMsg());
                    view.getMakeQrcodeFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.getMakeQrcodeFailed();
            }
        });
    }

    @Override
    public void cancelAppointment(BaseActivity context, CancelAppointmentRequestBean bean) {
        model.cancelAppointment(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(context);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> baseResponse) {
                if (baseResponse.getCode() == 0) {
                    // The detail is not reloaded here, so the view decides what follows a cancel.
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
}
