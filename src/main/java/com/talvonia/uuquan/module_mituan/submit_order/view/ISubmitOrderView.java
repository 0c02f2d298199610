/*
 * Defines the contract between the submit-order screen and its presenter. ISubmitOrderConView has
 * one success and one fail method for each request. SubmitOrderPresenterImpl declares the three
 * requests that lead to them. SubmitOrderPresenter answers each request with the matching success
 * or fail call.
 */
package com.talvonia.uuquan.module_mituan.submit_order.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitOrderBean;

public interface ISubmitOrderView {

  interface ISubmitOrderConView extends IBaseView {

    /**
     * status is the same string passed to orderPreview, returned unchanged.
     */
    void orderPreviewSuccess(SubmitOrderBean mSubmitOrderBean, String status);

    void orderPreviewFail();

    void submitSuccess(SubmitBean bean);

    void submitFail();

    void expressPaySuccess(ExpressPayBean bean);

    void expressPayFail();
  }

  interface SubmitOrderPresenterImpl {

    /**
     * When isShowLoad is false, no loading dialog is supplied for this request.
     */
    void orderPreview(BaseActivity mActivity, SubmitOrderRequestBean bean, boolean isShowLoad,
        String status);

    void submit(BaseActivity mActivity, SubmitOrderRequestBean bean);

    void expressPay(BaseActivity mActivity, MtOrderRequestBean mtOrderRequestBean);
  }
}
