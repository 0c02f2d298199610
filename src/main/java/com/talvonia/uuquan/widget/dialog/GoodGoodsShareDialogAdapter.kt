/*
 * Binds each GoodGoodsShareBean to item_good_goods_share_dialog. Its icon is loaded through Glide
 * as a circle-cropped image, with a grey circle placeholder shown while it loads, and its title
 * goes into the text view; both rows of GoodGoodsShareDialog use this adapter.
 */
package com.talvonia.uuquan.widget.dialog

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.GoodGoodsShareBean

class GoodGoodsShareDialogAdapter(data: MutableList<GoodGoodsShareBean>): BaseQuickAdapter<GoodGoodsShareBean, BaseViewHolder>(
    R.layout.item_good_goods_share_dialog, data) {

    override fun convert(holder: BaseViewHolder, item: GoodGoodsShareBean) {
        var requestOptions = RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.shape_e6e6e6_circle)
        Glide.with(context)
            .load(item.icon)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv_icon))

        holder.setText(R.id.tv_icon_title,item.title)
    }
}
