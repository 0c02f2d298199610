/*
 * Holds the fields for an address add request. Every field starts as an empty string.
 */
package com.talvonia.uuquan.module_mituan.detail.entity

class CShopAddAddressRequestBean {
    var store_id = ""
    var address_id = ""
    var province_id = ""
    var city_id = ""
    var district_id = ""
    var detail = ""
    var mobile = ""
    var name = ""
}
