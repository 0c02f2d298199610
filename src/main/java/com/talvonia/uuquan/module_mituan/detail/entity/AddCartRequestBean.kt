/*
 * Holds the add-to-cart request fields, each an empty string by default.
 */
package com.talvonia.uuquan.module_mituan.detail.entity

class AddCartRequestBean {
    var store_id = ""
    var goods_id = ""
    var num = ""
    var attr = ""
}
