/*
 * Binds follow-list entries into layout_fans rows for two list modes chosen by the constructor's
 * index: 0 for the followed list and 1 for the fans list. Each row shows an avatar, a display name
 * and a follow-state label. The label's text comes from the item's is_follow string, and in mode 1
 * so do its stroke background and text colour. The divider is hidden in mode 0 and shown
 * otherwise.
 */
package com.talvonia.uuquan.module.main.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.FollowListBean
import com.talvonia.uuquan.utils.UIHelper

/**
 * index selects the list mode read in convert; any value other than 0 or 1 leaves the follow label
 * untouched and the divider visible.
 */
class FansAdapter (
    private val index: Int,
    data: MutableList<FollowListBean.ListBean>
) : BaseQuickAdapter<FollowListBean.ListBean, BaseViewHolder>(R.layout.layout_fans, data) {

    override fun convert(holder: BaseViewHolder, item: FollowListBean.ListBean) {
        val head = holder.itemView
        val layoutParams = head.layoutParams as RecyclerView.LayoutParams

        if (holder.adapterPosition == 0) {
            layoutParams.topMargin = UIHelper.dip2px(10f)
        } else {
            layoutParams.topMargin = UIHelper.dip2px(0f)
        }

        val view = holder.getView<TextView>(R.id.tv_is_follow)
        Glide.with(context)
            .load(item.avatar)
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.shape_e6e6e6_circle))
            .into(holder.getView<ImageView>(R.id.iv_head_icon))

        // username is used when present; a null or empty username falls back to nickname, since
        // TextUtils.isEmpty treats both alike.
        if (TextUtils.isEmpty(item.username)) {
            holder.setText(R.id.tv_nickname, item.nickname)
        } else {
            holder.setText(R.id.tv_nickname, item.username)
        }

        if (index == 0) {
            // 我的关注
            if (item.is_follow == "0") {
                holder.setText(R.id.tv_is_follow, "已关注")
            } else if (item.is_follow == "1") {
                holder.setText(R.id.tv_is_follow, "互相关注")
            }

        } else if (index == 1) {
            // 我的粉丝
            if (item.is_follow == "0") {
                // In mode 1 both recognised states set background, text colour and text together,
                // so a recycled row switching between "0" and "1" never keeps the other state's
                // styling.
                view.background = ContextCompat.getDrawable(context, R.drawable.shape_fe6693_stroke_radius_max)
                view.setTextColor(ContextCompat.getColor(context, R.color.c_fe6693))
                holder.setText(R.id.tv_is_follow, "关注TA")
            } else if (item.is_follow == "1") {
                view.background = ContextCompat.getDrawable(context, R.drawable.shape_e6e6e6_stroke_radius_max)
                view.setTextColor(ContextCompat.getColor(context, R.color.c_999))
                holder.setText(R.id.tv_is_follow, "互相关注")
            }
        }

        // setGone removes the divider from layout entirely in mode 0 rather than leaving blank
        // space.
        holder.setGone(R.id.divider, index == 0)
    }

}
