/*
 * Binds each order detail of a batch record as a goods row with a name, a bold price and a
 * quantity. Both batch order adapters nest it inside their rows.
 */
package com.talvonia.uuquan.module.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean
import com.talvonia.uuquan.utils.StringUtils

class BatchOrderGoodsItemAdapter(data: MutableList<MtOrderBean.OrderDetailBean>)
    : BaseQuickAdapter<MtOrderBean.OrderDetailBean, BaseViewHolder>(R.layout.item_mt_order_goods, data) {

    override fun convert(holder: BaseViewHolder, item: MtOrderBean.OrderDetailBean) {
        // A null goods_info passes a null name instead of throwing.
        holder.setText(R.id.tv_goods_name, item.goods_info?.name)
        holder.setText(R.id.tv_price, StringUtils.convert2Bold(item.price))
        holder.setText(R.id.tv_num, "×${item.num}")
    }
}
