/*
 * Contract for a dealer's submission and dispatch list. The presenter loads the list from a
 * DealerOrderRequestBean and cancels one submission by id. Results return through the getOrderList
 * and getOrderCancel Success/Fail callbacks.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.DealerOrderRequestBean
import com.talvonia.uuquan.module.order.entity.OrderListBean

interface IDealerOrderView {

    interface IDealerOrderConView : IBaseView {
        // 经销商获取投单派单列表
        fun getOrderListSuccess(bean: OrderListBean)
        fun getOrderListFail()
        // 经销商取消投单
        fun getOrderCancelSuccess(bean: BaseBean)
        fun getOrderCancelFail()
    }

    interface DealerOrderPresenterImpl {
        // 经销商获取投单派单列表
        fun getOrderList(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: DealerOrderRequestBean)
        // 经销商取消投单
        fun getOrderCancel(mActivity: BaseActivity<*>, isShowLoad: Boolean, id: String)
    }
}
