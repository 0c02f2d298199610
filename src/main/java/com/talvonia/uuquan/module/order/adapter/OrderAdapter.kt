/*
 * Each row of the user's order list is bound with the same layout as the shop order list: header
 * texts, a goods list, and a reversed horizontal row of menu buttons. The constructor callbacks
 * are exposed again as cancelOrderFunction and confirmFunction. The button listener can only call
 * them through those properties. Each bind builds new inner adapters, so a recycled row shows only
 * its current order.
 */
package com.talvonia.uuquan.module.order.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.fragment.OrderFragment
import com.talvonia.uuquan.utils.StringUtils

/**
 * 我的订单列表：每行一个订单，内含商品列表和按钮列表
 *
 * The row buttons are handled by OrderItemChildClickListener, which reaches the fragment and the
 * two request callbacks through this adapter.
 */
class OrderAdapter(
    val fragment: OrderFragment,
    data: MutableList<CDOrderListBean.ListBean>,
    onRevokeClickCallBack: (String) -> Unit,
    onConfirmClickCallBack: (String) -> Unit
) : BaseQuickAdapter<CDOrderListBean.ListBean, BaseViewHolder>(R.layout.item_order, data) {

    /**
     * 取消订单 (order id)
     */
    val cancelOrderFunction: (String) -> Unit = onRevokeClickCallBack

    /**
     * 确认收货 (order id)
     */
    val confirmFunction: (String) -> Unit = onConfirmClickCallBack

    override fun convert(holder: BaseViewHolder, item: CDOrderListBean.ListBean) {
        holder.setText(R.id.tv_order_no, "订单号：${item.order_no}")
        holder.setText(R.id.tv_status, item.now_order_desc)
        holder.setText(R.id.tv_total_price, StringUtils.convert(item.total_price))

        val rv = holder.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = OrderGoodsAdapter(item.goods_list)

        val rvButton = holder.getView<RecyclerView>(R.id.rv_button)
        // The reversed layout puts the first menu button at the right end of the row.
        rvButton.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        val buttonAdapter = OrderButtonAdapter(item.menu)
        buttonAdapter.addChildClickViewIds(R.id.tv_button)
        // The listener receives this row's item at bind time, so a tap works on the order the row
        // is showing.
        buttonAdapter.setOnItemChildClickListener(OrderItemChildClickListener(this, item))
        rvButton.adapter = buttonAdapter
    }
}
