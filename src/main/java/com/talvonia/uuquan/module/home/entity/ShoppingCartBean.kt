package com.talvonia.uuquan.module.home.entity

import com.talvonia.uuquan.base.BaseBean

/**
 * The shop cart (cart/list). Each row is sent back as JSON when the cart is edited and when the
 * order preview is asked for, so the rows carry goods_id, num and attr as the shop reads them.
 */
class ShoppingCartBean : BaseBean() {
    var list: MutableList<ListBean> = ArrayList()

    class ListBean {
        var cart_id: String = ""
        var goods_id: String = ""
        var goods_name: String = ""
        var goods_pic: String = ""
        var num: Int = 0
        var max_num: Int = 0
        var unitPrice: Double = 0.0
        var price: Double = 0.0
        var attr_list: List<AttrListBean>? = null
        var attr: List<AttrListBean>? = null
        var isCheck: Boolean = false
    }

    class AttrListBean {
        var attr_id: String? = null
        var attr_group_name: String? = null
        var attr_name: String? = null
    }
}
