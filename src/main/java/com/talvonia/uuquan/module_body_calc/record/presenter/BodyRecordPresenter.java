/*
 * Connects the body-fat record screen to the model for three requests: basic body-fat info, a
 * create call that sends one string value, and one page of the records list. Each method hands
 * view.getLife() and an anonymous callback to the model. The callback sends response code 0 to the
 * view's success method with the data, and any other code to its failure method plus a toast of
 * the server message. The first two methods take an isShowLoad flag that decides whether a
 * LoadingDialog is supplied, while the list request never supplies one. Every callback returns
 * early if view is null.
 */
package com.talvonia.uuquan.module_body_calc.record.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo;
import com.talvonia.uuquan.module_body_calc.record.entity.BodyRecordInfo;
import com.talvonia.uuquan.module_body_calc.record.view.IBodyRecordView;
import com.talvonia.uuquan.utils.ToastUtils;

public class BodyRecordPresenter extends BasePresenter<IBodyRecordView.IBodyRecordConView> implements IBodyRecordView.BodyRecordPresenterImpl {

    @Override
    public void getBodyfatBasicInfo(BaseActivity mActivity, boolean isShowLoad) {
        // view must be non-null here, because getLife is called before the request is sent.
        model.getBodyfatBasicInfo(view.getLife(), new BaseRequestCallBack<BaseResponse<BodyfatBasicInfo>>() {

            @Override
            public Dialog getLoadingDialog() {
                // When isShowLoad is false this returns null, so no dialog is supplied for the
                // request.
                if (isShowLoad) {
                    return new LoadingDialog(mActivity);
                }
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<BodyfatBasicInfo> response) {
                if (view == null) {
                    return;
                }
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
                // A request failure shows no toast; the view is only told that the call failed.
                view.getBodyfatBasicInfoFailed();
            }
        });
    }

    @Override
    public void getCreateToBodyFat(BaseActivity mActivity, boolean isShowLoad, String value) {
        // value is passed to the model unchanged; nothing here checks it, so empty or null strings
        // go through as given.
        model.getCreateToBodyFat(value, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {

            @Override
            public Dialog getLoadingDialog() {
                if (isShowLoad) {
                    return new LoadingDialog(mActivity);
                }
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (view == null) {
                    return;
                }
                if (response.getCode() == 0) {
                    view.getCreateToBodyFatSuccess(response.getData());
                } else {
                    view.getCreateToBodyFatFailed();
                    ToastUtils.show(response.getMsg());
                }

            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                view.getCreateToBodyFatFailed();
            }
        });
    }

    @Override
    public void getBodyfatRecordsList(int page) {
        // page is forwarded as given, and the presenter keeps no page counter, so the caller
        // tracks which page to ask for next.
        model.getBodyfatRecordsList(page, view.getLife(), new BaseRequestCallBack<BaseResponse<BodyRecordInfo>>() {

            @Override
            public void onSuccess(BaseResponse<BodyRecordInfo> response) {
                if (view == null) {
                    return;
                }
                if (response.getCode() == 0) {
                    view.getBodyfatRecordsListSuccess(response.getData());
                } else {
                    view.getBodyfatRecordsListFailed();
                    ToastUtils.show(response.getMsg());
                }

            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                // As with the other requests, failures produce no toast and the exception is not
                // passed on.
                view.getBodyfatRecordsListFailed();
            }

            @Override
            public Dialog getLoadingDialog() {
                // Always null, so a list load never supplies a loading dialog, whatever the caller
                // wants.
                return null;
            }
        });
    }

}
