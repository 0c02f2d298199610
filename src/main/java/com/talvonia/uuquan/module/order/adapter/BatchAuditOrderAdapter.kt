/*
 * Binds one batch audit record per row: reviewer, handling number, time, goods count, bold amount,
 * an optional superior status and subtitle, a nested goods list and a row of action buttons. Each
 * bind builds a fresh goods adapter and a fresh button adapter for the record. The only things
 * rows share are the two callbacks passed in. Button taps are routed by the button's model string
 * to those callbacks.
 */
package com.talvonia.uuquan.module.order.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.BatchManageOrderBean
import com.talvonia.uuquan.module.order.entity.UnOrderPlistBean
import com.talvonia.uuquan.module_mituan.order.adapter.BatchButtonListAdapter
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.decoration.GridItemDecoration

class BatchAuditOrderAdapter(data: MutableList<UnOrderPlistBean.ListBean>,
                             private val cspayFunction: (MtOrderRequestBean) -> Unit,
                             private val showInfoFunction: (id: String) -> Unit)
    : BaseQuickAdapter<UnOrderPlistBean.ListBean, BaseViewHolder>(R.layout.item_batch_audit_order, data) {

    override fun convert(holder: BaseViewHolder, item: UnOrderPlistBean.ListBean) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The first row gets a 10dp top margin and every other row is reset to 0, so a recycled
        // holder that once sat at position 0 does not keep the gap.
        layoutParams.topMargin = if (holder.adapterPosition == 0) UIHelper.dip2px(10f) else 0

        holder.setText(R.id.tv_verifier, "审核人：${item.mobile}  ${item.nickname}")
        holder.setText(R.id.tv_order_num, "处理单号：${item.mtunorder_no}")
        holder.setText(R.id.tv_create_time, "创建时间：${item.add_time}")
        holder.setText(R.id.tv_goods_total_num, item.goods_num)
        holder.setText(R.id.tv_amount, StringUtils.convert2Bold(item.price))
        // The status is prefixed with 上级, and the view is hidden whenever the status is null or
        // empty.
        holder.setText(R.id.tv_order_status, "上级${item.status}")
        holder.setGone(R.id.tv_order_status, TextUtils.isEmpty(item.status))
        holder.setText(R.id.tv_subtitle, item.subtitle)
        holder.setGone(R.id.tv_subtitle, TextUtils.isEmpty(item.subtitle))

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_list2)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = BatchOrderGoodsItemAdapter(item.order_detail)


        //操作按钮
        holder.setGone(R.id.rv_button, ListUtils.isEmpty(item.button))
        if (!ListUtils.isEmpty(item.button)) {
            val rvButton = holder.getView<RecyclerView>(R.id.rv_button)
            // One span per button puts all buttons in a single row, so three buttons give three
            // columns. The empty check above keeps the span count at least 1.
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
                // The request carries this record's id and handling number. The lambda captures
                // the bound item, so it always refers to the row it was built for.
                val requestBean = MtOrderRequestBean().also {
                    it.id = item.id
                    it.order_number = item.mtunorder_no

                }
                // Only "pay" and "showInfo" are handled, and taps on buttons with any other model
                // do nothing.
                when (bean.model) {
                    "pay" -> {
                        cspayFunction(requestBean)
                    }
                    "showInfo" -> {
                        showInfoFunction(item.id)
                    }
                }

            }
            rvButton.adapter = buttonListAdapter
        }
    }
}
