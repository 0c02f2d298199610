/*
 * Binds TalksListBean.ListBean.GoodsListBean goods to layout_my_fine_upload cells. Each cell shows
 * a cover image through GlideCircleBorderTransform, the name, the price passed through
 * StringUtils.convert2Bold, and a selection icon driven by isChose.
 */
package com.talvonia.uuquan.module.main.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.TalksListBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

class MyFineUploadAdapter(data: MutableList<TalksListBean.ListBean.GoodsListBean>) : BaseQuickAdapter<TalksListBean.ListBean.GoodsListBean, BaseViewHolder>(R.layout.layout_my_fine_upload, data) {
    override fun convert(holder: BaseViewHolder, item: TalksListBean.ListBean.GoodsListBean) {
        // bitmapTransform builds options whose only transformation is this one; the grey color
        // resource shows while the cover loads.
        val options = RequestOptions.bitmapTransform(GlideCircleBorderTransform(UIHelper.dip2px(5f), 0, 0, 3, 0))
                .placeholder(R.color.c_e6e6e6)
        Glide.with(this.context)
                .load(item.cover_pic)
                .apply(options)
                .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.name)
        val price = item.price
        holder.setText(R.id.tv_price, StringUtils.convert2Bold(price))

        val iv_heart = holder.getView<ImageView>(R.id.iv_chose)
        // isChose is only read here, so a change to it shows once this cell is bound again, for
        // example after notifyItemChanged.
        if (item.isChose)
            iv_heart.setImageResource(R.mipmap.ic_upload_pre)
        else
            iv_heart.setImageResource(R.mipmap.ic_upload_nor)
    }
}
