/*
 * Two independent requests go through the shared model, and each answers the bound view through a
 * success and failure callback pair. A reply with code 0 hands its data to the success callback.
 * Any other code, or a transport error, ends in the failed callback. Each callback checks view for
 * null first, so an answer that arrives with no view attached is dropped.
 */
package com.talvonia.uuquan.module.mine.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.mine.entity.MiTeamDataBean;
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean;
import com.talvonia.uuquan.module.mine.view.IMiTeamView;
import com.talvonia.uuquan.utils.ToastUtils;

/**
 * Loads the team page (api/mt/my) and its gift sections (api/gift/my).
 */
public class MiTeamPresenter extends BasePresenter<IMiTeamView.IMiTeamConView>
        implements IMiTeamView.MiTeamPresenterImpl {

    @Override
    public void getData(BaseActivity activity, boolean showLoading) {
        // view.getLife() is read when the request starts, so getData needs a bound view at call
        // time.
        model.getMiTeamData(view.getLife(), new BaseRequestCallBack<BaseResponse<MiTeamDataBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // With showLoading false, no dialog is created. Otherwise the dialog is built on
                // the activity passed in.
                return showLoading ? new LoadingDialog(activity) : null;
            }

            @Override
            public void onSuccess(BaseResponse<MiTeamDataBean> response) {
                if (view == null) return;
                if (response.getCode() == 0) {
                    view.getDataSuccess(response.getData());
                } else {
                    // Only the team data path shows the server message, before it reports failure.
                    ToastUtils.show(response.getMsg());
                    view.getDataFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view != null) {
                    view.getDataFailed();
                }
            }
        });
    }

    @Override
    public void getGiftData() {
        model.getGiftData(view.getLife(), new BaseRequestCallBack<BaseResponse<MiTeamGiftBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // The gift request never asks for a loading dialog, whatever the caller.
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<MiTeamGiftBean> response) {
                if (view == null) return;
                if (response.getCode() == 0) {
                    view.getGiftDataSuccess(response.getData());
                } else {
                    // Unlike getData, msg is dropped here, so the view only learns that the
                    // request failed.
                    view.getGiftDataFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view != null) {
                    view.getGiftDataFailed();
                }
            }
        });
    }
}
