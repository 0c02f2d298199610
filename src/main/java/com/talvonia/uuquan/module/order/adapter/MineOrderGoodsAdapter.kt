/*
 * Binds each product in an order info list to a row showing a rounded thumbnail, the title, spec
 * and unit, stock, the current price and a struck-through original price.
 */
package com.talvonia.uuquan.module.order.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

class MineOrderGoodsAdapter(data: MutableList<OrderInfoBean.ListBeanX.ListBean>?) : BaseQuickAdapter<OrderInfoBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_mine_order_goods, data) {
    override fun convert(holder: BaseViewHolder, item: OrderInfoBean.ListBeanX.ListBean) {
        val options = RequestOptions.bitmapTransform(GlideCircleBorderTransform(UIHelper.dip2px(4F), 15))
                .placeholder(R.drawable.shape_e6e6e6_radius_4)
        Glide.with(context).load(item.thumb).apply(options).into(holder.getView<ImageView>(R.id.iv_goods))
        holder.setText(R.id.tv_name, item.title)
        // Spec and unit are joined with a slash, so spec "500g" and unit "box" give "500g/box".
        holder.setText(R.id.tv_spec_unit, item.spec + "/" + item.unit)
        holder.setText(R.id.tv_stock, "库存：" + item.stock)
        // The current price goes through StringUtils.convert, while the original price below is
        // appended raw after its prefix.
        holder.setText(R.id.tv_prices, StringUtils.convert(item.prices))
        val tvOriginalPrice = holder.getView<TextView>(R.id.tv_originalprice)
        tvOriginalPrice.text = "原价¥" + item.originalprice
        // Assigning flags replaces every paint flag with strike-through alone, which is why
        // anti-aliasing has to be switched back on in the next line.
        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvOriginalPrice.paint.isAntiAlias = true//抗锯齿
    }
}
