/*
 * Binds earning records to item_earn_record rows. It shows money description, order number, time,
 * nickname and level, and hides the last three when the level name is "粉丝". It also colors the
 * integral value and adds a sign to it by whether the value holds a minus.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.mine.entity.ShareListBean

/**
 *
 * @描述 收益记录Adapter
 *
 */
class EarnRecordAdapter(data: MutableList<ShareListBean.ListBean>) : BaseQuickAdapter<ShareListBean.ListBean, BaseViewHolder>(R.layout.item_earn_record, data) {

    override fun convert(holder: BaseViewHolder, item: ShareListBean.ListBean) {
        holder.setText(R.id.tv_money_desc, item.money_desc)
        holder.setText(R.id.tv_order_no, item.order_no)
        holder.setText(R.id.tv_create_time, item.create_time)
        holder.setText(R.id.tv_user_nickname, item.user_nickname)
        holder.setText(R.id.tv_uu_level_name, item.uu_level_name)
        // These three views are hidden or shown on every bind, so a recycled row never keeps a
        // state left by an earlier record.
        holder.setGone(R.id.tv_create_time, TextUtils.equals("粉丝", item.uu_level_name))
        holder.setGone(R.id.tv_uu_level_name, TextUtils.equals("粉丝", item.uu_level_name))
        holder.setGone(R.id.tv_user_nickname, TextUtils.equals("粉丝", item.uu_level_name))


        val tvIntegral = holder.getView(R.id.tv_integral) as TextView
        // Example: "-5" is shown as is in c_1dae3b; "5" becomes "+5" in c_fe6693. Any "-" in the
        // text counts, not only a leading one.
        if (item.integral.contains("-")) {
            tvIntegral.setTextColor(ContextCompat.getColor(context, R.color.c_1dae3b))
            tvIntegral.text = item.integral
        } else {
            tvIntegral.setTextColor(ContextCompat.getColor(context, R.color.c_fe6693))
            tvIntegral.text = "+${item.integral}"
        }
    }
}
