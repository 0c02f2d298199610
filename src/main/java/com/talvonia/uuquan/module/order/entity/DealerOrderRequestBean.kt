/*
 * Dealer order query fields: page starts at 1 and every string field starts empty.
 */
package com.talvonia.uuquan.module.order.entity

class DealerOrderRequestBean {
     var status: String = ""
     var page: Int = 1
     var start: String = ""
     var end: String = ""
     var consignee: String = ""
    var province: String = ""
    var city: String = ""
    var district: String = ""
}
