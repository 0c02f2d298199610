/*
 * Renders U-coin wallet history rows with the fixed item_u_coin layout, one row per list entry.
 */
package com.talvonia.uuquan.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.mine.entity.UserWalletListBean

/**
 * @describe  U币适配器
 */

class UCoinAdapter(data: MutableList<UserWalletListBean.ListBean>) : BaseQuickAdapter<UserWalletListBean.ListBean, BaseViewHolder>(R.layout.item_u_coin, data) {
    /**
     * Type and num are joined with no separator, so a type of "A" and a num of "5" show as "A5".
     */
    override fun convert(holder: BaseViewHolder, item: UserWalletListBean.ListBean) {
        holder.setText(R.id.tv_remark,item.remark)
            .setText(R.id.tv_createtime,item.createtime)
            .setText(R.id.tv_type_and_num,"${item.type}${item.num}")
    }
}
