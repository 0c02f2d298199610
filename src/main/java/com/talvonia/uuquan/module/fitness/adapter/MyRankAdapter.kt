/*
 * Binds the ranking table rows, each filled with rank, name, initial weight, daily weight, loss
 * and proportion. A null item is skipped, so that row keeps the header text from its layout. This
 * is how LossWeightDailyAdapter shows the header. Every field uses 12sp text; the rank is bold
 * grey and the other fields are dark.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean

/**
 * 排行榜
 */
class MyRankAdapter(data: MutableList<LossWeightIndexBean.RankListBean?>?) :
    BaseQuickAdapter<LossWeightIndexBean.RankListBean?, BaseViewHolder>(R.layout.item_rank_view, data) {

    override fun convert(holder: BaseViewHolder, item: LossWeightIndexBean.RankListBean?) {

        // The null entry that LossWeightDailyAdapter inserts at position 0 ends here, before any
        // text is set.
        if(item == null){
            return
        }
        val colorBlack = ContextCompat.getColor(context, R.color.c_333)

        // 卡片布局
        holder.setBackgroundColor(R.id.cl_contain, ContextCompat.getColor(context, R.color.transparent))

        // 控件
        val tvRank = holder.getView<TextView>(R.id.tv_rank)
        val tvUserName = holder.getView<TextView>(R.id.tv_user_name)
        val tvInitialWeight = holder.getView<TextView>(R.id.tv_initial_weight)
        val tvEverydayWeight = holder.getView<TextView>(R.id.tv_everyday_weight)
        val tvWeightLoss = holder.getView<TextView>(R.id.tv_weight_loss)
        val tvProportion = holder.getView<TextView>(R.id.tv_proportion)

        tvRank.typeface = Typeface.DEFAULT_BOLD

        setText(
            tvRank,
            item.rank,
            ContextCompat.getColor(context, R.color.c_666)
        )
        setText(
            tvUserName,
            item.user_name,
            colorBlack
        )
        setText(
            tvInitialWeight,
            item.initial_weight,
            colorBlack
        )
        setText(
            tvEverydayWeight,
            item.everyday_weight,
            colorBlack
        )
        setText(
            tvWeightLoss,
            item.weight_loss,
            colorBlack
        )
        setText(
            tvProportion,
            item.proportion,
            colorBlack
        )

        // 最后一行不显示分割线
        holder.setVisible(R.id.v_line, holder.adapterPosition != data.size - 1)

    }

    /**
     * Every field takes a non-null String. The size is set in sp through TextView.textSize.
     */
    private fun setText(textView: TextView, text: String, tvColor: Int) {
        textView.text = text
        textView.textSize = 12f
        textView.setTextColor(tvColor)
    }

}
