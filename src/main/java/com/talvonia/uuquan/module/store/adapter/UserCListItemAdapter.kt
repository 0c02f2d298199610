/*
 * Binds one member row of the user list: a circle-cropped avatar, nickname, to_user, mobile, a
 * multi-colored line of direct invites and spending, and a contact-status badge. Every view is set
 * from its ListBean on each bind, so a recycled row never keeps another member's values.
 */
package com.talvonia.uuquan.module.store.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.store.entity.UserCListBean
import com.talvonia.uuquan.utils.ColorStringBuilder

class UserCListItemAdapter(data: MutableList<UserCListBean.ListBean>?) :
    BaseQuickAdapter<UserCListBean.ListBean, BaseViewHolder>(R.layout.item_user_c_list_item, data) {
    override fun convert(holder: BaseViewHolder, item: UserCListBean.ListBean) {
        // The grey circle placeholder shows while the avatar loads, so the slot keeps its round
        // shape.
        Glide.with(context).load(item.avatar).apply(
            RequestOptions().circleCrop()
                .placeholder(R.drawable.shape_e6e6e6_circle)
        )
            .into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_nickname, item.nickname)

        holder.setText(R.id.tv_to_user, item.to_user)
        // Counts and the amount are red and the joining words grey; a null invite_num or monetary
        // shows as 0, so a member with neither reads as zero invites and zero spending.
        holder.getView<TextView>(R.id.tv_invite_num_monetary).text = ColorStringBuilder().apply {
            append("共", ContextCompat.getColor(context, R.color.c_666))
            append(item.invite_num ?: "0", ContextCompat.getColor(context, R.color.c_DD0606))
            append("直属,已消费", ContextCompat.getColor(context, R.color.c_666))
            append(item.monetary ?: "0", ContextCompat.getColor(context, R.color.c_DD0606))
            append("元", ContextCompat.getColor(context, R.color.c_666))
        }.toSpannable()
        holder.setText(R.id.tv_mobile, item.mobile)
        holder.getView<TextView>(R.id.tv_link_up).apply {
            // Any value other than the string "0", null included, counts as contacted; only an
            // exact "0" gives the red not-contacted badge.
            if (item.link_up != "0") {
                text = "已沟通"
                setTextColor(ContextCompat.getColor(this@UserCListItemAdapter.context, R.color.c_025906))
                background = ContextCompat.getDrawable(this@UserCListItemAdapter.context, R.drawable.shape_ddffd6_radius_max)
            } else {
                text = "未沟通"
                setTextColor(ContextCompat.getColor(this@UserCListItemAdapter.context, R.color.c_DD0606))
                background = ContextCompat.getDrawable(this@UserCListItemAdapter.context, R.drawable.shape_ffe1eb_radius_max)
            }
        }
    }
}
