/*
 * Binds one purchased goods row in an order: it loads the product picture through Glide, then
 * fills the title, the attribute lines, the formatted price and the quantity.
 */
package com.talvonia.uuquan.module.order.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

/**
 * 订单数据item1：多个商品列表
 */

class OrderGoodsAdapter(data: MutableList<CDOrderListBean.ListBean.GoodsListBean>) :
    BaseQuickAdapter<CDOrderListBean.ListBean.GoodsListBean, BaseViewHolder>(R.layout.item_goods_order, data) {

    override fun convert(holder: BaseViewHolder, item: CDOrderListBean.ListBean.GoodsListBean) {
        // Each picture is drawn through GlideCircleBorderTransform with a 4dp value and 15, and
        // the placeholder drawable shows until loading finishes.
        val options = RequestOptions.bitmapTransform(
            GlideCircleBorderTransform(
                UIHelper.dip2px(4f),
                15
            )
        )
            .placeholder(R.drawable.shape_e6e6e6_radius_4)
        Glide.with(context)
            .load(item.goods_pic)
            .apply(options)
            .into(holder.getView<ImageView>(R.id.iv_icon))

        holder.setText(R.id.tv_title, item.goods_name)  //商品名称
        val attr_list = item.attr_list
        // Each attribute becomes "group：name" on its own line, e.g. size M and color red give two
        // lines; an empty attr_list leaves the field blank.
        holder.setText(
            R.id.tv_goods_type,     //商品属性(尺寸/颜色)
            attr_list.joinToString("\n") { it.attr_group_name + "：" + it.attr_name }
        )
        val price = item.price
        holder.setText(R.id.tv_price/*价格*/, StringUtils.convert(price))
        // Quantity is prefixed with x, so num 3 shows "x3".
        holder.setText(R.id.tv_num, "x" + item.num)
    }
}
