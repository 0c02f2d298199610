package com.talvonia.uuquan.module.home.entity

/**
 * The recent purchases of a goods (get-goods-detail-buy-log), returned as the whole body.
 */
class GoodsDetailBuyLogBean {
    var data: List<DataBean>? = null

    class DataBean {
        var buy_desc: String? = null
    }
}
