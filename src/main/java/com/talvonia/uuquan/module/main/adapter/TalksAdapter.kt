/*
 * Binds TalksListBean.ListBean entries to layout_talks rows, where only the text comes from the
 * item: title goes to tv_content. Both icons are loaded on every bind from fixed remote addresses.
 */
package com.talvonia.uuquan.module.main.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.TalksListBean

class TalksAdapter(data: MutableList<TalksListBean.ListBean>) : BaseQuickAdapter<TalksListBean.ListBean, BaseViewHolder>(R.layout.layout_talks, data) {
    override fun convert(holder: BaseViewHolder, item: TalksListBean.ListBean) {

        // The local mipmap drawables given as placeholders show in iv_tip and iv_add until the
        // remote images arrive.
        Glide.with(this.context)
                .load("https://media.example/image/goodVideo/icon_say.png")
                .apply(RequestOptions().placeholder(R.mipmap.ic_my_fine_tip))
                .into(holder.getView<ImageView>(R.id.iv_tip))
        Glide.with(this.context)
                .load("https://media.example/image/goodVideo/icon_add.png")
                .apply(RequestOptions().placeholder(R.mipmap.ic_my_fine_add))
                .into(holder.getView<ImageView>(R.id.iv_add))
        holder.setText(R.id.tv_content, item.title)
    }
}
