/*
 * Revoke request fields for a store order, all four starting empty.
 */
package com.talvonia.uuquan.module.order.entity

class OrderRevokeRequestBean {

    var store_id: String = ""
    var order_id: String = ""
    var status: String = ""
    var response_desc: String = ""
}
