/*
 * Fills each cell of the home-page grid from one block item using the view_icon_title_v3 layout.
 * The block picture goes into the icon view and the block name into the title view. The item list
 * passed to the constructor may be null.
 */
package com.talvonia.uuquan.module_medicine.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.HomeInfo

/**
 * 首页 - 九宫格adapter
 */
class HomeGridV3Adapter(data: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>?) :
    BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, BaseViewHolder>(
        R.layout.view_icon_title_v3, data
    ) {

    override fun convert(holder: BaseViewHolder, item: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean) {
        // Glide crops block_pic to a circle and shows the circular shape_e6e6e6_circle placeholder
        // until the image has loaded.
        Glide.with(context)
            .load(item.block_pic)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.shape_e6e6e6_circle)
            )
            .into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_icon_title, item.name)
    }
}
