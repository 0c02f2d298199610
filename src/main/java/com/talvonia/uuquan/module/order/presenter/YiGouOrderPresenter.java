/*
 * Requests the order list from the model for the given num and passes the result to the attached
 * view. A reply with code 0 delivers its data. Any other code, or a transport failure, reports
 * failure. The callback also decides whether a loading dialog is shown.
 */
package com.talvonia.uuquan.module.order.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.order.entity.YiGouOrderBean;
import com.talvonia.uuquan.module.order.view.IYiGouOrderView;
import com.talvonia.uuquan.utils.ToastUtils;

public class YiGouOrderPresenter extends BasePresenter<IYiGouOrderView.IYiGouOrderConView> implements IYiGouOrderView.YiGouOrderPresenterImpl {
    @Override
    public void getYiGouOrderList(BaseActivity mActivity, int num, boolean isShowLoad) {
        model.getYiGouOrderList(num, view.getLife(), new BaseRequestCallBack<BaseResponse<YiGouOrderBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // Returning null means no loading indicator. Otherwise a new dialog is built for
                // each request from the activity passed in.
                if (isShowLoad) {
                    return new LoadingDialog(mActivity);
                }
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<YiGouOrderBean> response) {
                // The view may be gone by the time the reply arrives, so nothing is touched in
                // that case.
                if (view == null) {
                    return;
                }
                if (response.getCode() == 0) {
                    view.getYiGouOrderListSuccess(response.getData());
                } else {
                    view.getYiGouOrderListFail();
                    // Only a server-side error shows its message as a toast. A transport failure
                    // in onFailed only tells the view.
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view != null) {
                    view.getYiGouOrderListFail();
                }
            }
        });
    }
}
