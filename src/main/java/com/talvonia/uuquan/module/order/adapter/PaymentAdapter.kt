/*
 * Binds each price line of a payment summary: the title as given and the total as formatted text.
 */
package com.talvonia.uuquan.module.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.getNoMoreThanTwoDigits
import com.talvonia.uuquan.module.order.entity.OrderPayPriceBean
import com.talvonia.uuquan.utils.StringUtils

class PaymentAdapter(data: MutableList<OrderPayPriceBean.OrderPriceBean>) :
    BaseQuickAdapter<OrderPayPriceBean.OrderPriceBean, BaseViewHolder>(R.layout.item_payment, data) {

    override fun convert(holder: BaseViewHolder, item: OrderPayPriceBean.OrderPriceBean) {
        holder.setText(R.id.tv_title, item.title)
        // The total passes through getNoMoreThanTwoDigits before StringUtils.convert, the
        // formatter also used for goods prices in OrderGoodsAdapter.
        holder.setText(R.id.tv_total, StringUtils.convert(item.total.getNoMoreThanTwoDigits()))
    }
}
