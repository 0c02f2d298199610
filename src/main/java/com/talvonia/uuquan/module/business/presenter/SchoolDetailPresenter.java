/*
 * Fetches one school-business detail described by a SchoolDetailRequestBean and passes the result
 * to the view, always showing a LoadingDialog built on the given activity. Code 0 delivers the
 * data. Other codes call the fail callback and toast the server message.
 */
package com.talvonia.uuquan.module.business.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.business.entity.SchoolDetailBean;
import com.talvonia.uuquan.module.business.view.ISchoolDetailView;
import com.talvonia.uuquan.module.business.view.SchoolDetailRequestBean;
import com.talvonia.uuquan.utils.ToastUtils;

public class SchoolDetailPresenter extends BasePresenter<ISchoolDetailView.ISchoolDetailConView> implements ISchoolDetailView.SchoolDetailPresenterImpl {
    @Override
    public void getSchoolDetail(final BaseActivity mActivity, SchoolDetailRequestBean requestBean) {
        model.getSchoolDetail(requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<SchoolDetailBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // There is no isShow switch here: every call builds a fresh dialog on mActivity.
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<SchoolDetailBean> response) {
                if (view==null)return;
                if (response.getCode() == 0) {
                    view.getSchoolDetailSuccess(response.getData());
                } else {
                    view.getSchoolDetailFail();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A failure that arrives after the view is detached is ignored. Otherwise the view
                // gets the fail callback with no toast.
                if (view==null)return;
                view.getSchoolDetailFail();
            }
        });
    }
}
