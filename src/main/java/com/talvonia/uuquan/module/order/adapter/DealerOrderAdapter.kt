/*
 * Each dealer order row is bound with its order number, creation time, status, item count and
 * goods price. Below these come a vertical goods list and a right-anchored button row. The inner
 * adapters are recreated on every bind. The button listener closes over this row's item, so a tap
 * acts on the order shown at bind time and chooses its action by the tapped button's model value.
 */
package com.talvonia.uuquan.module.order.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.OrderListBean
import com.talvonia.uuquan.utils.StringUtils

/**
 * 经销商订货订单列表：每行一个订单，内含商品列表和按钮列表
 *
 * A button whose model is "pay" hands the order id and its pay type to getOrderPay; "cancel"
 * hands the order id to getOrderCancel. Other models do nothing.
 */
class DealerOrderAdapter(
    data: MutableList<OrderListBean.ListBean>,
    private val getOrderPay: (id: String, type: String) -> Unit,
    private val getOrderCancel: (id: String) -> Unit
) : BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder>(R.layout.item_dealer_order, data) {

    override fun convert(holder: BaseViewHolder, item: OrderListBean.ListBean) {
        holder.setText(R.id.tv_order_no, "订单编号：${item.orderno}")
        holder.setText(R.id.tv_ordertime, "创建时间：${item.ordertime}")
        holder.setText(R.id.tv_status, item.status)
        // total is the item count, so 3 shows as 共3件.
        holder.setText(R.id.tv_goods_total_num, "共${item.total}件")
        // The row shows goodsprice through StringUtils.convert.
        holder.setText(R.id.tv_goods_total_price, StringUtils.convert(item.goodsprice))

        val rvGoods = holder.getView<RecyclerView>(R.id.rv_goods)
        rvGoods.layoutManager = LinearLayoutManager(context)
        rvGoods.adapter = DealerOrderGoodsAdapter(item.goods)

        val rvButton = holder.getView<RecyclerView>(R.id.rv_button)
        // The reversed horizontal layout puts the first button at the right end of the row.
        rvButton.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        val buttonAdapter = DealerOrderButtonAdapter(item.button)
        buttonAdapter.addChildClickViewIds(R.id.tv_button)
        buttonAdapter.setOnItemChildClickListener { adapter, _, position ->
            val button = adapter.data[position] as OrderListBean.ListBean.ButtonBean
            when (button.model) {
                "pay" -> getOrderPay(item.id, item.type)
                "cancel" -> getOrderCancel(item.id)
            }
        }
        rvButton.adapter = buttonAdapter
    }
}
