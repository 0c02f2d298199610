/*
 * Drives an order list screen: getData loads a page of orders, and orderCancel, orderConfirm,
 * orderAddress and expressPay each send one action for the order in the request bean. Every method
 * hands the bean, view.getLife() and an anonymous callback to the inherited model. The callback's
 * onSuccess forwards the data when the response code is 0 and otherwise toasts the server message
 * before calling the fail method; onFailed only calls the fail method. Only getData lets the
 * caller suppress the LoadingDialog, and the four actions always show one. expressPay returns an
 * ExpressPayBean rather than a BaseBean.
 */
package com.talvonia.uuquan.module_mituan.order.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean;
import com.talvonia.uuquan.module_mituan.order.view.IMtOrderView;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;
import com.talvonia.uuquan.utils.ToastUtils;

public class MtOrderPresenter extends BasePresenter<IMtOrderView.IMtOrderConView> implements IMtOrderView.MtOrderPresenterImpl {
    @Override
    public void getData(final BaseActivity mActivity, final int page, MtOrderRequestBean bean, final boolean isShowLoad) {
        model.getMtOrder(page, bean, view.getLife(), new BaseRequestCallBack<BaseResponse<MtOrderBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // getData builds its LoadingDialog on mActivity only when isShowLoad is true; null
                // means no dialog for that request.
                if (isShowLoad) {
                    return new LoadingDialog(mActivity);
                }
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<MtOrderBean> response) {
                // Code 0 is the only success value; any other code goes to the fail path, even
                // when data is present.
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
    public void orderCancel(final BaseActivity mActivity, MtOrderRequestBean bean) {
        model.getOrderCancel(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (response.getCode() == 0) {
                    view.orderCancelSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.orderCancelFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // orderCancelFail is reached both from a nonzero code and from an exception, so
                // the view cannot tell the two apart from this callback alone.
                view.orderCancelFail();
            }

        });
    }

    @Override
    public void orderConfirm(final BaseActivity mActivity, MtOrderRequestBean bean) {
        model.getOrderConfirm(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (response.getCode() == 0) {
                    view.orderConfirmSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.orderConfirmFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.orderConfirmFail();
            }

        });
    }

    @Override
    public void orderAddress(final BaseActivity mActivity, MtOrderRequestBean bean) {
        // Follows the same flow as orderConfirm but is routed to model.getOrderAddress. This
        // method does not touch the request bean, so the caller must set any address fields before
        // calling it.
        model.getOrderAddress(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (response.getCode() == 0) {
                    view.orderAddressSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.orderAddressFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.orderAddressFail();
            }

        });
    }

    @Override
    public void expressPay(final BaseActivity mActivity, MtOrderRequestBean bean) {
        // Unlike the other actions, the response payload is typed ExpressPayBean and reaches the
        // view through expressPaySuccess.
        model.getExpressPay(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<ExpressPayBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<ExpressPayBean> response) {
                if (response.getCode() == 0) {
                    view.expressPaySuccess(response.getData());
                } else {
                    // The server message is toasted before expressPayFail, the same order every
                    // action in this class uses.
                    ToastUtils.show(response.getMsg());
                    view.expressPayFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // The exception goes no further than this call; no toast or log is produced here.
                view.expressPayFail();
            }

        });
    }
}
