/*
 * Binds each goods entry of an order-info bean to one row of the item_zmorder_info_goods layout.
 * Glide loads the thumb URL into iv_img, and the name, price and quantity go into three text
 * views.
 */
package com.talvonia.uuquan.module.order.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.ZmOrderInfoBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

class ZmOrderInfoGoodsAdapter(data: MutableList<ZmOrderInfoBean.GoodsBean>) : BaseQuickAdapter<ZmOrderInfoBean.GoodsBean, BaseViewHolder>(R.layout.item_zmorder_info_goods, data) {
    override fun convert(holder: BaseViewHolder, item: ZmOrderInfoBean.GoodsBean) {
        // The options are built again on every bind. The transform takes UIHelper.dip2px(4f) and
        // 15, and Glide shows the placeholder drawable while thumb loads.
        val options = RequestOptions.bitmapTransform(GlideCircleBorderTransform(UIHelper.dip2px(4f), 15))
                .placeholder(R.drawable.shape_e6e6e6_radius_4)
        //设置图片圆角角度,占位符
        Glide.with(context).load(item.thumb).apply(options).into(holder.getView<ImageView>(R.id.iv_img))
        holder.setText(R.id.tv_goodsname, item.goodsname)
        // The price is shown as StringUtils.convert returns it.
        holder.setText(R.id.tv_price, StringUtils.convert(item.price))
        // The quantity gets an x prefix, so a total of 3 reads x3.
        holder.setText(R.id.tv_total, "x" + item.total)
    }
}
