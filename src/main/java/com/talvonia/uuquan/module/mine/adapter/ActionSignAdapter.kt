/*
 * Binds each block to an item_action_sign row: name as title, sub_name as detail text, and
 * block_pic loaded by Glide into the background image.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.HomeInfo

class ActionSignAdapter(data: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) :
    BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder>(
        R.layout.item_action_sign,
        data
    ) {

    override fun convert(
        holder: BaseViewHolder,
        item: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean
    ) {
        val imageView = holder.getView<ImageView>(R.id.iv_bg)
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_query_detail, item.sub_name)
        // While the picture loads, and if block_pic gives nothing, the view shows the c_e6e6e6
        // color placeholder.
        Glide.with(context).load(item.block_pic).apply(
            RequestOptions().placeholder(R.color.c_e6e6e6)
        ).into(imageView)
    }


}
