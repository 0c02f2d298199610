/*
 * Contract between the order-management screen and its presenter. getData, orderAgree and
 * orderReject each end in one callback on the view: the matching Success method with the response
 * data, or the matching Fail method.
 */
package com.talvonia.uuquan.module_mituan.order.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.order.entity.MtManageOrderBean;

public interface IMtManageOrderView {
    interface IMtManageOrderConView extends IBaseView {
        void getDataSuccess(MtManageOrderBean bean);

        void getDataFail();

        void orderAgreeSuccess(BaseBean bean);

        void orderAgreeFail();

        void orderRejectSuccess(BaseBean bean);

        void orderRejectFail();
    }

    interface MtManageOrderPresenterImpl {
        void getData(BaseActivity mActivity, int page, MtOrderRequestBean bean, boolean isShowLoad);

        void orderAgree(BaseActivity mActivity, MtOrderRequestBean bean);

        void orderReject(BaseActivity mActivity, MtOrderRequestBean bean);
    }
}
