/*
 * Wraps one row of a multi-type list: itemType picks the row kind from the companion constants,
 * and the nullable fields carry that row's data. Only itemType is set at construction, and every
 * other field stays null until it is assigned.
 */
package com.talvonia.uuquan.module.order.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.order.entity.OrderSendfreeBean

class BOrderMutable(override val itemType: Int) : MultiItemEntity {
    companion object {
        const val head = 0              //总订单
        const val address = 1           //收货人信息
        const val item = 2              //订单商品信息
        const val payment = 3           //支付方式
        const val sendfree = 4    //运费
        const val message = 5           //买家留言
    }

    var index: Int? = null

    var bean: OrderInfoBean? = null

    var address: OrderInfoBean.AddressBean? = null
    var list: OrderInfoBean.ListBeanX? = null
    var sendfree: OrderSendfreeBean? = null
}
