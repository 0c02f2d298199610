/*
 * Binds label entries as text tabs and colors the selected one differently from the rest.
 */
package com.talvonia.uuquan.module.order.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsBean

class MineOrderGoodsTitlesAdapter(data: MutableList<MineOrderGoodsBean.LabelBean>) :
        BaseQuickAdapter<MineOrderGoodsBean.LabelBean, BaseViewHolder>(R.layout.item_user_c_list, data) {
    override fun convert(holder: BaseViewHolder, item: MineOrderGoodsBean.LabelBean) {
        val tv = holder.getView<TextView>(R.id.tv)
        // Both branches set a color, so once rows are rebound, the previously selected tab goes
        // back to c_666 and the newly selected one turns c_fe6693.
        if (item.isSelect()) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.c_fe6693))
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.c_666))
        }
        tv.text = item.title
    }
}
