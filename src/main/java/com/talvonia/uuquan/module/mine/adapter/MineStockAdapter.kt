/*
 * Binds stock items to rows whose layout is chosen by the caller, showing the goods name and the
 * count after a "×" sign.
 */
package com.talvonia.uuquan.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.mine.entity.MineStockBean

/**
 *
 * @描述 我的库存  列表 Adapter
 *
 */
class MineStockAdapter(layoutResId: Int, item: MutableList<MineStockBean.ListBean>) : BaseQuickAdapter<MineStockBean.ListBean, BaseViewHolder>(layoutResId, item) {

    override fun convert(holder: BaseViewHolder, item: MineStockBean.ListBean) {
        holder.setText(R.id.tv_goods_name, item.goods_name)
        // Example: num "3" is shown as "×3"; %s prints whatever num holds.
        val num = String.format("×%s", item.num)
        holder.setText(R.id.tv_num, num)
    }
}
