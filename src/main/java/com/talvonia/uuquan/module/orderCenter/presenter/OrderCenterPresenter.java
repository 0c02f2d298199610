/*
 * Asks the model for the order center's coin data and reports the outcome to the attached view.
 * getMyCoin passes the view's lifecycle to the model and can supply a loading dialog. A reply with
 * code 0 goes to getMyCoinSuccess. Any other code calls getMyCoinFail and toasts the server
 * message. An exception calls getMyCoinFail with no toast.
 */
package com.talvonia.uuquan.module.orderCenter.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.orderCenter.entity.OrderCenterBean;
import com.talvonia.uuquan.module.orderCenter.view.IOrderCenterView;
import com.talvonia.uuquan.utils.ToastUtils;

public class OrderCenterPresenter extends BasePresenter<IOrderCenterView.IOrderCenterConView>
        implements IOrderCenterView.OrderCenterPresenter {
    @Override
    public void getMyCoin(BaseActivity mActivity, boolean isShowLoad) {
        // view must be non-null here, because getLife is read before the request starts; the
        // callbacks below check for null themselves.
        model.getMyCoin(view.getLife(), new BaseRequestCallBack<BaseResponse<OrderCenterBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // Returning null means no loading dialog is shown when isShowLoad is false.
                return isShowLoad ? new LoadingDialog(mActivity) : null;
            }

            @Override
            public void onSuccess(BaseResponse<OrderCenterBean> response) {
                // A reply that arrives while view is null is dropped.
                if (view == null) return;
                if (response.getCode() == 0) {
                    view.getMyCoinSuccess(response.getData());
                } else {
                    view.getMyCoinFail();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view != null) {
                    view.getMyCoinFail();
                }
            }
        });
    }
}
