/*
 * Binds VedioMessageBean.ListBean messages to layout_my_fine_message rows, showing titile,
 * content, and addtime passed through DateUtils.timeStamp2Date with the pattern "yyyy-MM-dd".
 */
package com.talvonia.uuquan.module.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.VedioMessageBean
import com.talvonia.uuquan.utils.DateUtils
import com.talvonia.uuquan.utils.UIHelper
import androidx.recyclerview.widget.RecyclerView

class MyFineMessageAdapter(data: MutableList<VedioMessageBean.ListBean>) : BaseQuickAdapter<VedioMessageBean.ListBean, BaseViewHolder>(R.layout.layout_my_fine_message, data) {
    override fun convert(holder: BaseViewHolder, item: VedioMessageBean.ListBean) {
        // Only adapter position 0 gets a 10dp top margin; other rows set 0dp explicitly so a
        // recycled first-row view loses its gap.
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder.adapterPosition < 1)
            lp.topMargin = UIHelper.dip2px(10f)
        else
            lp.topMargin = UIHelper.dip2px(0f)

        holder.setText(R.id.tv_title, item.titile)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_add_time, DateUtils.timeStamp2Date(item.addtime, "yyyy-MM-dd"))
    }
}
