/*
 * Binds avatar entries into item_new_exclusive_icon cells, each showing a centre-cropped
 * avatar_url image with a white border drawn over a grey circle placeholder. On the first bind,
 * the left margin from the item layout is saved in defaultLeftMargin. That margin is then
 * reapplied to every cell except the one at position 0, which is set flush to the start.
 */
package com.talvonia.uuquan.module.home.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.WelFaresBean
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

class NewExclusiveIconAdapter(data: MutableList<WelFaresBean.ListBean>) :
    BaseQuickAdapter<WelFaresBean.ListBean, BaseViewHolder>(R.layout.item_new_exclusive_icon, data) {
    private var defaultLeftMargin: Int? = null

    override fun convert(holder: BaseViewHolder, item: WelFaresBean.ListBean) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Caching is needed because holders are recycled: a holder that last showed position 0
        // would read back a margin of 0, and later positions would lose their margin.
        val leftMargin = defaultLeftMargin ?: layoutParams.leftMargin.also { defaultLeftMargin = it }
        if (holder.adapterPosition==0){
            layoutParams.leftMargin=0
        } else {
            layoutParams.leftMargin=leftMargin
        }
        //圆角
        val mThumbNail = GlideCircleBorderTransform(0, UIHelper.dip2px(1f),ContextCompat.getColor(context,R.color.white),1) as BitmapTransformation
        // CenterCrop runs before the border transform, so the border is applied to the already
        // cropped bitmap.
        val options= RequestOptions().transform(MultiTransformation(CenterCrop(),mThumbNail))
            .placeholder(R.drawable.shape_e6e6e6_circle)
        Glide.with(context)
            .load(item.avatar_url)
            .apply(options)
            .into(holder.getView(R.id.iv_icon))
    }

}
