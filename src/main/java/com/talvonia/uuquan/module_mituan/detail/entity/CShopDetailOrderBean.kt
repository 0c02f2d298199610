/*
 * Response bean extending BaseBean with a merchant id and goods list. The nested classes describe
 * goods and their attributes.
 */
package com.talvonia.uuquan.module_mituan.detail.entity

import com.talvonia.uuquan.base.BaseBean

class CShopDetailOrderBean: BaseBean() {
    var mch_id: String? = null

    /**
     * Elements are typed Any, so reading them as GoodsListBean needs a conversion.
     */
    var goods_list: List<Any>? = null

    class GoodsListBean {
        var num: String? = null

        var goods_id: String? = null

        /**
         * Each entry pairs an attribute group name with the chosen attribute name.
         */
        var attr: List<AttrListBean>? = null
    }

    class AttrListBean {
        var attr_id: String? = null

        var attr_group_name: String? = null

        var attr_name: String? = null

        var attr_group_i: String? = null
    }
}
