package com.talvonia.uuquan.module.fitness.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R

/**
 * Rows of the contest award and tutorial pages: an entry that is a picture address is shown as the
 * full-width picture, any other entry as a line of text.
 */
class LossWeightAwardAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_loss_weight_award, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val isPicture = item.startsWith("http")
        holder.setGone(R.id.iv, !isPicture)
        holder.setGone(R.id.tv, isPicture)
        if (isPicture) {
            Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.iv))
        } else {
            holder.setText(R.id.tv, item)
        }
    }
}
