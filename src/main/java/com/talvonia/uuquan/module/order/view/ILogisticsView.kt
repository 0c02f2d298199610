/*
 * Shows an order's logistics: getExpressLogistics takes an order_id, and the view receives a
 * possibly null ExpressLogisticsBean on success or a failure callback without arguments.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.ExpressLogisticsBean

interface ILogisticsView {
    interface ILogisticsConView: IBaseView {
        // 物流信息
        fun getExpressLogisticsSuccess(bean: ExpressLogisticsBean?)
        fun getExpressLogisticsFail()
    }

    interface LogisticsPresenterImpl {
        // 物流信息
        fun getExpressLogistics(mActivity: BaseActivity<*>, isShowLoad: Boolean, order_id:String)
    }
}
