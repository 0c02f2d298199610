/*
 * Contract between the order center screen and its presenter: a getMyCoin call reports back
 * through getMyCoinSuccess or getMyCoinFail.
 */
package com.talvonia.uuquan.module.orderCenter.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.orderCenter.entity.OrderCenterBean;

public interface IOrderCenterView {
    interface IOrderCenterConView extends IBaseView{
        void getMyCoinSuccess(OrderCenterBean bean);

        void getMyCoinFail();
    }

    interface OrderCenterPresenter{
        void getMyCoin(BaseActivity mActivity, boolean isShowLoad);
    }
}
