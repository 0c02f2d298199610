/*
 * Fills withdraw-record rows from share-list entries with the money description, creation time and
 * integral.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.mine.entity.ShareListBean

class WithdrawRecordAdapter(data: MutableList<ShareListBean.ListBean>) : BaseQuickAdapter<ShareListBean.ListBean, BaseViewHolder>(R.layout.item_withdraw_record, data) {
    override fun convert(holder: BaseViewHolder, item: ShareListBean.ListBean) {
        holder.setText(R.id.tv_money_desc,item.money_desc)
            .setText(R.id.tv_create_time,item.create_time)
        // The integral text is set on the looked-up TextView rather than through the holder chain,
        // which gives the same text on screen.
        val tvIntegral: TextView = holder.getView(R.id.tv_integral)
        tvIntegral.text = item.integral
    }
}
