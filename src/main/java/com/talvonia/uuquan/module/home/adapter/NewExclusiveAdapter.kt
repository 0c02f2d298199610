/*
 * Binds home block entries into item_new_exclusive rows. A null entry marks a badge slot: only the
 * red badge view is shown, loaded from a fixed remote image, and binding stops there. A non-null
 * entry hides the badge and fills in a rounded product image, the title, a struck-through old
 * price taken from component, and the sub_name price rendered through StringUtils.convert2Bold.
 */
package com.talvonia.uuquan.module.home.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

class NewExclusiveAdapter(data: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) :
    BaseQuickAdapter<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?, BaseViewHolder>(R.layout.item_new_exclusive, data.toMutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?>()) {
    override fun convert(holder: BaseViewHolder, item: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?) {
        // setGone hides the badge when an entry is present and shows it for the null slot.
        holder.setGone(R.id.iv_new_red, item != null)
        if (item == null) {
            val iv_new_red = holder.getView<ImageView>(R.id.iv_new_red)
            Glide.with(context).load("https://images.example/image/home/new_red.png").into(iv_new_red)
            return
        }
        //圆角
        val options = RequestOptions.bitmapTransform(GlideCircleBorderTransform(UIHelper.dip2px(4f), 15))
            .placeholder(R.color.c_e6e6e6)
        Glide.with(context)
            .load(item.block_pic)
            .apply(options)
            .into(holder.getView(R.id.ivProduct))
        holder.setText(R.id.tvTitle, item.name)
        val tv_old_price = holder.getView<TextView>(R.id.tv_old_price)
        tv_old_price.text = "¥${item.component}"
        // Assigning flags replaces every paint flag, anti-aliasing included, so the next line
        // turns anti-aliasing back on.
        tv_old_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tv_old_price.paint.isAntiAlias = true
        val sub_name = item.sub_name
        holder.setText(R.id.tvPrice, StringUtils.convert2Bold(sub_name))
    }

}
