/*
 * Binds each goods line of a dealer order to a row showing a rounded thumbnail, the name, a
 * formatted price and the quantity.
 */
package com.talvonia.uuquan.module.order.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.OrderListBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

class DealerOrderGoodsAdapter(data: MutableList<OrderListBean.ListBean.GoodsBean>) :
        BaseQuickAdapter<OrderListBean.ListBean.GoodsBean, BaseViewHolder>(R.layout.item_dealer_order_goods, data) {

    override fun convert(holder: BaseViewHolder, item: OrderListBean.ListBean.GoodsBean) {
        // A new RequestOptions is built on each bind, and GlideCircleBorderTransform receives
        // UIHelper.dip2px(4F) and 15. The shape_e6e6e6_radius_4 drawable shows until the thumb URL
        // loads.
        val options = RequestOptions.bitmapTransform(GlideCircleBorderTransform(UIHelper.dip2px(4F), 15))
                .placeholder(R.drawable.shape_e6e6e6_radius_4)
        Glide.with(context).load(item.thumb).apply(options).into(holder.getView<ImageView>(R.id.iv_goods))
        holder.setText(R.id.tv_name, item.goodsname)
        // The price is passed through StringUtils.convert rather than shown as the raw field.
        holder.setText(R.id.tv_money, StringUtils.convert(item.price))
        // The quantity is prefixed with "x", so a total of 3 reads "x3".
        holder.setText(R.id.tv_num, "x" + item.total)
    }
}
