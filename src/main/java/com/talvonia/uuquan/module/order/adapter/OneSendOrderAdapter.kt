/*
 * Binds each ZmOrderBean list entry to a row showing a rounded picture, the name, a formatted
 * total price and the quantity.
 */
package com.talvonia.uuquan.module.order.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.ZmOrderBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

class OneSendOrderAdapter(data: MutableList<ZmOrderBean.ListBean>) : BaseQuickAdapter<ZmOrderBean.ListBean, BaseViewHolder>(R.layout.layout_one_send_order, data) {
    override fun convert(holder: BaseViewHolder, item: ZmOrderBean.ListBean) {
        // The border transform is wrapped in a MultiTransformation and applied through
        // transform(), rather than bitmapTransform as in the goods adapters above. The placeholder
        // is the plain c_e6e6e6 color.
        val transformation = GlideCircleBorderTransform(UIHelper.dip2px(4F), 15)
        val options = RequestOptions()
                .transform(MultiTransformation(transformation))
                .placeholder(R.color.c_e6e6e6)
        Glide.with(context).load(item.pic).apply(options).into(holder.getView<ImageView>(R.id.iv_goods))
        holder.setText(R.id.tv_name, item.name)
        // The row shows zm_total_price passed through StringUtils.convert. The quantity below gets
        // an "x" prefix, so a num of 2 reads "x2".
        holder.setText(R.id.tv_money, StringUtils.convert(item.zm_total_price))
        holder.setText(R.id.tv_price_num, "x" + item.num)
    }
}
