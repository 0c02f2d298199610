/*
 * Sends the reservation screen's three requests (reservation service, auth data and hospital
 * details) through the inherited medicineDataModel and ties each one to the view's lifecycle.
 * Every request follows the same pattern. The callback builds a LoadingDialog on the activity
 * passed in. Response code 0 forwards the data to the matching success callback. Any other code
 * calls the failed callback and toasts the server message. An exception calls only the failed
 * callback, with no toast.
 */
package com.talvonia.uuquan.module_medicine.reservation.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo;
import com.talvonia.uuquan.module_medicine.reservation.entity.HospitalDetails;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceInfo;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceRequestBean;
import com.talvonia.uuquan.module_medicine.reservation.view.HospitalDetailsRequestBean;
import com.talvonia.uuquan.module_medicine.reservation.view.IReservationServiceView;
import com.talvonia.uuquan.utils.ToastUtils;

public class ReservationServicePresenter extends BasePresenter<IReservationServiceView.IReservationServiceConView> implements IReservationServiceView.ReservationServicePresenterImpl {
    @Override
    public void getData(BaseActivity mActivity, ReservationServiceRequestBean requestBean) {
        // The view is read right away for its lifecycle, so this must be called while a view is
        // attached, unlike the callbacks below, which check for null.
        medicineDataModel.getReservationService(requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<ReservationServiceInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                // A new dialog is built on the given activity each time the callback base class
                // asks for one.
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<ReservationServiceInfo> response) {
                // The view may have been detached while the request ran, and in that case the
                // result is dropped without notice.
                if (view == null) {
                    return;
                }
                // Only code 0 counts as success; for example, code 1 with message "m" calls
                // getDataFailed and then toasts "m".
                if (response.getCode() == 0) {
                    view.getDataSuccess(response.getData());
                } else {
                    view.getDataFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                view.getDataFailed();
            }
        });
    }

    @Override
    public void getAuthData(BaseActivity mActivity) {
        // Same flow as getData, except that no request body is sent.
        medicineDataModel.getAuthData(view.getLife(), new BaseRequestCallBack<BaseResponse<AuthDataInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<AuthDataInfo> response) {
                if (view == null) {
                    return;
                }
                if (response.getCode() == 0) {
                    // The auth data goes to the view exactly as received, with no check here for
                    // an empty payload.
                    view.getAuthDataSuccess(response.getData());
                } else {
                    view.getAuthDataFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                view.getAuthDataFailed();
            }
        });
    }

    @Override
    public void getHospitalDetails(BaseActivity mActivity, HospitalDetailsRequestBean requestBean) {
        // Same flow as getData, keyed by the hospital id in the request bean.
        medicineDataModel.getHospitalDetails(requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<HospitalDetails>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<HospitalDetails> response) {
                if (view == null) {
                    return;
                }
                if (response.getCode() == 0) {
                    view.getHospitalDetailsSuccess(response.getData());
                } else {
                    view.getHospitalDetailsFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                // As in the other requests, an exception calls only the failed callback and shows
                // no toast.
                view.getHospitalDetailsFailed();
            }
        });
    }
}
