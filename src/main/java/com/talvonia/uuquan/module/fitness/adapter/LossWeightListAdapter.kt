/*
 * Binds weight-loss cards, laying each row out by its code string. "0" and "1" show the side
 * titles and the divider. "2" hides them and styles the button as a pink outline. "3" hides them.
 * "4" shows only the left title plus a tv_code4 link built from right_title. Before the code is
 * applied, the title and the button are reset to their plain state.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean

class LossWeightListAdapter(data: MutableList<LossWeightIndexBean.Card>) :
    BaseQuickAdapter<LossWeightIndexBean.Card, BaseViewHolder>(R.layout.item_loss_weight_list, data) {

    override fun convert(holder: BaseViewHolder, item: LossWeightIndexBean.Card) {

        val vLine = holder.getView<View>(R.id.v_line)
        val tvLeftTitle = holder.getView<TextView>(R.id.tv_left_title)
        val tvRightTitle = holder.getView<TextView>(R.id.tv_right_title)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvButton = holder.getView<TextView>(R.id.tv_button)

        tvLeftTitle.text = item.left_title
        tvRightTitle.text = item.right_title
        tvTitle.text = item.title
        // A recycled row may come from a code "4" or "2" card, so the title and the button's
        // look start again from the layout's.
        tvTitle.visibility = View.VISIBLE
        tvButton.setTextColor(ContextCompat.getColor(context, R.color.c_333))
        tvButton.background = null
        // An empty button label makes the button INVISIBLE, so it still takes its space in the
        // row.
        if (item.button.isEmpty()) {
            tvButton.visibility = View.INVISIBLE
        } else {
            tvButton.visibility = View.VISIBLE
            tvButton.text = item.button
        }
        // tv_code4 只在 code 为 4 时显示
        holder.setGone(R.id.tv_code4, item.code != "4")

        // Sets the same visibility on the left title, the right title and the divider.
        val v = { show: Int ->
            tvLeftTitle.visibility = show
            tvRightTitle.visibility = show
            vLine.visibility = show
        }
        when (item.code) {
            "0" -> {
                v(View.VISIBLE)
            }
            "1" -> {
                v(View.VISIBLE)
            }
            "2" -> {
                // Code "2" is the only case that colours the button and gives it an outlined
                // background; the other codes keep the reset plain look.
                v(View.GONE)
                tvButton.setTextColor(
                    ContextCompat.getColor(context, R.color.c_fe6693)
                )
                tvButton.background = ContextCompat.getDrawable(
                    context, R.drawable.shape_stroke_fb316c_radius_max
                )
            }
            "3" -> {
                v(View.GONE)
            }
            "4" -> {
                tvLeftTitle.visibility = View.VISIBLE
                // INVISIBLE keeps the right title's space while its text moves into tv_code4. For
                // example, a right_title of "Day 3" shows "Day 3 > >".
                tvRightTitle.visibility = View.INVISIBLE
                tvTitle.visibility = View.GONE
                tvButton.visibility = View.GONE
                vLine.visibility = View.GONE
                holder.setText(R.id.tv_code4, "${item.right_title} > >")
            }
        }

    }
}
