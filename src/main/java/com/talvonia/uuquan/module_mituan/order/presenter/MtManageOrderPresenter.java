/*
 * Connects the order-management screen to the model. getData pages through managed orders, while
 * orderAgree and orderReject send an approval or a rejection for the order described by the
 * request bean. Each call passes view.getLife() and an anonymous callback to the inherited model.
 * The callback treats response code 0 as success and forwards the data; otherwise it toasts the
 * server message before calling the fail method. Agree and reject always show a LoadingDialog,
 * while getData shows one only when asked.
 */
package com.talvonia.uuquan.module_mituan.order.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_mituan.order.entity.MtManageOrderBean;
import com.talvonia.uuquan.module_mituan.order.view.IMtManageOrderView;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.utils.ToastUtils;

public class MtManageOrderPresenter extends BasePresenter<IMtManageOrderView.IMtManageOrderConView> implements IMtManageOrderView.MtManageOrderPresenterImpl {
    @Override
    public void getData(final BaseActivity mActivity, final int page, MtOrderRequestBean bean, final boolean isShowLoad) {
        model.getMtManageOrder(page, bean, view.getLife(), new BaseRequestCallBack<BaseResponse<MtManageOrderBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // Returning null is how getData skips a LoadingDialog: getData(activity, 2, bean,
                // false) builds none, while passing true builds one on mActivity.
                if (isShowLoad) {
                    return new LoadingDialog(mActivity);
                }
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<MtManageOrderBean> response) {
                if (response.getCode() == 0) {
                    view.getDataSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.getDataFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.getDataFail();
            }

        });
    }

    @Override
    public void orderAgree(final BaseActivity mActivity, MtOrderRequestBean bean) {
        model.getOrderAgree(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (response.getCode() == 0) {
                    view.orderAgreeSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.orderAgreeFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.orderAgreeFail();
            }

        });
    }

    @Override
    public void orderReject(final BaseActivity mActivity, MtOrderRequestBean bean) {
        model.getOrderReject(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (response.getCode() == 0) {
                    view.orderRejectSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.orderRejectFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A thrown exception lands here with no toast, unlike a nonzero code, so the view
                // gets only orderRejectFail.
                view.orderRejectFail();
            }

        });
    }
}
