/*
 * Loads team data through the shared model and passes the result to the team view. getData hands
 * the view's lifecycle to the model and can supply a loading dialog. A reply with code 0 calls
 * getSuccess with the data. Any other code calls getFailed and toasts the server message. An
 * exception calls getFailed alone.
 */
package com.talvonia.uuquan.module.team.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.team.entity.MyTeamInfo;
import com.talvonia.uuquan.module.team.view.IMyTeamView;
import com.talvonia.uuquan.utils.ToastUtils;

public class MyTeamFragmentPresenter extends BasePresenter<IMyTeamView.IMyTeamConView>
        implements IMyTeamView.IMyTeamPresenterImpl {
    @Override
    public void getData(BaseActivity mActivity, boolean isShowLoad) {
        // view must be attached when getData runs, since getLife is read before the request is
        // made.
        model.getTeamData(view.getLife(), new BaseRequestCallBack<BaseResponse<MyTeamInfo>>() {
            @Override
            public Dialog getLoadingDialog() {
                // With isShowLoad false the callback returns null, so no dialog is shown.
                return isShowLoad ? new LoadingDialog(mActivity) : null;
            }

            @Override
            public void onSuccess(BaseResponse<MyTeamInfo> response) {
                // Replies that come back after view is cleared are ignored.
                if (view == null) return;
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
