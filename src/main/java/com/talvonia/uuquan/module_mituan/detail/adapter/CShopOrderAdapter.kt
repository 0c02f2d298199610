/*
 * Shows one card per merchant in an order preview. Each card holds a nested list of that
 * merchant's goods, drawn by CShopOrderItemAdapter, plus the goods subtotal and freight. The outer
 * adapter owns the cards, and each bind hands the merchant's goods_list to a fresh inner adapter.
 */
package com.talvonia.uuquan.module_mituan.detail.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.utils.StringUtils

class CShopOrderAdapter(data: MutableList<NewSubmitPreviewBean.MchListBean>?) :
    BaseQuickAdapter<NewSubmitPreviewBean.MchListBean, BaseViewHolder>(R.layout.layout_c_shop_order, data) {
    override fun convert(holder: BaseViewHolder, item: NewSubmitPreviewBean.MchListBean) {
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerview)
        // A recycled card may still hold another merchant's list, so the layout manager and inner
        // adapter are replaced on every bind.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = CShopOrderItemAdapter(item.goods_list)

        val goods_total_price = item.goods_total_price
        // Subtotal and freight both pass through StringUtils.convert before display.
        holder.setText(R.id.tv_order_total, StringUtils.convert(goods_total_price))

        val express_price = item.express_price
        holder.setText(R.id.tv_order_freight, StringUtils.convert(express_price))
    }
}
