/*
 * Paged goods query: page starts at 1 and both IDs start empty.
 */
package com.talvonia.uuquan.module.order.entity

class MineOrderGoodsRequestBean {
     var page: Int = 1
     var cerclass_id: String = ""  //商品的分类ID
     var label_id: String = ""   //商品的分类下标签的ID
}
