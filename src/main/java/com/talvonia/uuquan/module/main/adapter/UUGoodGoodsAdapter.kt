/*
 * Attaches UUGoodGoods items to item_uu_good_goods rows, but convert sets nothing, so every row
 * shows the layout as inflated.
 */
package com.talvonia.uuquan.module.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.UUGoodGoods

class UUGoodGoodsAdapter(data: MutableList<UUGoodGoods>?) :
    BaseQuickAdapter<UUGoodGoods, BaseViewHolder>(R.layout.item_uu_good_goods, data) {

    override fun convert(holder: BaseViewHolder, item: UUGoodGoods) {
    }
}
