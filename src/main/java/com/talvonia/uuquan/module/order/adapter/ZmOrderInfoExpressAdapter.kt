/*
 * Lists an order's express shipments, one row per ExpressBean, showing expcom and expsn as given
 * with no formatting; an empty list shows no rows.
 */
package com.talvonia.uuquan.module.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.ZmOrderInfoBean

class ZmOrderInfoExpressAdapter(data: MutableList<ZmOrderInfoBean.ExpressBean>) :
    BaseQuickAdapter<ZmOrderInfoBean.ExpressBean, BaseViewHolder>(R.layout.item_zmorder_info_express, data) {

    override fun convert(holder: BaseViewHolder, item: ZmOrderInfoBean.ExpressBean) {
        holder.setText(R.id.tv_expcom, item.expcom)
        holder.setText(R.id.tv_expsn, item.expsn)
    }
}
