/*
 * Requests one page of give records, filtered by a GiveDataRequestBean, and hands the result to
 * the attached IGiveConView. The request is tied to the view's lifecycle via getLife(), and a
 * loading dialog appears only when the caller asks for one.
 */
package com.talvonia.uuquan.module.card.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.card.entity.GiveBean;
import com.talvonia.uuquan.module.card.view.GiveDataRequestBean;
import com.talvonia.uuquan.module.card.view.IGiveView;
import com.talvonia.uuquan.utils.ToastUtils;

public class GivePresenter extends BasePresenter<IGiveView.IGiveConView> implements IGiveView.GivePresenterImpl {
    @Override
    public void getData(final BaseActivity mActivity, GiveDataRequestBean bean, int page, final boolean isShowLoad) {
        // The view must be attached when this is called, because getLife() is read before the
        // request is sent.
        model.getGiveData(bean, page, view.getLife(), new BaseRequestCallBack<BaseResponse<GiveBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // A null dialog lets a background refresh, such as loading the next page, run
                // without a blocking spinner.
                return isShowLoad ? new LoadingDialog(mActivity) : null;
            }

            @Override
            public void onSuccess(BaseResponse<GiveBean> t) {
                // The view may have been detached before the response arrives, so it is not
                // touched then.
                if(view == null){
                    return;
                }
                // Code 0 is success; any other code goes to getDataFailed and toasts the server's
                // message.
                if(t.getCode() == 0){
                    view.getDataSuccess(t.getData());
                }else {
                    view.getDataFailed();
                    ToastUtils.show(t.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(view == null){
                    return;
                }
                // Transport errors reach the view without a toast.
                view.getDataFailed();
            }
        });
    }
}
