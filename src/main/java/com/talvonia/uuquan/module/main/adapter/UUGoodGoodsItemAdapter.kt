/*
 * Binds UUGoodGoods.GoodsBean goods to item_uu_good_goods_content cells, showing cover_pic and the
 * price after StringUtils.convert.
 */
package com.talvonia.uuquan.module.main.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.UUGoodGoods
import com.talvonia.uuquan.utils.StringUtils

class UUGoodGoodsItemAdapter(data: MutableList<UUGoodGoods.GoodsBean>?) :
        BaseQuickAdapter<UUGoodGoods.GoodsBean, BaseViewHolder>(R.layout.item_uu_good_goods_content, data) {

    override fun convert(holder: BaseViewHolder, item: UUGoodGoods.GoodsBean) {
        // Only a placeholder is set here, so the grey color resource fills iv_cover until
        // cover_pic loads, with no crop or corner option applied.
        Glide.with(this.context)
                .load(item.cover_pic)
                .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
                .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_price, StringUtils.convert(item.price))

    }
}
