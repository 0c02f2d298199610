/*
 * Issues two paged search requests through the shared model and routes both to the same view
 * callbacks, so the view cannot tell which request produced a result. A response with code 0
 * counts as success. Any other code reports failure and toasts the server message, while transport
 * errors report failure alone. Each callback drops its result if the view is gone by the time it
 * returns.
 */
package com.talvonia.uuquan.module.business.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.business.entity.CatSearchBean;
import com.talvonia.uuquan.module.business.view.CatSearchRequestBean;
import com.talvonia.uuquan.module.business.view.ICatSearchView;
import com.talvonia.uuquan.utils.ToastUtils;

public class CatSearchPresenter extends BasePresenter<ICatSearchView.ICatSearchConView> implements ICatSearchView.CatSearchPresenterImpl {
    @Override
    public void getCatSearch(final BaseActivity mActivity,  int pageNumber, CatSearchRequestBean requestBean, final boolean isShow) {
        // view.getLife() is read before the request starts, so this must only be called while a
        // view is attached. The null checks below guard only the response side.
        model.getCatSearch(pageNumber, requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<CatSearchBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // With isShow false the callback supplies null, so no LoadingDialog is created for
                // this request.
                return isShow?new LoadingDialog(mActivity):null;
            }

            @Override
            public void onSuccess(BaseResponse<CatSearchBean> response) {
                if (view==null)return;
                if (response.getCode() == 0) {
                    view.getCatSearchSuccess(response.getData());
                } else {
                    view.getCatSearchFail();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view==null)return;
                // Transport failures call the fail callback without a toast, unlike a non-zero
                // response code.
                view.getCatSearchFail();
            }
        });
    }

    @Override
    public void getSearch(final BaseActivity mActivity, int pageNumber, CatSearchRequestBean requestBean, final boolean isShow) {
        // Handles the response exactly as getCatSearch does but calls a different model method,
        // and results still arrive through getCatSearchSuccess.
        model.getSearch(pageNumber, requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<CatSearchBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return isShow?new LoadingDialog(mActivity):null;
            }

            @Override
            public void onSuccess(BaseResponse<CatSearchBean> response) {
                if (view==null)return;
                if (response.getCode() == 0) {
                    view.getCatSearchSuccess(response.getData());
                } else {
                    view.getCatSearchFail();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view==null)return;
                view.getCatSearchFail();
            }
        });
    }
}
