/*
 * Requests one page of the member list for a star level and reports the outcome to the fragment
 * view. A response code of 0 passes its data to the success callback. Any other code shows the
 * server message as a toast and then reports failure, and a request error reports failure with no
 * message.
 */
package com.talvonia.uuquan.module_mituan.team.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamFragmentBean;
import com.talvonia.uuquan.module_mituan.team.view.IMtTeamFragmentView;
import com.talvonia.uuquan.module_mituan.team.view.MtXploitListRequestBean;
import com.talvonia.uuquan.utils.ToastUtils;

public class MtTeamFragmentPresenter extends BasePresenter<IMtTeamFragmentView.IMtTeamFragmentConView> implements IMtTeamFragmentView.MtTeamFragmentPresenterImpl {
    @Override
    public void getMtXploitList(BaseActivity mActivity, int page, MtXploitListRequestBean requestBean, boolean isShow) {
        model.getMtXploitList(page, requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<MtTeamFragmentBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // A loading dialog is offered only for requests started with isShow true, such as
                // the fragment's first load. Pull-to-refresh and load-more pass false.
                return isShow?new LoadingDialog(mActivity):null;
            }

            @Override
            public void onSuccess(BaseResponse<MtTeamFragmentBean> result) {
                if(result.getCode()==0){
                    view.getMtXploitListSuccess(result.getData());
                }else {
                    ToastUtils.show(result.getMsg());
                    view.getMtXploitListFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.getMtXploitListFail();
            }
        });
    }
}
