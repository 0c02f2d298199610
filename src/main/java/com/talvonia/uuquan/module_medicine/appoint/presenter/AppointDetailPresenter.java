/*
 * Loads the like-style and budget option lists and submits the completed form through the
 * inherited medicineDataModel, reporting each result to the attached view. Each request passes
 * view.getLife() and builds a LoadingDialog on the given activity through its callback. Code 0
 * sends the data to the view's success method. Any other code calls the failed method and toasts
 * the server message. An exception calls the failed method only, without a toast.
 */
package com.talvonia.uuquan.module_medicine.appoint.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionAddRequestBean;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionBudgetListInfo;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionLikeStyleInfo;
import com.talvonia.uuquan.module_medicine.appoint.view.IAppointDetailView;
import com.talvonia.uuquan.utils.ToastUtils;

public class AppointDetailPresenter extends BasePresenter<IAppointDetailView.IAppointDetailConView> implements IAppointDetailView.AppointDetailPresenterImpl {

    @Override
    public void getLikeStyle(BaseActivity mActivity) {


        // view.getLife() is read at call time, so the view must still be attached when this method
        // is called.
        medicineDataModel.getIntentionLikeStyleList(view.getLife(), new BaseRequestCallBack<BaseResponse<IntentionLikeStyleInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                // A new dialog is built for each request, tied to the activity passed in.
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<IntentionLikeStyleInfo> tBaseResponse) {
                // The response can arrive after the view has detached, so the callback returns
                // quietly rather than dereferencing null.
                if(view == null){
                    return;
                }

                // Only code 0 counts as success; a non-zero code still arrives through onSuccess,
                // because the transport itself succeeded.
                if(tBaseResponse.getCode() == 0){
                    view.getLikeStyleSuccess(tBaseResponse.getData());
                }else {
                    view.getLikeStyleFailed();
                    ToastUtils.show(tBaseResponse.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(view == null){
                    return;
                }
                // Transport failures show no toast, unlike server-side error codes.
                view.getLikeStyleFailed();

            }
        });

    }

    @Override
    public void getBudgetList(BaseActivity mActivity) {

        // Same flow as getLikeStyle, but with the budget list and its success and failure methods.
        medicineDataModel.getIntentionBudgetList(view.getLife(), new BaseRequestCallBack<BaseResponse<IntentionBudgetListInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<IntentionBudgetListInfo> tBaseResponse) {
                if(view == null){
                    return;
                }

                if(tBaseResponse.getCode() == 0){
                    view.getBudgetListSuccess(tBaseResponse.getData());
                }else {
                    view.getBudgetListFailed();
                    ToastUtils.show(tBaseResponse.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(view == null){
                    return;
                }
                view.getBudgetListFailed();

            }
        });
    }

    @Override
    public void submitData(BaseActivity mActivity, IntentionAddRequestBean bean) {

        // The bean is passed to the model unchanged; which fields get sent depends on how it is
        // serialized.
        medicineDataModel.getIntentionAdd(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> tBaseResponse) {
                if(view == null){
                    return;
                }

                if(tBaseResponse.getCode() == 0){
                    // On success the view gets the BaseBean payload; on failure getDataFailed,
                    // matching the two list requests above.
                    view.getDataSuccess(tBaseResponse.getData());
                }else {
                    view.getDataFailed();
                    ToastUtils.show(tBaseResponse.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(view == null){
                    return;
                }
                view.getDataFailed();

            }
        });
    }


}
