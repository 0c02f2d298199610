/*
 * Fetches the team index summary and forwards it to the team view, in the same pattern as the list
 * presenter but without paging. Code 0 delivers the data, another code shows the message and
 * reports failure, and a request error reports failure without a toast.
 */
package com.talvonia.uuquan.module_mituan.team.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamBean;
import com.talvonia.uuquan.module_mituan.team.view.IMtTeamView;
import com.talvonia.uuquan.utils.ToastUtils;

public class MtTeamPresenter extends BasePresenter<IMtTeamView.IMtTeamViewConView> implements IMtTeamView.MtTeamViewPresenterImpl {

    @Override
    public void getMtxploitIndex(BaseActivity mActivity, boolean isShow) {
        model.getMtxploitIndex(view.getLife(), new BaseRequestCallBack<BaseResponse<MtTeamBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // When isShow is false no dialog is returned, so the request runs without a
                // loading indicator.
                return isShow?new LoadingDialog(mActivity):null;
            }

            @Override
            public void onSuccess(BaseResponse<MtTeamBean> result) {
                if(result.getCode()==0){
                    view.getMtxploitIndexSuccess(result.getData());
                }else {
                    ToastUtils.show(result.getMsg());
                    view.getMtxploitIndexFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.getMtxploitIndexFail();
            }
        });
    }
}
