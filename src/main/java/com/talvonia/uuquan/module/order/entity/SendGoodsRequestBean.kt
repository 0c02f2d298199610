/*
 * Shipping request fields for a merchant order: all six are strings that start empty, is_offline
 * included.
 */
package com.talvonia.uuquan.module.order.entity

class SendGoodsRequestBean {
    var order_id: String = "" //	   商家订单ID
     var express: String = ""//	   快递公司名称
     var type: String = ""//	   物流方案
     var express_no: String = ""//	   快递单编号
     var is_offline: String = ""//	   是否有物流
     var store_id: String = ""

}
