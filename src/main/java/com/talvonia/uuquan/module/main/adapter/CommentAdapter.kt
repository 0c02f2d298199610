/*
 * Binds each comment entry from UserContentListBean into a layout_comment row of a RecyclerView.
 * Each row shows the commenter's nickname, a fixed caption, the display time, a circle-cropped
 * avatar and a cover image. Glide loads both images asynchronously over grey placeholders, while
 * the row's top margin depends on its adapter position.
 */
package com.talvonia.uuquan.module.main.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.UserContentListBean
import com.talvonia.uuquan.utils.UIHelper

class CommentAdapter (data: MutableList<UserContentListBean.ListBean>) :
    BaseQuickAdapter<UserContentListBean.ListBean, BaseViewHolder>(R.layout.layout_comment, data) {

    override fun convert(holder: BaseViewHolder, item: UserContentListBean.ListBean) {
        val head = holder.itemView
        val layoutParams = head.layoutParams as RecyclerView.LayoutParams

        // Only the first row gets a 12dp gap above it; the else branch sets 0 explicitly because a
        // recycled holder may still carry the 12dp margin from an earlier first-row binding.
        if (holder.adapterPosition == 0) {
            layoutParams.topMargin = UIHelper.dip2px(12f)
        } else {
            layoutParams.topMargin = UIHelper.dip2px(0f)
        }

        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_title, "评论了你的作品")
        holder.setText(R.id.tv_add_time, item.time_show)

        Glide.with(context)
            .load(item.avatar)
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.shape_e6e6e6_circle))
            .into(holder.getView<ImageView>(R.id.iv_head_icon))

        Glide.with(context)
            .load(item.cover_url)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
            .into(holder.getView<ImageView>(R.id.iv_cover))
    }

}
