/*
 * Loads two things through the shared model: the category list, and the business list for one
 * cat_id. Each result goes to its own pair of success and fail view callbacks. Responses with code
 * 0 count as success. Other codes call the fail callback and toast the server message, while
 * transport errors call the fail callback alone. Results that arrive after the view is gone are
 * dropped.
 */
package com.talvonia.uuquan.module.business.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessBean;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessTitleBean;
import com.talvonia.uuquan.module.business.view.ISchoolBusinessView;
import com.talvonia.uuquan.utils.ToastUtils;

public class SchoolBusinessPresenter extends BasePresenter<ISchoolBusinessView.ISchoolBusinessConView> implements ISchoolBusinessView.SchoolBusinessPresenterImpl {
    @Override
    public void getCatList(final BaseActivity mActivity, final boolean isShow) {
        // view.getLife() is dereferenced here before any null check, so the view must still be
        // attached when this is called.
        model.getCatList(view.getLife(), new BaseRequestCallBack<BaseResponse<SchoolBusinessTitleBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // A LoadingDialog is built only when isShow is true; otherwise null is handed
                // back.
                return isShow?new LoadingDialog(mActivity):null;
            }

            @Override
            public void onSuccess(BaseResponse<SchoolBusinessTitleBean> response) {
                if (view==null)return;
                if (response.getCode() == 0) {
                    view.getCatListSuccess(response.getData());
                } else {
                    view.getCatListFail();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view==null)return;
                view.getCatListFail();
            }
        });
    }

    @Override
    public void getBusSchoolList(BaseActivity activity,int cat_id) {
        model.getBusSchoolList(cat_id,view.getLife(), new BaseRequestCallBack<BaseResponse<SchoolBusinessBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // This request never supplies a loading dialog, whatever the caller passes.
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<SchoolBusinessBean> response) {
                if (view == null) return;
                if (response.getCode() == 0) {
                    view.getBusSchoolListSuccess(response.getData());
                } else {
                    view.getBusSchoolListFail();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) return;
                view.getBusSchoolListFail();
            }
        });
    }

}
