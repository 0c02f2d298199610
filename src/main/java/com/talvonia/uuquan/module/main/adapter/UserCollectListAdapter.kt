/*
 * Binds UserCollectListBean.ListBean entries to layout_user_collect_list rows: nickname, title and
 * addtime as text, plus a circle-cropped avatar and a cover image. Unlike MyFineMessageAdapter,
 * addtime is shown as stored, without date formatting.
 */
package com.talvonia.uuquan.module.main.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.UserCollectListBean
import com.talvonia.uuquan.utils.UIHelper

class UserCollectListAdapter(data: MutableList<UserCollectListBean.ListBean>) :
    BaseQuickAdapter<UserCollectListBean.ListBean, BaseViewHolder>(R.layout.layout_user_collect_list, data) {
    override fun convert(holder: BaseViewHolder, item: UserCollectListBean.ListBean) {

        // Position 0 gets a 12dp top margin and every other row 0dp. The 0dp is set explicitly
        // because a recycled first-row view would otherwise keep its gap.
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder.adapterPosition == 0)

            lp.topMargin = UIHelper.dip2px(12f)
        else
            lp.topMargin = UIHelper.dip2px(0f)

        holder.setText(R.id.tv_item_user_name, item.nickname)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_add_time, item.addtime)

        // The avatar is cropped to a circle with a round grey placeholder, while the cover below
        // gets only a grey color placeholder and no crop option.
        Glide.with(this.context)
            .load(item.avatar)
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.shape_e6e6e6_circle))
            .into(holder.getView<ImageView>(R.id.iv_userlog))

        Glide.with(this.context)
            .load(item.cover_url)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
            .into(holder.getView<ImageView>(R.id.iv_cover))

    }
}
