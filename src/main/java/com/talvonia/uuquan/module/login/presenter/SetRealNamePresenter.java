/*
 * Sends a SetRealNameRequestBean through the inherited model and reports the outcome to the
 * inherited view, passing view.getLife() along with the request. Each time the callback asks for a
 * loading dialog, it gets a new LoadingDialog built on the calling activity.
 */
package com.talvonia.uuquan.module.login.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.login.entity.SetRealNameRequestBean;
import com.talvonia.uuquan.module.login.view.ISetRealNameView;
import com.talvonia.uuquan.utils.ToastUtils;

public class SetRealNamePresenter extends BasePresenter<ISetRealNameView.ISetRealNameViewConView> implements ISetRealNameView.ISetRealNameImpl {

    @Override
    public void getCommitRealName(final BaseActivity context, SetRealNameRequestBean setRealNameRequestBean) {
        model.commitRealName(setRealNameRequestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {

            @Override
            public Dialog getLoadingDialog() {
                Dialog dialog = null;
                dialog = new LoadingDialog(context);
                return dialog;
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                // Only code 0 counts as success, and response.getData() goes to the view; any
                // other code, say 1, toasts getMsg() and then reports failure.
                if (response.getCode() == 0) {
                    view.getCommitRealNameSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.getCommitRealNameFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A request error reports failure without a toast, because there is no response
                // message to show.
                view.getCommitRealNameFailed();
            }
        });
    }
}
