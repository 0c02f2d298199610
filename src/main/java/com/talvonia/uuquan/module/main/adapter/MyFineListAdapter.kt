/*
 * Binds MyFineListBean.ListBean entries to layout_my_fine_list cells. Each call first sets the
 * cell's margins from its adapter position, then fills the cell one of two ways. Entries whose
 * isLastPage is "1" become tip cells that show iv_add and the isLastPageTip text. All others
 * become content cells with cover, avatar, like icon, count, title and nickname. After either
 * branch, a non-empty subtitle swaps the cover for a fixed remote image on a dark rounded
 * background.
 */
package com.talvonia.uuquan.module.main.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.MyFineListBean
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.RoundedCornersTransformation

class MyFineListAdapter(data: MutableList<MyFineListBean.ListBean>) : BaseQuickAdapter<MyFineListBean.ListBean, BaseViewHolder>(R.layout.layout_my_fine_list, data) {
    override fun convert(holder: BaseViewHolder, item: MyFineListBean.ListBean) {
        // Every margin is assigned in both branches because a recycled view keeps the values from
        // its last use; for example, position 3 gets 0dp top, 2.5dp left and 10dp right.
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder.adapterPosition < 2)
            lp.topMargin = UIHelper.dip2px(5f)
        else
            lp.topMargin = UIHelper.dip2px(0f)
        if (holder.adapterPosition % 2 == 0) {
            lp.leftMargin = UIHelper.dip2px(10f)
            lp.rightMargin = UIHelper.dip2px(2.5f)
        } else {
            lp.leftMargin = UIHelper.dip2px(2.5f)
            lp.rightMargin = UIHelper.dip2px(10f)
        }


        // setGone removes a view when its second argument is true. setVisible with false leaves
        // iv_play invisible but still taking up space.
        holder.setGone(R.id.iv_add, item.isLastPage != "1")
        holder.setGone(R.id.tv_item_comment, item.isLastPage != "1")
        holder.setVisible(R.id.iv_play, item.isLastPage != "1")
        if (item.isLastPage != "1") {
            // MultiTransformation applies CenterCrop before the corner rounding, so the rounded
            // corners sit on the cropped bitmap.
            val transform = RoundedCornersTransformation(UIHelper.dip2px(10f), 0, RoundedCornersTransformation.CornerType.TOP)
            val options = RequestOptions()
                    .transform(MultiTransformation(CenterCrop(), transform))
                    .placeholder(R.color.c_e6e6e6)
            Glide.with(this.context)
                    .load(item.cover_url)
                    .apply(options)
                    .into(holder.getView<ImageView>(R.id.iv_cover))
            Glide.with(this.context)
                    .load(item.avatar)
                    .apply(RequestOptions().circleCrop().placeholder(R.drawable.shape_e6e6e6_circle))
                    .into(holder.getView<ImageView>(R.id.iv_userlog))
            val iv_heart = holder.getView<ImageView>(R.id.iv_heart_icon)
            // Only "0" shows the unliked icon; any other value, null included, shows the liked
            // one.
            if (item.is_give == "0")
                iv_heart.setImageResource(R.mipmap.ic_like_nor)
            else
                iv_heart.setImageResource(R.mipmap.ic_like_pre)
            holder.setText(R.id.tv_num, item.up_num)
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_user_name, item.nickname)
        } else {
            holder.setText(R.id.tv_item_comment, item.isLastPageTip)
        }
        // This must run after the cover load, because loading into the same ImageView replaces the
        // earlier request. The background is cleared when subtitle is empty because the view may
        // be recycled.
        if (!TextUtils.isEmpty(item.subtitle)) {
            (holder.getView<ImageView>(R.id.iv_cover)).background = ContextCompat.getDrawable(this.context, R.drawable.shape_666666_radius_10)
            Glide.with(this.context)
                    .load("https://media.example/image/goodVideo/waiting.gif")
                    .into(holder.getView<ImageView>(R.id.iv_cover))
        } else {
            (holder.getView<ImageView>(R.id.iv_cover)).background = null
        }
    }
}
