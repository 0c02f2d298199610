/*
 * Binds order action buttons to a label whose text is the button title and whose color comes from
 * the button's style string.
 */
package com.talvonia.uuquan.module.order.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.OrderListBean

class DealerOrderButtonAdapter(data: MutableList<OrderListBean.ListBean.ButtonBean>) :
        BaseQuickAdapter<OrderListBean.ListBean.ButtonBean, BaseViewHolder>(R.layout.item_dealer_button_order, data) {

    override fun convert(holder: BaseViewHolder, item: OrderListBean.ListBean.ButtonBean) {
        val tv = holder.getView<TextView>(R.id.tv_button)
        // Only the exact string "true" gives c_666. "false" and every other value fall through to
        // c_fe6693.
        when (item.style) {
            "true" -> setTvColor(tv, true)
            "false" -> setTvColor(tv, false)
            else -> setTvColor(tv, false)
        }
        tv.text = item.title
    }

    /**
     * A color is set in both branches, so a recycled holder never keeps the previous row's color.
     */
    private fun setTvColor(tv: TextView, isStyle: Boolean) {
        if (isStyle) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.c_666))
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.c_fe6693))
        }
    }
}
