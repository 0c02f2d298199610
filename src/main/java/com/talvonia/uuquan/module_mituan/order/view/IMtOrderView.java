/*
 * Contract between the order screen and its presenter, pairing each of the five presenter calls
 * with a Success and a Fail method on the view. getDataSuccess receives an MtOrderBean and
 * expressPaySuccess an ExpressPayBean; the other success methods receive a plain BaseBean. The
 * view extends IBaseView, which supplies the getLife value the presenter passes to the model.
 */
package com.talvonia.uuquan.module_mituan.order.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;

public interface IMtOrderView {
    interface IMtOrderConView extends IBaseView {
        void getDataSuccess(MtOrderBean bean);

        void getDataFail();

        void orderCancelSuccess(BaseBean bean);

        void orderCancelFail();

        void orderConfirmSuccess(BaseBean bean);

        void orderConfirmFail();

        void expressPaySuccess(ExpressPayBean bean);

        void expressPayFail();

        void orderAddressSuccess(BaseBean bean);

        void orderAddressFail();
    }

    interface MtOrderPresenterImpl {
        void getData(BaseActivity mActivity, int page, MtOrderRequestBean bean, boolean isShowLoad);

        void orderCancel(BaseActivity mActivity, MtOrderRequestBean bean);

        void orderConfirm(BaseActivity mActivity, MtOrderRequestBean bean);

        void expressPay(BaseActivity mActivity, MtOrderRequestBean bean);

        void orderAddress(BaseActivity mActivity, MtOrderRequestBean bean);
    }
}
