/*
 * Contract for the dealer-side order detail screen: order detail, after-sale info, giving up a
 * rights claim, filling in logistics on the buyer's behalf, and listing express companies. Each
 * presenter call takes the activity and an isShowLoad flag. The first three share
 * OrderRevokeRequestBean, logistics uses SendGoodsRequestBean and the company list needs only
 * store_id.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.ExpressBean
import com.talvonia.uuquan.module.order.entity.NewDetailBean
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean
import com.talvonia.uuquan.module.order.entity.RefundInfoBean
import com.talvonia.uuquan.module.order.entity.SendGoodsRequestBean

interface ICDOrderDetailView {

    interface ICDOrderDetailConView : IBaseView{
        // 获取订单详情
        fun getCDNewDetailSuccess(bean: NewDetailBean)
        fun getCDNewDetailFail()
        // 获取售后详情
        fun getRefundInfoSuccess(bean: RefundInfoBean)
        fun getRefundInfoFail()
        // 放弃维权
        fun getRefundStoreEditSuccess(bean: BaseBean)
        fun getRefundStoreEditFail()
        // 代填物流信息
        fun getSendGoodsSuccess(bean: BaseBean?)
        fun getSendGoodsFail()
        // 获取物流公司列表
        fun getExpressSuccess(bean: ExpressBean?)
        fun getExpressFail()
    }
    interface CDOrderDetailPresenterImpl {
        // 获取订单详情
        fun getCDNewDetail(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean)
        // 获取售后详情
        fun getRefundInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean)
        // 放弃维权
        fun getRefundStoreEdit(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean)
        // 代填物流信息
        fun getSendGoods(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: SendGoodsRequestBean)
        // 获取物流公司列表
        fun getExpress(mActivity: BaseActivity<*>, isShowLoad: Boolean, store_id: String)
    }
}
