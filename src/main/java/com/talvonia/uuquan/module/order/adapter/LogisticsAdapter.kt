/*
 * Renders tracking entries as a vertical timeline, where each row shows a station text and a time
 * beside a dot with connecting lines above and below. The row's adapter position decides which
 * line is hidden and whether the dot and bottom margin take the final-row look. Every bind first
 * restores the plain look, so recycled rows do not carry the end styling.
 */
package com.talvonia.uuquan.module.order.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.ExpressLogisticsBean
import com.talvonia.uuquan.utils.UIHelper

class LogisticsAdapter(data: MutableList<ExpressLogisticsBean.TracesBean>?) :
        BaseQuickAdapter<ExpressLogisticsBean.TracesBean, BaseViewHolder>(R.layout.item_logistics, data) {
    override fun convert(holder: BaseViewHolder, item: ExpressLogisticsBean.TracesBean) {
        val topLine = holder.getView<View>(R.id.v_top_line)
        val bottomLine = holder.getView<View>(R.id.v_bottom_line)
        val iv = holder.getView<ImageView>(R.id.iv_circle)
        // The position is read from the holder rather than passed in. It is compared with 0 and
        // with data.size - 1 to find the end rows.
        val adapterPosition = holder.adapterPosition
        // The first row hides the line above its dot. The last row hides the line below, uses the
        // shape_58a86c_circle dot and adds a 10dp bottom margin. A recycled row starts from the
        // plain look.
        topLine.visibility = View.VISIBLE
        bottomLine.visibility = View.VISIBLE
        iv.background = ContextCompat.getDrawable(context, R.drawable.shape_e6e6e6_circle)
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin = 0
        // Because this is an else-if, a list with a single entry takes only the first-row branch.
        // Its top line is hidden, but the bottom line, the e6e6e6 dot and the zero margin stay.
        if (adapterPosition == 0){
            topLine.visibility = View.INVISIBLE
        }else if (adapterPosition == data.size-1){
            bottomLine.visibility = View.INVISIBLE
            // The margin change below writes into the item's existing layout params object, so it
            // lasts until the reset at the top of the next bind.
            iv.background = ContextCompat.getDrawable(context, R.drawable.shape_58a86c_circle)
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply { bottomMargin = UIHelper.dip2px(10F) }
        }
        // Station and time text are bound for every row, whatever its position.
        holder.setText(R.id.tv_accept_station,item.acceptStation)
        holder.setText(R.id.tv_accept_time,item.acceptTime)
    }
}
