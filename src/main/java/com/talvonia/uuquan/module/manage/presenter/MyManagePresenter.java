/*
 * Fetches the management-center data through the base presenter's model and passes the outcome to
 * the attached view. A response with code 0 hands its data to getSuccess. Any other code calls
 * getFailed and toasts the server message. A transport failure calls getFailed with no toast.
 */
package com.talvonia.uuquan.module.manage.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.manage.entity.MNGCenterBean;
import com.talvonia.uuquan.module.manage.view.IMyManageView;
import com.talvonia.uuquan.utils.ToastUtils;

public class MyManagePresenter extends BasePresenter<IMyManageView.IMyManageConView> implements IMyManageView.IMyManagePresenterImpl {
    @Override
    public void getData(BaseActivity mActivity, boolean isShow) {
        model.getMyManage(view.getLife(), new BaseRequestCallBack<BaseResponse<MNGCenterBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // The flag decides per call whether a loading dialog tied to the given activity is
                // shown; null means none.
                return isShow ? new LoadingDialog(mActivity) : null;
            }

            @Override
            public void onSuccess(BaseResponse<MNGCenterBean> response) {
                // With no view attached, the response is dropped so nothing touches a cleared
                // screen.
                if (null == view) {
                    return;
                }
                if (response.getCode() == 0) {
                    view.getSuccess(response.getData());
                } else {
                    view.getFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view != null) {
                    view.getFailed();
                }
            }
        });
    }
}
