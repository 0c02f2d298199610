/*
 * Pairs the order list view callbacks (success with its data, or failure) with the presenter
 * method that starts the request.
 */
package com.talvonia.uuquan.module.order.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.order.entity.YiGouOrderBean;

public interface IYiGouOrderView {

    interface IYiGouOrderConView extends IBaseView {

        void getYiGouOrderListSuccess(YiGouOrderBean bean);

        void getYiGouOrderListFail();

    }

    interface YiGouOrderPresenterImpl {

        void getYiGouOrderList(BaseActivity mActivity, int num, boolean isShowLoad);

    }
}
