/*
 * Contract for the dealer order list screen: listing orders, cancelling a submission, filling in
 * logistics and loading express companies. Each result is reported to ICDOrderConView through a
 * Success/Fail pair. Listing and cancelling both take an OrderRequestBean.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.ExpressBean
import com.talvonia.uuquan.module.order.entity.OrderRequestBean
import com.talvonia.uuquan.module.order.entity.SendGoodsRequestBean

interface ICDOrderView {

    interface ICDOrderConView : IBaseView {
        // 经销商订单列表
        fun getCDOrderListSuccess(bean: CDOrderListBean)
        fun getCDOrderListFail()

        // 取消投单
        fun getBaodanCancelSuccess(bean: BaseBean)
        fun getBaodanCancelFail()
        // 代填物流信息
        fun getSendGoodsSuccess(bean: BaseBean)
        fun getSendGoodsFail()
        // 获取物流公司列表
        fun getExpressSuccess(bean: ExpressBean?)
        fun getExpressFail()
    }
    interface CDOrderPresenterImpl {
        // 经销商获取订单列表
        fun getCDOrderList(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRequestBean)
        // 取消投单
        fun getBaodanCancel(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRequestBean)
        // 代填物流信息
        fun getSendGoods(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: SendGoodsRequestBean)
        // 获取物流公司列表
        fun getExpress(mActivity: BaseActivity<*>, isShowLoad: Boolean, store_id: String)
    }
}
