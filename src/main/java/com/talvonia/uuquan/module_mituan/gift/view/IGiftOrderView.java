/*
 * Pairs view callbacks with presenter requests for the gift-order screen. Each request that
 * GiftOrderPresenter makes ends in one method of the matching success/fail pair on
 * IGiftOrderConView.
 */
package com.talvonia.uuquan.module_mituan.gift.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.gift.entity.GiftOrderBean;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;

public interface IGiftOrderView {

  interface IGiftOrderConView extends IBaseView{

    void getDataSuccess(GiftOrderBean data);

    void getDataFail();

    void orderCancelSuccess(BaseBean data);

    void orderCancelFail();

    void orderConfirmSuccess(BaseBean data);

    void orderConfirmFail();

    void expressPaySuccess(ExpressPayBean data);

    void expressPayFail();

  }

  interface GiftOrderPresenterImpl{

    /**
     * type selects the order list ("myorder" or "uporder" in GiftOrderPresenter), and isShow
     * decides whether a loading dialog is supplied.
     */
    void getData(BaseActivity mActivity, int page, MtOrderRequestBean body, String type, boolean isShow);

    void orderCancel(BaseActivity mActivity, MtOrderRequestBean body);

    void orderConfirm(BaseActivity mActivity, MtOrderRequestBean body);

    void expressPay(BaseActivity mActivity, MtOrderRequestBean body);


  }
}
