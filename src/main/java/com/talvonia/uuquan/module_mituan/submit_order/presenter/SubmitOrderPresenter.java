/*
 * Sends the order preview, order submit and express-pay requests through the model and turns each
 * reply into a view callback. Each call passes the view's getLife() value and a
 * BaseRequestCallBack whose getLoadingDialog returns a LoadingDialog built on the given activity.
 * A reply with code 0 hands its data to the view's matching success method. Any other code first
 * shows the reply's message as a toast and then calls the matching fail method. onFailed calls the
 * fail method without a toast.
 */
package com.talvonia.uuquan.module_mituan.submit_order.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitOrderBean;
import com.talvonia.uuquan.module_mituan.submit_order.view.ISubmitOrderView;
import com.talvonia.uuquan.module_mituan.submit_order.view.SubmitOrderRequestBean;
import com.talvonia.uuquan.utils.ToastUtils;

public class SubmitOrderPresenter extends BasePresenter<ISubmitOrderView.ISubmitOrderConView>
    implements ISubmitOrderView.SubmitOrderPresenterImpl {

  @Override
  public void orderPreview(BaseActivity mActivity, SubmitOrderRequestBean bean,
      boolean isShowLoad, String status) {
    // isShowLoad only decides whether a dialog is returned. status is not sent with the request;
    // it is handed back with the data to orderPreviewSuccess, so the view can tell which preview
    // call produced the result.
    model.orderPreview(bean, view.getLife(),
        new BaseRequestCallBack<BaseResponse<SubmitOrderBean>>() {
          @Override
          public Dialog getLoadingDialog() {
            // Returning null means this request supplies no loading dialog.
            if (!isShowLoad) {
              return null;
            }
            return new LoadingDialog(mActivity);
          }

          @Override
          public void onSuccess(BaseResponse<SubmitOrderBean> response) {
            // Code 0 is the only success value. A reply with any other code goes to the fail path
            // even if it carries data.
            if (response.getCode() == 0) {
              view.orderPreviewSuccess(response.getData(),status);
            } else {
              ToastUtils.show(response.getMsg());
              view.orderPreviewFail();
            }
          }

          @Override
          public void onFailed(Exception e) {
            // Exceptions reach the view with no toast, unlike non-zero codes, so any message for
            // this case has to come from the view.
            view.orderPreviewFail();
          }
        });
  }

  @Override
  public void submit(BaseActivity mActivity, SubmitOrderRequestBean bean) {
    // Unlike orderPreview, submit always supplies a loading dialog. It uses the same code-0 rule
    // to choose between submitSuccess and submitFail.
    model.submit(bean, view.getLife(),
        new BaseRequestCallBack<BaseResponse<SubmitBean>>() {
          @Override
          public Dialog getLoadingDialog() {
            return new LoadingDialog(mActivity);
          }

          @Override
          public void onSuccess(BaseResponse<SubmitBean> response) {
            if (response.getCode() == 0) {
              view.submitSuccess(response.getData());
            } else {
              ToastUtils.show(response.getMsg());
              view.submitFail();
            }
          }

          @Override
          public void onFailed(Exception e) {
            view.submitFail();
          }
        });
  }

  @Override
  public void expressPay(BaseActivity mActivity, MtOrderRequestBean mtOrderRequestBean) {
    // expressPay takes an MtOrderRequestBean rather than the SubmitOrderRequestBean used by the
    // other two calls. It goes through model.getExpressPay.
    model.getExpressPay(mtOrderRequestBean,
        view.getLife(), new BaseRequestCallBack<BaseResponse<ExpressPayBean>>() {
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
