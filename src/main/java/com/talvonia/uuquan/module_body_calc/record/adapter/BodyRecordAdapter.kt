package com.talvonia.uuquan.module_body_calc.record.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module_body_calc.record.entity.BodyRecordInfo

/**
 * 记录 - 列表: one weighing per row. A row whose card_to_loss is "1" shows its button, and a tap
 * on it hands the record id to listener (create_to_bodyfat).
 */
class BodyRecordAdapter(
    layoutResId: Int,
    data: MutableList<BodyRecordInfo.ListBean>,
    internal val listener: (String) -> Unit
) : BaseQuickAdapter<BodyRecordInfo.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: BodyRecordInfo.ListBean) {
        holder.setText(R.id.tv_weight, item.weight ?: "")
            .setText(R.id.tv_bmi, item.bmi ?: "")
            .setText(R.id.tv_time, item.create_time ?: "")
            .setText(R.id.tv_day, item.day_num ?: "")
        val button = holder.getView<TextView>(R.id.tv_button)
        if (item.card_to_loss == "1" && !item.button.isNullOrEmpty()) {
            button.visibility = TextView.VISIBLE
            button.text = item.button
            button.setOnClickListener(BodyRecordClickListener(item, this, holder))
        } else {
            button.visibility = TextView.GONE
            button.setOnClickListener(null)
        }
    }
}
