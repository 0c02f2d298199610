/*
 * Loads material data through the model and sends the result to the attached view. A response with
 * code 0 hands its data to getDataSuccess. Any other code, or a transport failure, calls
 * getDataFail, and only the non-zero code case also shows the server message as a toast.
 */
package com.talvonia.uuquan.module.material.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.material.entity.MaterialBean;
import com.talvonia.uuquan.module.material.view.IMaterialView;
import com.talvonia.uuquan.utils.ToastUtils;

public class MaterialPresenter extends BasePresenter<IMaterialView.IMaterialConView> implements IMaterialView.MaterialPresenterImpl {
    @Override
    public void getData(BaseActivity mActivity) {
        model.getMaterialData(view.getLife(), new BaseRequestCallBack<BaseResponse<MaterialBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<MaterialBean> responData) {
                // If the view reference is null when the callback runs, the response is dropped
                // and nothing is updated.
                if (view == null) {
                    return;
                }
                // Code 0 is the only success case: for example a response with code 1 fails the
                // view and toasts its msg field.
                if (responData.getCode() == 0) {
                    view.getDataSuccess(responData.getData());
                } else {
                    view.getDataFail();
                    ToastUtils.show(responData.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                // Unlike the error-code branch, no toast is shown here, because there is only an
                // exception and no server message.
                if (view != null) {
                    view.getDataFail();
                }
            }

        });
    }
}
