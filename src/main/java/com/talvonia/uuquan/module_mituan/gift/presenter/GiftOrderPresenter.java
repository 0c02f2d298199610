/*
 * Sends gift-order requests through the inherited model and reports each outcome to the inherited
 * view as a success or failure call. Each of the four operations passes an anonymous
 * BaseRequestCallBack that supplies a loading dialog on the given activity. The callback forwards
 * the data when the response code is 0; otherwise it toasts the response message and signals
 * failure. A failed request reaches onFailed and signals failure without a toast. view.getLife()
 * is read before each request, so view must be non-null when these methods are called.
 */
package com.talvonia.uuquan.module_mituan.gift.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_mituan.gift.entity.GiftOrderBean;
import com.talvonia.uuquan.module_mituan.gift.view.IGiftOrderView;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;
import com.talvonia.uuquan.utils.ToastUtils;

public class GiftOrderPresenter extends BasePresenter<IGiftOrderView.IGiftOrderConView>
    implements IGiftOrderView.GiftOrderPresenterImpl {

  @Override
  public void getData(BaseActivity mActivity, int page, MtOrderRequestBean body, String type,
      boolean isShow) {
    // The type string picks the endpoint: "myorder" loads through getGiftOrder and "uporder"
    // through getPayOrder. Any other value matches no case, so no request is made and the view
    // gets neither callback. A null type throws NullPointerException from the string switch.
    switch (type) {
      case "myorder":
        model.getGiftOrder(page, body, view.getLife(), new BaseRequestCallBack<BaseResponse<GiftOrderBean>>() {
          @Override
          public Dialog getLoadingDialog() {
            // When isShow is false this returns null, so no dialog is supplied for this request.
            return isShow ? new LoadingDialog(mActivity) : null;
          }

          @Override
          public void onSuccess(BaseResponse<GiftOrderBean> response) {
            // Code 0 is the only code treated as success. Any other code still arrives in
            // onSuccess, so the server message is toasted and the view is told the load failed.
            if (response.getCode() == 0) {
              view.getDataSuccess(response.getData());
            } else {
              ToastUtils.show(response.getMsg());
              view.getDataFail();
            }
          }

          @Override
          public void onFailed(Exception e) {
            // A failed request reports failure without a toast, unlike a non-zero code above.
            view.getDataFail();
          }
        });
        break;
      case "uporder":
        // Same handling as the "myorder" branch; only the model call differs. Both deliver a
        // GiftOrderBean to getDataSuccess, so the view cannot tell which endpoint answered.
        model.getPayOrder(page, body, view.getLife(), new BaseRequestCallBack<BaseResponse<GiftOrderBean>>() {
          @Override
          public Dialog getLoadingDialog() {
            return isShow ? new LoadingDialog(mActivity) : null;
          }

          @Override
          public void onSuccess(BaseResponse<GiftOrderBean> response) {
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
        break;
    }
  }

  @Override
  public void orderCancel(BaseActivity mActivity, MtOrderRequestBean body) {
    // Cancel has no isShow flag, so it always supplies the loading dialog; the outcome goes to
    // orderCancelSuccess or orderCancelFail.
    model.getGiftOrderCancel(body, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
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

  @Override
  public void orderConfirm(BaseActivity mActivity, MtOrderRequestBean body) {
    // Confirm follows the same pattern as cancel, with the outcome going to orderConfirmSuccess or
    // orderConfirmFail.
    model.getOrderConfirm(body, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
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
  public void expressPay(BaseActivity mActivity, MtOrderRequestBean body) {
    // The payment result arrives as an ExpressPayBean, and response.getData() is passed straight
    // to expressPaySuccess.
    model.getGiftExpressPay(body, view.getLife(), new BaseRequestCallBack<BaseResponse<ExpressPayBean>>() {
      @Override
      public Dialog getLoadingDialog() {
        return new LoadingDialog(mActivity);
      }

      @Override
      public void onSuccess(BaseResponse<ExpressPayBean> response) {
        if (response.getCode() == 0) {
          view.expressPaySuccess(response.getData());
        } else {
          ToastUtils.show(response.getMsg());
          view.expressPayFail();
        }
      }

      @Override
      public void onFailed(Exception e) {
        view.expressPayFail();
      }
    });
  }

}
