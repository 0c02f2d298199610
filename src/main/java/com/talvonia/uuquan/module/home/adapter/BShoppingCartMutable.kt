/*
 * Wraps one shopping-cart row for a multi-type list. The type fixed at construction selects a
 * header, an item, an expired-goods header or an expired-goods item, and the caller fills the
 * matching bean field.
 */
package com.talvonia.uuquan.module.home.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.home.entity.CartListBean
import com.talvonia.uuquan.module.home.entity.OrderInfoBean

class BShoppingCartMutable(type: Int) : MultiItemEntity {

    /**
     * All four beans start null and none is tied to the type here, so a reader must null-check
     * whichever field its row type uses.
     */
    var bean: CartListBean? = null

    var headBean: OrderInfoBean.ListBeanX? = null

    var listBean: OrderInfoBean.ListBeanX.ListBean? = null

    var overdueBean: CartListBean.OverdueBean? = null

    companion object {
        /**
         * 购物车的头部
         */
        const val Head = 0

        /**
         * 购物车的内容
         */
        const val Item = 1

        /**
         * 购物车失效商品的头部
         */
        const val overdueHead = 2

        /**
         * 购物车失效商品的内容
         */
        const val overdueItem = 3
    }

    private val mType: Int = type

    override val itemType: Int get() {
        return mType
    }

}
