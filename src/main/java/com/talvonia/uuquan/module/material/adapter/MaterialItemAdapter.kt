/*
 * Binds each image URL string to a square thumbnail cell whose side is worked out from the screen
 * width so three fit across a row, then loads the URL into it with Glide, showing a grey
 * placeholder colour until the image arrives.
 */
package com.talvonia.uuquan.module.material.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.ScreenUtil
import com.talvonia.uuquan.utils.UIHelper

class MaterialItemAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_material_item, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // three square images per row, minus the spacing and side margins
        val w= (ScreenUtil.getScreenWidth(context)- UIHelper.dip2px(5f)*2- UIHelper.dip2px(94f))/3
        val imgItem = holder.getView<ImageView>(R.id.iv_img)
        val lp=imgItem.layoutParams
        lp.width=w
        lp.height=w
        // Assigning the edited params back makes the view ask for a new layout, so the new size
        // takes effect.
        imgItem.layoutParams=lp

        Glide.with(context)
            .load(item)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
            .into(imgItem)
    }
}
