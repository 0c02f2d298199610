/*
 * Each shop order row is bound with its header texts, a vertical goods list and a row of buttons
 * built from the order's menu. Every bind creates fresh inner adapters, so a recycled row keeps
 * nothing from the order it showed before. Button taps go to a listener that is given this adapter
 * and the row's order. From there it can reach fragment, function and getBaodanCancelFunction.
 */
package com.talvonia.uuquan.module.order.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.OrderRequestBean
import com.talvonia.uuquan.module.order.entity.SendGoodsRequestBean
import com.talvonia.uuquan.module.order.fragment.CDOrderFragment
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.widget.dialog.DeliverDialog

/**
 * 店铺订单列表：每行一个订单，内含商品列表和按钮列表
 *
 * The row buttons are handled by CDOrderItemChildClickListener: function sends the shipping data
 * chosen in DeliverDialog, getBaodanCancelFunction cancels a refund.
 */
class CDOrderAdapter(
    val fragment: CDOrderFragment,
    val function: (SendGoodsRequestBean, DeliverDialog.OnConfirmListener) -> Unit,
    data: MutableList<CDOrderListBean.ListBean>,
    val getBaodanCancelFunction: (OrderRequestBean) -> Unit
) : BaseQuickAdapter<CDOrderListBean.ListBean, BaseViewHolder>(R.layout.item_order, data) {

    override fun convert(holder: BaseViewHolder, item: CDOrderListBean.ListBean) {
        holder.setText(R.id.tv_order_no, "订单号：${item.order_no}")
        holder.setText(R.id.tv_status, item.now_order_desc)
        // total_price is formatted through StringUtils.convert, the same helper the other order
        // lists use.
        holder.setText(R.id.tv_total_price, StringUtils.convert(item.total_price))

        val rv = holder.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = OrderGoodsAdapter(item.goods_list)

        val rvButton = holder.getView<RecyclerView>(R.id.rv_button)
        // The reversed horizontal layout draws the buttons from the right edge, so the first menu
        // entry sits rightmost.
        rvButton.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        val buttonAdapter = OrderButtonAdapter(item.menu)
        buttonAdapter.addChildClickViewIds(R.id.tv_button)
        // The listener is built with this row's item at bind time, so a tap acts on the order the
        // row shows.
        buttonAdapter.setOnItemChildClickListener(CDOrderItemChildClickListener(this, item))
        rvButton.adapter = buttonAdapter
    }
}
