/*
 * Connects the body-data screen to the model for three requests: fetching basic body-fat info,
 * creating an archive and updating it. Each method passes view.getLife() and an anonymous callback
 * to the model. The callback supplies a LoadingDialog built on the calling activity. On a response
 * it sends code 0 to the view's success method with the payload and any other code to the failure
 * method. Every callback returns early when view is null, and onFailed only notifies the view,
 * with no toast.
 */
package com.talvonia.uuquan.module_body_calc.home.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo;
import com.talvonia.uuquan.module_body_calc.home.entity.CreateArchivesRequestBean;
import com.talvonia.uuquan.module_body_calc.home.view.IBodyDataView;
import com.talvonia.uuquan.utils.ToastUtils;

public class BodyDataPresenter extends BasePresenter<IBodyDataView.IBodyDataConView> implements IBodyDataView.BodyDataPresenterImpl {

    @Override
    public void getBodyfatBasicInfo(BaseActivity mActivity) {
        // view is dereferenced before the request is sent, so a view must be attached when this is
        // called or a NullPointerException is thrown.
        model.getBodyfatBasicInfo(view.getLife(), new BaseRequestCallBack<BaseResponse<BodyfatBasicInfo>>() {

            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BodyfatBasicInfo> response) {
                // view can be null by the time the response arrives, and this guard keeps the
                // callback from dereferencing it.
                if (view == null) {
                    return;
                }
                // Only code 0 counts as success; for any other code the view is told first, then
                // the server's message is shown as a toast.
                if (response.getCode() == 0) {
                    view.getBodyfatBasicInfoSuccess(response.getData());
                } else {
                    view.getBodyfatBasicInfoFailed();
                    ToastUtils.show(response.getMsg());
                }

            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                // Request failures show no toast, and the exception is not passed on, so the view
                // only learns that the call failed.
                view.getBodyfatBasicInfoFailed();
            }
        });
    }

    @Override
    public void createArchives(BaseActivity mActivity, CreateArchivesRequestBean bean) {
        model.createArchives(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (view == null) {
                    return;
                }
                if (response.getCode() == 0) {
                    view.createArchivesSuccess(response.getData());
                } else {
                    view.createArchivesFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                view.createArchivesFailed();
            }
        });
    }

    @Override
    public void updateArchives(BaseActivity mActivity, CreateArchivesRequestBean bean) {
        model.updateArchives(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (view == null) {
                    return;
                }
                if (response.getCode() == 0) {
                    view.updateArchivesSuccess(response.getData());
                } else {
                    view.updateArchivesFailed();
                }
                // Unlike the other two requests, this toast runs on both branches, so a successful
                // update also shows response.getMsg().
                ToastUtils.show(response.getMsg());
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                view.updateArchivesFailed();
            }
        });
    }

}
