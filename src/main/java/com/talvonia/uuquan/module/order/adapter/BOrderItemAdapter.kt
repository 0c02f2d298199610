/*
 * Binds one product line of an enterprise order's detail view: a rounded thumbnail, then the
 * title, current price, struck-through original price and quantity. Everything shown comes from
 * the bound ListBean, and nothing is kept between binds.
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

/**
 * 企业订单详细信息商品item
 */
class BOrderItemAdapter(data: MutableList<OrderInfoBean.ListBeanX.ListBean>)
    : BaseQuickAdapter<OrderInfoBean.ListBeanX.ListBean, BaseViewHolder>(R.layout.item_b_order_item, data) {

    override fun convert(holder: BaseViewHolder, item: OrderInfoBean.ListBeanX.ListBean) {
        // The request options are rebuilt on every bind, and the placeholder is shown while the
        // thumbnail loads.
        val mOptions = RequestOptions.bitmapTransform(
                GlideCircleBorderTransform(UIHelper.dip2px(4f), 15))
                .placeholder(R.drawable.shape_e6e6e6_radius_4)

        Glide.with(context)
                .load(item.thumb)
                .apply(mOptions)
                .into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_title, item.title)
        val prices: String = item.prices
        // The current price goes through StringUtils.convert, while the original price below is
        // shown as it comes.
        holder.setText(R.id.tv_prices, StringUtils.convert(prices))


        val tvOriginalPrice = holder.getView<TextView>(R.id.tv_original_price)
        tvOriginalPrice.text = "原价:\u00A5${item.originalprice}"
        val paint = tvOriginalPrice.paint
        // Assigning flags replaces every existing paint flag, including anti-aliasing, which is
        // why the next line turns it back on.
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvOriginalPrice.paint.isAntiAlias = true

        // Quantity gets a × prefix, so a total of 3 shows as ×3.
        holder.setText(R.id.tv_total, "×${item.total}")

    }
}
