/*
 * Binds one product line inside a merchant card: the image, title, chosen attributes, unit price
 * and quantity. The image loads through Glide with a GlideCircleBorderTransform and a grey
 * placeholder.
 */
package com.talvonia.uuquan.module_mituan.detail.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

class CShopOrderItemAdapter(data: MutableList<NewSubmitPreviewBean.MchListBean.GoodsListBean>?) :
    BaseQuickAdapter<NewSubmitPreviewBean.MchListBean.GoodsListBean, BaseViewHolder>(R.layout.item_c_shop_order, data) {
    override fun convert(holder: BaseViewHolder, item: NewSubmitPreviewBean.MchListBean.GoodsListBean) {

        // The transform and options are rebuilt on every bind. The 4dp argument is turned into
        // pixels for the current screen by UIHelper.dip2px.
        val glideCircleTransform = GlideCircleBorderTransform(UIHelper.dip2px(4f), 15)
        val requestOptions = RequestOptions()
            .transform(MultiTransformation(glideCircleTransform))
            .placeholder(R.color.c_e6e6e6)
        Glide.with(context)
            .load(item.goods_pic)
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.iv))

        holder.setText(R.id.tv_product_title, item.goods_name)
        // Each attribute reads "group：name" with a full-width colon, and attributes are separated
        // by two spaces. For example, Color/Red and Size/L give "Color：Red  Size：L". A null
        // attr_list passes null to setText.
        holder.setText(R.id.tv_describe,
            item.attr_list?.joinToString("  ") {
                "${it.attr_group_name}：${it.attr_name}"
            }
        )

        val single_price = item.single_price
        holder.setText(R.id.tv_price, StringUtils.convert(single_price))

        // Quantity is shown with an "x" prefix, so num 3 shows "x3".
        holder.setText(R.id.tv_price_num, "x${item.num}")
    }
}
