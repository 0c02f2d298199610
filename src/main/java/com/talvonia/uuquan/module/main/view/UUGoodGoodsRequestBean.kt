/*
 * Mutable request holder: page starts at 1, is_vedio starts at "1", and only id is nullable.
 */
package com.talvonia.uuquan.module.main.view

/**
 *  File:UUGoodGoodsRequestBean
 */
class UUGoodGoodsRequestBean {
    var id: String? = ""
    var page: Int = 1
    var content: String = ""
    var parent_id: String = ""
    var is_vedio: String = "1"
}
