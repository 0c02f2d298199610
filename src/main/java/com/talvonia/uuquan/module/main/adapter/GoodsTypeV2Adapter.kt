/*
 * Binds UUCatGoodsListLevelBean entries into item_goods_type_v2 grid cells with the same
 * position-based margins: a 10dp top margin on positions 0 and 1, and 10dp/5dp side gutters chosen
 * by parity. Each cell shows a name, a price label and a cover loaded by Glide. It also shows a
 * profit hint driven by an agent flag that the adapter holds. setIsAgent only stores that flag, so
 * rows already on screen change only when they are bound again.
 */
package com.talvonia.uuquan.module.main.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.UUCatGoodsListLevelBean
import com.talvonia.uuquan.utils.UIHelper

class GoodsTypeV2Adapter(data: MutableList<UUCatGoodsListLevelBean.ListBean>) :
    BaseQuickAdapter<UUCatGoodsListLevelBean.ListBean, BaseViewHolder>(R.layout.item_goods_type_v2, data) {

    /**
     * The agent flag that convert reads on every bind; no value but "0" shows the profit hint.
     */
    private var is_agent: String = ""

    fun setIsAgent(is_agent: String) {
        this.is_agent = is_agent
    }

    override fun convert(holder: BaseViewHolder, item: UUCatGoodsListLevelBean.ListBean) {
        val head = holder.itemView
        val layoutParams = head.layoutParams as RecyclerView.LayoutParams

        layoutParams.topMargin = if (holder.adapterPosition <= 1) UIHelper.dip2px(10f) else 0

        if (holder.adapterPosition % 2 == 0) {
            layoutParams.leftMargin = UIHelper.dip2px(10f)
            layoutParams.rightMargin = UIHelper.dip2px(5f)
        } else {
            layoutParams.leftMargin = UIHelper.dip2px(5f)
            layoutParams.rightMargin = UIHelper.dip2px(10f)
        }

        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_price, "自购价 ¥${item.price}")

        Glide.with(context)
            .load(item.cover_pic)
            .into(holder.getView<ImageView>(R.id.iv_cover))

        val tv_goods_max_profit = holder.getView<TextView>(R.id.tv_goods_max_profit)

        // profit hint is shown only when is_agent is "0"
        holder.setGone(R.id.tv_goods_max_profit, is_agent != "0")

        // The hint text is written only in the visible case, using goods_max_profit as it stands.
        if (is_agent == "0") {
            tv_goods_max_profit.text = "分享赚${item.goods_max_profit}元"
        }
    }

}
