/*
 * Contract for a member-centre goods list with add-to-cart. The presenter lists goods from a
 * MineOrderGoodsRequestBean and adds an item by id and quantity, and the view receives matching
 * Success/Fail callbacks.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsBean
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsRequestBean

interface IMineOrderGoodsView {

    interface IMineOrderGoodsConView : IBaseView{
        // 会员中心售后工单商品列表
        fun getListsSuccess(bean: MineOrderGoodsBean)
        fun getListsFail()
        // 购物车
        fun getCartAddSuccess(bean: BaseBean?)
        fun getCartAddFail()
    }
    interface MineOrderGoodsPresenterImpl {
        // 会员中心售后工单商品列表
        fun getLists(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: MineOrderGoodsRequestBean)
        // 购物车
        fun getCartAdd(mActivity: BaseActivity<*>, isShow: Boolean, id: String, number: Int)
    }
}
