/*
 * Binds AnchorCommissionBean.ListBean records to layout_um rows by copying five fields unchanged
 * into text views: title, order_no, pay_time, name and vedio_user_money. No formatting is applied,
 * so the time and amount display exactly as the bean holds them.
 */
package com.talvonia.uuquan.module.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.AnchorCommissionBean

class UMAdapter(data: MutableList<AnchorCommissionBean.ListBean>) : BaseQuickAdapter<AnchorCommissionBean.ListBean, BaseViewHolder>(R.layout.layout_um, data) {
    override fun convert(holder: BaseViewHolder, item: AnchorCommissionBean.ListBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_order_num, item.order_no)
        holder.setText(R.id.tv_pay_time, item.pay_time)
        holder.setText(R.id.tv_user_name, item.name)
        holder.setText(R.id.tv_vedio_user_money, item.vedio_user_money)
    }
}
