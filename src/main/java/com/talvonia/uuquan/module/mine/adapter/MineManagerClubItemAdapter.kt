/*
 * Binds blocks to item_manager_club rows, with block_pic loaded into iv_icon as a circle-cropped
 * image over a circular gray placeholder, and name in tv_name.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.HomeInfo

/**
 * @描述 我的-管理会员
 */
class MineManagerClubItemAdapter(data: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) :
    BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder>(
        R.layout.item_manager_club,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean) {
        // Same Glide options as MineItemAdapter, built again for each item; only the layout and
        // view ids differ.
        Glide.with(context).load(item.block_pic).apply(RequestOptions().also {
            it.circleCrop()
            it.placeholder(R.drawable.shape_e6e6e6_circle)
        }).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_name, item.name)
    }
}
