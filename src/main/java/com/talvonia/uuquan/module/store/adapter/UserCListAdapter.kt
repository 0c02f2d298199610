/*
 * Binds each sort-option row to one text view, showing its title in the highlight color when
 * isSelect is true and in grey otherwise. A selection change therefore shows only after the item's
 * flag is changed and the row is bound again.
 */
package com.talvonia.uuquan.module.store.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.store.entity.UserCListBean

class UserCListAdapter(data: MutableList<UserCListBean.OrderbyBean>) :
    BaseQuickAdapter<UserCListBean.OrderbyBean, BaseViewHolder>(R.layout.item_user_c_list, data) {
    override fun convert(holder: BaseViewHolder, item: UserCListBean.OrderbyBean) {

        holder.getView<TextView>(R.id.tv).apply {
            if (item.isSelect) {
                setTextColor(ContextCompat.getColor(this@UserCListAdapter.context, R.color.c_fe6693))
            } else {
                setTextColor(ContextCompat.getColor(this@UserCListAdapter.context, R.color.c_666))
            }
            text = item.title
        }
    }
}
