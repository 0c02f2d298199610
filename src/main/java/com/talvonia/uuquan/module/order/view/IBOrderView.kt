/*
 * Pairs a presenter interface with the view callbacks it drives for the order-building screen. It
 * covers the sub-user, the free-shipping rules, the material list, per-goods freight, address
 * details, the payable amount, and save-and-pay. Every presenter method takes the hosting activity
 * and an isShow flag. Each result comes back through the matching Success/Fail pair on
 * IBOrderConView.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.order.entity.AddressDetailBean
import com.talvonia.uuquan.module.order.entity.OrderPayPriceBean
import com.talvonia.uuquan.module.order.entity.OrderPayRequestBean
import com.talvonia.uuquan.module.order.entity.OrderSendfreeBean
import com.talvonia.uuquan.module.order.entity.SubUserBean
import com.talvonia.uuquan.module.order.entity.ZMOrderPriceBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean

interface IBOrderView {

    interface  IBOrderConView : IBaseView{
        fun getSubUserSuccess(bean: SubUserBean)
        fun getSubUserFail()
        fun getOrderSendfreeSuccess(bean: OrderSendfreeBean)
        fun getOrderSendfreeFail()
        // 物料列表
        fun getOrderInfoSuccess(bean: OrderInfoBean)
        fun getOrderInfoFail()
        // 获取商品订单的运费
        fun getOrderPriceSuccess(bean: ZMOrderPriceBean, index: Int)
        fun getOrderPriceFail()
        // 获取用户地址详情
        fun getAddressDetailSuccess(bean: AddressDetailBean)
        fun getAddressDetailFail()
        // 获取支付订单金额
        fun getOrderPayPriceSuccess(bean: OrderPayPriceBean)
        fun getOrderPayPriceFail()
        // 保存并支付
        fun getOrderPaySuccess(bean: NewSubmitBean?)
        fun getOrderPayFail()
    }
    interface BOrderPresenterImpl {
        fun getSubUser(activity: BaseActivity<*>, isShow:Boolean)
        /**
         * Goods and province are passed as plain strings, as are the goods arguments of the other
         * methods below.
         */
        fun getOrderSendfree(activity: BaseActivity<*>, isShow:Boolean, goods:String, province:String)
        // 物料列表
        fun getOrderInfo(activity: BaseActivity<*>, isShow:Boolean, goods:String)
        // 获取商品订单的运费
        fun getOrderPrice(activity: BaseActivity<*>, isShow:Boolean, goods: String, index: Int)
        // 获取用户地址详情
        fun getAddressDetail(activity: BaseActivity<*>, isShow:Boolean, id: String)
        // 获取支付订单金额
        fun getOrderPayPrice(activity: BaseActivity<*>, isShow:Boolean, goods: String)
        // 保存并支付
        fun getOrderPay(activity: BaseActivity<*>, isShow: Boolean, requestBean: OrderPayRequestBean)
    }
}
