/*
 * Presenter for the special-detail screen that sends three requests through medicineDataModel: the
 * detail data, the auth data for a chosen service, and the appointment status of a service type.
 * Each callback returns early if the view has been detached. Otherwise it treats code 0 as success
 * and passes the data on, and for any other code it reports failure and shows the response message
 * as a toast. Transport failures report failure without a toast.
 */
package com.talvonia.uuquan.module_medicine.special.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo;
import com.talvonia.uuquan.module_medicine.special.entity.AppointmentStatusInfo;
import com.talvonia.uuquan.module_medicine.special.entity.AppointmentStatusRequestBean;
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailInfo;
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailRequestBean;
import com.talvonia.uuquan.module_medicine.special.view.ISpecialDetailView;
import com.talvonia.uuquan.utils.ToastUtils;

public class SpecialDetailPresenter extends BasePresenter<ISpecialDetailView.ISpecialDetailConView> implements ISpecialDetailView.SpecialDetailPresenterImpl {

    @Override
    public void getData(BaseActivity mActivity, SpecialDetailRequestBean bean) {
        // The request is tied to view.getLife(), and a loading dialog on the given activity is
        // shown while it runs.
        medicineDataModel.getSpecialDetail(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<SpecialDetailInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<SpecialDetailInfo> SpecialDetailInfoBaseResponse) {
                // After the screen detaches, view is null, so late responses are dropped here.
                if (view == null) {
                    return;
                }
                // Only code 0 counts as success; for example, a code of 1 calls getDataFailed and
                // shows the message from the response.
                if (SpecialDetailInfoBaseResponse.getCode() == 0) {
                    view.getDataSuccess(SpecialDetailInfoBaseResponse.getData());
                } else {
                    view.getDataFailed();
                    ToastUtils.show(SpecialDetailInfoBaseResponse.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                // An exception gives no message to show, so only the failure callback runs.
                view.getDataFailed();
            }
        });
    }

    @Override
    public void getAuthData(BaseActivity activity, String serviceId, String serviceName, String serviceTypeId, String serviceTypeName) {
        // The model call takes no service arguments; the four values are captured by the callback
        // and handed back with the result, so the view knows which service was tapped.
        medicineDataModel.getAuthData(view.getLife(), new BaseRequestCallBack<BaseResponse<AuthDataInfo>>() {
            @Override
            public void onSuccess(BaseResponse<AuthDataInfo> authDataInfoBaseResponse) {
                if (view == null) {
                    return;
                }
                if (authDataInfoBaseResponse.getCode() == 0) {
                    view.getAuthDataSuccess(authDataInfoBaseResponse.getData(), serviceId, serviceName, serviceTypeId, serviceTypeName);
                } else {
                    view.getAuthDataFailed();
                    ToastUtils.show(authDataInfoBaseResponse.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                view.getAuthDataFailed();
            }

            @Override
            public Dialog getLoadingDialog() {
                // Returns no dialog for this request, unlike the other two.
                return null;
            }
        });
    }

    @Override
    public void getAppointmentStatusData(BaseActivity mActivity, AppointmentStatusRequestBean bean) {
        // Follows the same success and failure handling as getData, with its own view callbacks.
        medicineDataModel.getAppointmentStatus(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<AppointmentStatusInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<AppointmentStatusInfo> appointmentStatusInfoBaseResponse) {
                if (view == null) {
                    return;
                }
                if (appointmentStatusInfoBaseResponse.getCode() == 0) {
                    view.getAppointmentStatusSuccess(appointmentStatusInfoBaseResponse.getData());
                } else {
                    view.getAppointmentStatusFailed();
                    ToastUtils.show(appointmentStatusInfoBaseResponse.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                view.getAppointmentStatusFailed();
            }
        });
    }
}
