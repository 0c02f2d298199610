/*
 * Fetches one page of business info through the model and reports the outcome to the attached
 * view. The callback passed to the model supplies a loading dialog only when asked. A response
 * code of 0 becomes getHomeBusinessSuccess with the response data. Any other code, or a failed
 * request, becomes getHomeBusinessFailed, and a non-zero code also shows the response message as a
 * toast.
 */
package com.talvonia.uuquan.module.Info.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.Info.view.IInfoView;
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2;
import com.talvonia.uuquan.utils.ToastUtils;

public class InfoPresenter extends BasePresenter<IInfoView.IInfoConView>  implements IInfoView.IInfoPresenterImpl{

    @Override
    public void getHomeBusinessData(BaseActivity mActivity, boolean isShowLoad, String url,int page) {
        model.getHomeBusinessData(url,page, view.getLife(), new BaseRequestCallBack<BaseResponse<HomeBusinessInfoV2>>() {
            @Override
            public Dialog getLoadingDialog() {
                // Returning null when isShowLoad is false means refresh and load-more requests run
                // without a dialog.
                return isShowLoad ? new LoadingDialog(mActivity) : null;
            }
            @Override
            public void onSuccess(BaseResponse<HomeBusinessInfoV2> response) {
                // With no view attached the result is dropped.
                if (view == null){
                    return;
                }
                if (response.getCode() == 0){
                    view.getHomeBusinessSuccess(response.getData());
                }else {
                    view.getHomeBusinessFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null){
                    return;
                }
                view.getHomeBusinessFailed();
            }
        });
    }
}
