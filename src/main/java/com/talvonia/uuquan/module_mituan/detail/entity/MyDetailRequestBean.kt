package com.talvonia.uuquan.module_mituan.detail.entity

/**
 * One goods line of the order preview request (the "goods" JSON array of api/mt/orderinfo).
 */
class MyDetailRequestBean(var goods_id: String?, var goods_num: Int)
