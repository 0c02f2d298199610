/*
 * Contract for the order list screen, which lists orders from an OrderRequestBean. It also
 * confirms receipt and withdraws a request, both taking an OrderRevokeRequestBean. Each result
 * returns through a Success/Fail pair on IOrderConView.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.OrderRequestBean
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean

interface IOrderView {

    interface IOrderConView : IBaseView {
        // 经销商订单列表
        fun getCDOrderListSuccess(bean: CDOrderListBean)
        fun getCDOrderListFail()
        // 确定收货
        fun getConfirmSuccess(bean: BaseBean)
        fun getConfirmFail()
        // 撤销申请
        fun getRevokeSuccess(bean: BaseBean)
        fun getRevokeFail()
    }

    interface OrderPresenterImpl {
        // 经销商获取订单列表
        fun getCDOrderList(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRequestBean)
        // 确定收货
        fun getConfirm(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean)
        // 撤销申请
        fun getRevoke(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean)
    }
}
