/*
 * Holds the order submission fields. mch_list is one string, not a list.
 */
package com.talvonia.uuquan.module_mituan.detail.entity

class NewSubmitRequestBean {
    var store_id = ""
    var address_id = ""
    var mch_list = ""
    var vedio_id = ""
}
