/*
 * Binds report categories to layout_report rows. Each row shows cat_name and hosts a nested
 * vertical list built from ReportItemAdapter over the category's data_list. A tap on a nested
 * checkbox passes that entry's report_id to the checkClick callback given to the constructor.
 */
package com.talvonia.uuquan.module.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.ReportListBean

class ReportAdapter(
    data: MutableList<ReportListBean.ListBean>,
    private val checkClick: (s: String) -> Unit
) : BaseQuickAdapter<ReportListBean.ListBean, BaseViewHolder>(R.layout.layout_report, data) {
    override fun convert(holder: BaseViewHolder, item: ReportListBean.ListBean) {
        holder.setText(R.id.tv_title, item.cat_name)



        val rv = holder.getView<RecyclerView>(R.id.rv_goods_list)
        rv.layoutManager = LinearLayoutManager(context)

        val adapter = ReportItemAdapter(item.data_list)
        // Child clicks reach the listener only for view ids registered here, so the checkbox id
        // must be added before it can trigger checkClick.
        adapter.addChildClickViewIds(R.id.checkbox)
        adapter.setOnItemChildClickListener { adapter, view, position ->

            val bean = adapter.data[position] as ReportListBean.ListBean.DataListBean
            when (view.id) {
                R.id.checkbox -> {
                    checkClick.invoke(bean.report_id)
                }
            }
        }
        rv.adapter = adapter
    }
}
