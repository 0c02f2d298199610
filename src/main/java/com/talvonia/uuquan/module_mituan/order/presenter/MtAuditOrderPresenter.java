/*
 * Connects the audit-order screen to the model: getData loads a page of audit orders and
 * orderCancel cancels one, each passing the request bean, view.getLife() and an anonymous callback
 * to the inherited model field. The callback sends results back to the inherited view field. A
 * response code of 0 hands the data to the success method. Any other code shows the server message
 * as a toast and then calls the matching fail method. A thrown exception calls the fail method
 * with no toast.
 */
package com.talvonia.uuquan.module_mituan.order.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_mituan.order.entity.MtAuditOrderBean;
import com.talvonia.uuquan.module_mituan.order.view.IMtAuditOrderView;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.utils.ToastUtils;

public class MtAuditOrderPresenter extends BasePresenter<IMtAuditOrderView.IMtAuditOrderConView> implements IMtAuditOrderView.MtAuditOrderPresenterImpl {
    @Override
    public void getData(final BaseActivity mActivity, final int page, MtOrderRequestBean bean, final boolean isShowLoad) {
        model.getMtAuditOrder(page, bean, view.getLife(), new BaseRequestCallBack<BaseResponse<MtAuditOrderBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // Only list loads can skip the spinner: with isShowLoad false no LoadingDialog is
                // built and null is returned, while orderCancel always builds one.
                if (isShowLoad) {
                    return new LoadingDialog(mActivity);
                }
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<MtAuditOrderBean> response) {
                if (response.getCode() == 0) {
                    view.getDataSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.getDataFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // The exception is not shown to the user; the view only learns that the load
                // failed.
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
                view.orderCancelFail();
            }

        });
    }
}
