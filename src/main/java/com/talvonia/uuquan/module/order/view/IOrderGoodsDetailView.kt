/*
 * Contract for a single goods detail with add-to-cart: getGoodsInfo loads an OrderGoodsDetailBean
 * by id, and getCartAdd adds by id and quantity, each answered through a Success/Fail pair.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.OrderGoodsDetailBean

interface IOrderGoodsDetailView {

    interface IOrderGoodsDetailConView : IBaseView{
        // 会员中心售后工单商品详情
        fun getGoodsInfoSuccess(bean: OrderGoodsDetailBean)
        fun getGoodsInfoFail()
        // 购物车
        fun getCartAddSuccess(bean: BaseBean?)
        fun getCartAddFail()
    }
    interface OrderGoodsDetailPresenterImpl {
        // 会员中心售后工单商品详情
        fun getGoodsInfo(mActivity: BaseActivity<*>, isShow: Boolean, id: String)
        // 购物车
        fun getCartAdd(mActivity: BaseActivity<*>, isShow: Boolean, id: String, number: Int)

    }
}
