/*
 * Binds the single record row from the item's bean. The info fields fill the contestant texts,
 * with both weights followed by the unit, and bean.list feeds a MyRankAdapter table headed by an
 * inserted null row, as on the check-in home rank row.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.UIHelper

/**
 * "My records": the contestant's entry (member number, name, start weight, loss, ratio, days) and
 * the list of daily weigh-ins in the ranking table.
 */
class LossWeightRecordAdapter(val activity: Activity, data: MutableList<LossWeightRecordMultiItem>) :
    BaseMultiItemQuickAdapter<LossWeightRecordMultiItem, BaseViewHolder>(data) {

    /**
     * Only top_view is registered, and convert binds every row as that layout without checking its
     * type.
     */
    init {
        addItemType(LossWeightRecordMultiItem.top_view, R.layout.layout_loss_weight_record_top)
    }

    override fun convert(holder: BaseViewHolder, item: LossWeightRecordMultiItem) {
        // A row without a bean binds nothing; a missing info shows empty texts.
        val bean = item.bean ?: return
        val info = bean.info
        holder.setText(R.id.tv_code, info?.signup_code ?: "")
        holder.setText(R.id.tv_name, info?.user_name ?: "")
        holder.setText(R.id.tv_initial_weight, "${info?.initial_weight ?: ""}斤")
        holder.setText(R.id.tv_weight_loss, "${info?.weight_loss ?: ""}斤")
        holder.setText(R.id.tv_proportion, info?.proportion ?: "")
        holder.setText(R.id.tv_days, info?.days ?: "")
        val list = bean.list
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.minimumHeight = UIHelper.getDisplayHeight() - UIHelper.dip2px(322f)
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (!ListUtils.isEmpty(list)) {
            // The header null goes in only when the first entry is non-null.
            list?.firstOrNull()?.let { list.add(0, null) }
        }
        val adapter = MyRankAdapter(list)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }
}
