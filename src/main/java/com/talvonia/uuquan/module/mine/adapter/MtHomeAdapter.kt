/*
 * Binds product items to a layout chosen by the caller. Each row gets a Fresco thumbnail, the
 * name, a price built with StringUtils.convert, and the retail price struck through. It also sets
 * the titles of the two buy buttons, using server titles where the item has them.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.mine.entity.MtHomeBean
import com.talvonia.uuquan.utils.FrescoUtils
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper

/**
 *
 * @描述 美团首页Adapter
 *
 */
class MtHomeAdapter(layoutResId: Int, data: MutableList<MtHomeBean.ListBean>) :
        BaseQuickAdapter<MtHomeBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: MtHomeBean.ListBean) {
        val simpleDraweeView = holder.getView<SimpleDraweeView>(R.id.iv_thumb)
        // Thumbnail is requested at 120 dp by 120 dp, converted to pixels.
        FrescoUtils.showThumb(item.goods_thumb, simpleDraweeView, UIHelper.dip2px(120f), UIHelper.dip2px(120f))
        holder.setText(R.id.tv_goods_name, item.goods_name)
        // The "¥" sign is put before the price here; "起", 1f and 0.6f are passed to
        // StringUtils.convert as they are.
        holder.setText(R.id.tv_price, StringUtils.convert("起", "¥${item.price}", 1f, 0.6f))
        val tvRetailPrice = holder.getView<TextView>(R.id.tv_retail_price)
        tvRetailPrice.text = "¥${item.retail_price}"
        // Setting flags replaces every paint flag, which also clears anti-aliasing, so the next
        // line turns it back on.
        tvRetailPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvRetailPrice.paint.isAntiAlias = true
        // Both button titles are reset to the layout's defaults first; each is set only when that
        // button exists in the item.
        holder.setText(R.id.tv_buy_one, "购买")
        holder.setText(R.id.tv_buy_more, "批量购买")
        // If button is null, or one of buyone and buymore is null, that button keeps the default
        // text set just above.
        item.button?.let { button ->
            button.buyone?.let {
                holder.setText(R.id.tv_buy_one, it.title)
            }
            button.buymore?.let {
                holder.setText(R.id.tv_buy_more, it.title)
            }
        }

    }

}
