/*
 * Binds each level entry to a list row, copying username, mobile and performance into three text
 * views.
 */
package com.talvonia.uuquan.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.mine.entity.PerformanceCenterBean

class PerformanceCenterAdapter(layoutResId: Int, data: MutableList<PerformanceCenterBean.SubListBean.LevelBean>) : BaseQuickAdapter<PerformanceCenterBean.SubListBean.LevelBean, BaseViewHolder>(layoutResId, data) {
    /**
     * The layout id comes from the constructor, so any layout passed in must contain these three
     * view ids.
     */
    override fun convert(holder: BaseViewHolder, item: PerformanceCenterBean.SubListBean.LevelBean) {
        holder.setText(R.id.tv_store_name,item.username)
            .setText(R.id.tv_mobile,item.mobile)
            .setText(R.id.tv_return_money,item.performance)
    }
}
