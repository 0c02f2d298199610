/*
 * Loads the intention list through the medicine data model and reports the result to the view. A
 * response code of 0 passes the data to getDataSuccess. Any other code, or a request failure,
 * calls getDataFailed.
 */
package com.talvonia.uuquan.module_medicine.intention.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_medicine.intention.entity.IntentionInfo;
import com.talvonia.uuquan.module_medicine.intention.view.IIntentionView;
import com.talvonia.uuquan.utils.ToastUtils;

public class IntentionPresenter extends BasePresenter<IIntentionView.IIntentionConView> implements IIntentionView.IntentionPresenterImpl {

    @Override
    public void getData(BaseActivity mActivity) {
        medicineDataModel.getIntention(view.getLife(), new BaseRequestCallBack<BaseResponse<IntentionInfo>>() {

            @Override
            public Dialog getLoadingDialog() {
                // Creates a new loading dialog on the passed activity each time the callback asks
                // for one.
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<IntentionInfo> response) {
                // With no view present, the result is dropped.
                if (view == null) {
                    return;
                }
                if (response.getCode() == 0) {
                    view.getDataSuccess(response.getData());
                } else {
                    // A rejected response also shows the server's message as a toast. A request
                    // failure in onFailed shows no toast.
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
}
