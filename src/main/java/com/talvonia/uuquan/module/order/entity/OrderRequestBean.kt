/*
 * Order query fields: pageNo starts at 1 and every string field starts empty.
 */
package com.talvonia.uuquan.module.order.entity

class OrderRequestBean {
     var pageNo: Int = 1
    var is_baodan: String = ""
     var store_id: String = ""
     var order_id: String = ""
    var type: String = ""
    var status: String = ""
}
