/*
 * Binds blocks to item_mine_list cells, with the name as text and block_pic loaded by Glide into
 * the icon, cropped to a circle over a circular gray placeholder.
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
 *
 * @描述 我的网格控件布局 Adapter
 *
 */
class MineItemAdapter(datas: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) : BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder>(R.layout.item_mine_list, datas) {

    override fun convert(holder: BaseViewHolder, item: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean) {
        holder.setText(R.id.tv, item.name)
        val iv_icon = holder.getView<ImageView>(R.id.iv)
        // Both options are set on one new RequestOptions for each bind. The placeholder stays in
        // view while the picture loads or if it fails.
        Glide.with(context).load(item.block_pic).apply(RequestOptions().also {
            it.circleCrop()
            it.placeholder(R.drawable.shape_e6e6e6_circle)
        }).into(iv_icon)
    }

}
