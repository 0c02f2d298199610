/*
 * Loads one page of star data through the model and reports the result to the attached view. A
 * loading dialog is shown only when isShow is true. A response with code 0 passes its data to
 * getFindStarSuccess. Any other code calls getFindStarFailed and toasts the server message. A
 * request error calls getFindStarFailed with no toast.
 */
package com.talvonia.uuquan.module.main.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.main.entity.FindStarBean;
import com.talvonia.uuquan.module.main.view.IFindStarView;
import com.talvonia.uuquan.utils.ToastUtils;

public class FindStarPresenter extends BasePresenter<IFindStarView.IFindStarConView> implements IFindStarView.FindStarPresenterImpl {

    @Override
    public void getFindStarData(BaseActivity mActivity, int page, boolean isShow) {
        model.getFindStarData(page, view.getLife(), new BaseRequestCallBack<BaseResponse<FindStarBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // A null return means no dialog is shown, so a caller passing false gets a request
                // with no dialog.
                if (isShow) {
                    return new LoadingDialog(mActivity);
                }
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<FindStarBean> response) {
                // If no view is attached when the response arrives, it is dropped without touching
                // the UI.
                if (view == null) {
                    return;
                }

                // The view is told of the failure before the toast, so both happen even when the
                // message is empty.
                if (response.getCode() == 0) {
                    view.getFindStarSuccess(response.getData());
                } else {
                    view.getFindStarFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                // Unlike the nonzero-code branch, a transport error shows no toast and discards
                // the exception.
                view.getFindStarFailed();
            }
        });
    }
}
