/*
 * Binds each saved address to one row, with an initial badge, name, phone, one-line address and a
 * default marker. Every value comes from the row's ListBean.
 */
package com.talvonia.uuquan.module_mituan.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddressBean

class CShopAddressAdapter(data: MutableList<CShopAddressBean.ListBean>) :
    BaseQuickAdapter<CShopAddressBean.ListBean, BaseViewHolder>(R.layout.item_c_shop_address, data) {
    override fun convert(holder: BaseViewHolder, item: CShopAddressBean.ListBean) {
        val name = item.name
        // The badge shows the first character of the name: "Lee" gives "L", and an empty name
        // gives an empty badge.
        holder.setText(R.id.tv_surname, name.take(1))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.phone, item.mobile)
        holder.setText(R.id.tv_address, "${item.province} ${item.city} ${item.district} ${item.detail}")
        // The default label is visible only when is_default is exactly "1". Any other value hides
        // it.
        holder.setGone(R.id.tv_default, item.is_default != "1")
    }
}
