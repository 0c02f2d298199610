/*
 * Binds one batch-managed order per row with a selection checkbox, order details, a nested goods
 * list and action buttons. What is shown depends on the status passed to the constructor. In
 * "pending" mode the checkbox is visible and the new handling number and status label are hidden;
 * otherwise it is the reverse. Checkbox taps update the bound item and notify OnCheckListener,
 * while "pay" button taps go to cspayFunction.
 */
package com.talvonia.uuquan.module.order.adapter

import android.widget.CheckBox
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.BatchManageOrderBean
import com.talvonia.uuquan.module_mituan.order.adapter.BatchButtonListAdapter
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.decoration.GridItemDecoration

class BatchManageOrderAdapter(data: MutableList<BatchManageOrderBean.ListBean>,
                              private val mStatus: String?,
                              private val listener: OnCheckListener,
                              private val cspayFunction: (MtOrderRequestBean) -> Unit
) : BaseQuickAdapter<BatchManageOrderBean.ListBean, BaseViewHolder>(R.layout.item_batch_manage_order, data) {
    override fun convert(holder: BaseViewHolder, item: BatchManageOrderBean.ListBean) {

        val cb = holder.getView<CheckBox>(R.id.checkbox)
        // The checkbox is restored from the item on each bind. Because a click listener is used
        // rather than a change listener, this assignment does not notify the listener.
        cb.isChecked = item.isCheck
        cb.setOnClickListener {
            // The item is updated before the listener runs, so the listener sees the new selection
            // state.
            item.isCheck = cb.isChecked
            listener.itemClick(item.id)
        }
        holder.setText(R.id.tv_initiator, "发起人：${item.mobile}  ${item.nickname}")
        holder.setText(R.id.tv_order_num, "订单号：${item.order_no}")
        holder.setText(R.id.tv_create_time, "创建时间：${item.add_time}")
        holder.setText(R.id.tv_goods_total_num, item.goods_num)
        holder.setText(R.id.tv_amount, StringUtils.convert2Bold(item.price))
        // The comparison is null-safe: a null mStatus counts as not pending, which hides the
        // checkbox and shows the new handling number.
        holder.setGone(R.id.checkbox, !"pending".equals(mStatus))
        holder.setGone(R.id.tv_next_mtunorder_no, "pending".equals(mStatus))
        holder.setText(R.id.tv_next_mtunorder_no, String.format("新处理订单号：%s", item.next_mtunorder_no))

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_list2)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = BatchOrderGoodsItemAdapter(item.order_detail)

        holder.setText(R.id.tv_order_status, item.status)
        // The status label is hidden when the status is empty or in pending mode. Its color and
        // border are reapplied on every bind.
        holder.setGone(R.id.tv_order_status, TextUtils.isEmpty(item.status) || "pending".equals(mStatus))
        holder.setTextColor(R.id.tv_order_status, ContextCompat.getColor(context, R.color.c_fe6693))
        holder.setBackgroundResource(R.id.tv_order_status, R.drawable.shape_stroke_fe6693_radius_2)

        //操作按钮
        holder.setGone(R.id.rv_button, ListUtils.isEmpty(item.button))
        if (!ListUtils.isEmpty(item.button)) {
            val rvButton = holder.getView<RecyclerView>(R.id.rv_button)
            // There is one grid column per button, and the empty check above keeps the span count
            // at least 1.
            rvButton.layoutManager = GridLayoutManager(context, item.button.size)
            // recycled holders already carry the decoration
            if (rvButton.itemDecorationCount == 0) {
                rvButton.addItemDecoration(GridItemDecoration.Builder(context)
                    .setVerticalSpan(1f)
                    .setVerticalMargin(UIHelper.dip2px(8f))
                    .setColorResource(R.color.c_line)
                    .setShowLastLine(false)
                    .build())
            }
            val buttonListAdapter = BatchButtonListAdapter(R.layout.item_order_button_list, item.button)
            buttonListAdapter.addChildClickViewIds(R.id.tv)
            buttonListAdapter.setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.data[position] as BatchManageOrderBean.ButtonBean
                // Unlike the audit list, payment is requested with the previous handling id and
                // the next handling number rather than this order's own id.
                val requestBean = MtOrderRequestBean().also {
                    it.id = item.last_mtunorder_id
                    it.order_number = item.next_mtunorder_no

                }
                when (bean.model) {
                    "pay" -> {
                        cspayFunction(requestBean)
                    }
                }

            }
            rvButton.adapter = buttonListAdapter
        }
    }

    /**
     * Receives the id of an order whose checkbox was tapped, after its isCheck has already been
     * updated.
     */
    interface OnCheckListener {
        fun itemClick(id: String)
    }
}
