/*
 * Contract between the audit-order screen and its presenter: the presenter interface starts a page
 * load or a cancel, and the view interface receives one success or fail callback for each.
 */
package com.talvonia.uuquan.module_mituan.order.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.order.entity.MtAuditOrderBean;

public interface IMtAuditOrderView {
    interface IMtAuditOrderConView extends IBaseView {
        void getDataSuccess(MtAuditOrderBean bean);

        void getDataFail();

        void orderCancelSuccess(BaseBean bean);

        void orderCancelFail();
    }

    interface MtAuditOrderPresenterImpl {
        void getData(BaseActivity mActivity, int page, MtOrderRequestBean bean, boolean isShowLoad);

        void orderCancel(BaseActivity mActivity, MtOrderRequestBean bean);
    }
}
