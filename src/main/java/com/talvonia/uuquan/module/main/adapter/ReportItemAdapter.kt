/*
 * Binds DataListBean entries to layout_report_item rows, each a single CheckBox whose text is
 * report_name.
 */
package com.talvonia.uuquan.module.main.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.ReportListBean

class ReportItemAdapter(data: MutableList<ReportListBean.ListBean.DataListBean>) : BaseQuickAdapter<ReportListBean.ListBean.DataListBean, BaseViewHolder>(R.layout.layout_report_item, data) {
    override fun convert(holder: BaseViewHolder, item: ReportListBean.ListBean.DataListBean) {
        val cb = holder.getView<CheckBox>(R.id.checkbox)
        cb.text = item.report_name
        // The checked state comes from isCheck on every bind, so a recycled box never keeps the
        // previous entry's tick.
        cb.isChecked = item.isCheck
    }
}
