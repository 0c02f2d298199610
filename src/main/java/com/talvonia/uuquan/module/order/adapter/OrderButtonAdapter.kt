/*
 * Binds each order action button of a list item: the menu entry's text becomes the label, and a
 * string flag picks one of two looks, each a background drawable paired with a text color set in
 * setTvColor.
 */
package com.talvonia.uuquan.module.order.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.CDOrderListBean

/**
 * 订单数据item2：按钮
 */
class OrderButtonAdapter(data: MutableList<CDOrderListBean.ListBean.MenuBean>) :
    BaseQuickAdapter<CDOrderListBean.ListBean.MenuBean, BaseViewHolder>(R.layout.item_button_order, data) {

    override fun convert(holder: BaseViewHolder, item: CDOrderListBean.ListBean.MenuBean) {
        val tv = holder.getView<TextView>(R.id.tv_button)
        // isStyle() wins when non-empty, otherwise isText is used; with both empty the style is
        // null.
        val style: String? = when {
            !TextUtils.isEmpty(item.isStyle()) -> item.isStyle()
            !TextUtils.isEmpty(item.isText) -> item.isText
            else -> null
        }
        // Only the exact string "true" selects the highlighted look; "false", null and any other
        // value all get the default one.
        when (style) {
            "true" -> {
                setTvColor(tv, true)
            }
            "false" -> {
                setTvColor(tv, false)
            }
            else -> {
                setTvColor(tv, false)
            }
        }
        tv.text = item.text
    }

    private fun setTvColor(tv: TextView, isStyle: Boolean) {
        tv.background = ContextCompat.getDrawable(
            context, if (isStyle) R.drawable.shape_f0f0f0_radius_max else R.drawable.shape_fe6693_radius_max
        )
        tv.setTextColor(
            ContextCompat.getColor(
                context, if (isStyle) R.color.c_fe6693 else R.color.white
            )
        )
    }
}
