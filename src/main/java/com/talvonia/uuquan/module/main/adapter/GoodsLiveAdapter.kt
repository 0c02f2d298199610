/*
 * Renders a mixed RecyclerView list of GoodsLiveMultipleItem entries as section titles, head cards
 * and two-column body cards, each type with its own layout. The constructor maps the item types
 * found in the initial data to layouts, and convert then switches on itemType. Titles set their
 * text and an empty-state tip, while head and body cards read item.data for the cover, name, start
 * time and anchor name. Both card branches cast the layout params to
 * GridLayoutManager.LayoutParams, so the list must use a GridLayoutManager, and margins come from
 * item.index.
 */
package com.talvonia.uuquan.module.main.adapter

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.main.entity.GoodsLiveMultipleItem
import com.talvonia.uuquan.utils.DateUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.RoundedCornersTransformation

/**
 * Multi-type list. itemType Title is a section title, typeHead a head card and typeBody a body card
 * that sits in one of two columns by index parity.
 */
class GoodsLiveAdapter(data: MutableList<GoodsLiveMultipleItem>) :
    BaseMultiItemQuickAdapter<GoodsLiveMultipleItem, BaseViewHolder>(data) {

    /**
     * Walks the initial data and registers a layout for each item type it meets; a type seen more
     * than once is registered again with the same layout. Types outside the three constants are
     * skipped.
     */
    init {
        for (item in data) {
            when (item.itemType) {
                GoodsLiveMultipleItem.Title -> {
                    addItemType(item.itemType, R.layout.layout_goods_live_title)
                }
                GoodsLiveMultipleItem.typeHead -> {
                    addItemType(item.itemType, R.layout.layout_goods_live_head)
                }
                GoodsLiveMultipleItem.typeBody -> {
                    addItemType(item.itemType, R.layout.layout_goods_live_body)
                }
            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: GoodsLiveMultipleItem) {
        when (item.itemType) {
            GoodsLiveMultipleItem.Title -> {
                holder.setText(R.id.tv_title, item.title)
                // The tip text is chosen by the exact title string; any other title leaves
                // tv_no_tip with whatever text the layout or an earlier binding gave it.
                when (item.title) {
                    "精彩回放" -> {
                        holder.setText(R.id.tv_no_tip, "暂无回放")
                    }
                    "发现好物" -> {
                        holder.setText(R.id.tv_no_tip, "暂无直播")
                    }
                }

                // hideTip true removes the tip from layout; false shows it.
                holder.setGone(R.id.tv_no_tip, item.hideTip)
            }

            GoodsLiveMultipleItem.typeHead -> {
                val liveHeadBean = item.data
                // A head item whose data is null binds nothing.
                if (liveHeadBean != null) {
                    val head = holder.itemView
                    val layoutParams = head.layoutParams as GridLayoutManager.LayoutParams

                    // Only the head item with index 0 drops its top margin to 0; other indexes
                    // keep whatever top margin the params already hold.
                    if (item.index == 0) {
                        layoutParams.topMargin = 0
                    }

                    // MultiTransformation applies CenterCrop first and then rounds the left
                    // corners by 10dp, so the rounding matches the cropped bounds.
                    val transformation = RoundedCornersTransformation(
                        UIHelper.dip2px(10f),
                        0,
                        RoundedCornersTransformation.CornerType.LEFT
                    )

                    val multi = MultiTransformation(CenterCrop(), transformation)
                    val options = RequestOptions().transform(multi).placeholder(R.color.c_e6e6e6)
                    Glide.with(context)
                        .load(liveHeadBean.share_img)
                        .apply(options)
                        .into(holder.getView<ImageView>(R.id.iv_cover))

                    holder.setText(R.id.tv_title, liveHeadBean.name)

                    // When live_status equals "101", the Lottie view is made visible and loops
                    // music.json from assets indefinitely; any other status only changes the state
                    // label.
                    if (liveHeadBean.live_status == "101") {
                        val lottieAnimationView = holder.getView<LottieAnimationView>(R.id.lottie_live)
                        lottieAnimationView.apply {
                            visibility = View.VISIBLE
                            repeatCount = ValueAnimator.INFINITE
                            setAnimation("music.json")
                            playAnimation()
                        }

                        holder.setText(R.id.tv_live_state, "直播中")
                    } else {
                        holder.setText(R.id.tv_live_state, "直播预告")
                    }
                    // start_time is formatted by DateUtils.timeStamp2Date with month, day, hour
                    // and minute, and then prefixed with a label.
                    holder.setText(
                        R.id.tv_live_time,
                        "直播时间：${DateUtils.timeStamp2Date(liveHeadBean.start_time, "MM月dd日 HH:mm")}"
                    )
                    // The anchor icon is a fixed remote image, circle-cropped, rather than a field
                    // of the item.
                    Glide.with(context)
                        .load("https://images.example/live/logo.png")
                        .apply(RequestOptions().circleCrop().placeholder(R.color.c_e6e6e6))
                        .into(holder.getView<ImageView>(R.id.iv_head_icon))

                    holder.setText(R.id.tv_name, liveHeadBean.anchor_name)
                }
            }

            GoodsLiveMultipleItem.typeBody -> {
                val liveBodyBean = item.data
                if (liveBodyBean != null) {
                    val head = holder.itemView
                    val layoutParams = head.layoutParams as GridLayoutManager.LayoutParams

                    // item.index parity sets the column gutter. Even indexes get 10dp on the left
                    // and 2.5dp on the right, and odd ones the mirror. For example, index 3 gets
                    // 2.5dp on the left and 10dp on the right, so two side-by-side cards share a
                    // 5dp gap.
                    if (item.index % 2 == 0) {
                        layoutParams.leftMargin = UIHelper.dip2px(10f)
                        layoutParams.rightMargin = UIHelper.dip2px(2.5f)
                    } else {
                        layoutParams.leftMargin = UIHelper.dip2px(2.5f)
                        layoutParams.rightMargin = UIHelper.dip2px(10f)
                    }

                    Glide.with(context)
                        .load("https://images.example/live/heart_icon.png")
                        .into(holder.getView<ImageView>(R.id.iv_heart_icon))

                    // setVisible(false) makes the count invisible but keeps its space, unlike
                    // setGone.
                    holder.setVisible(R.id.tv_num, false)

                    val transformation = RoundedCornersTransformation(
                        UIHelper.dip2px(10f),
                        0,
                        RoundedCornersTransformation.CornerType.TOP
                    )

                    val multi = MultiTransformation(CenterCrop(), transformation)
                    val options = RequestOptions().transform(multi).placeholder(R.color.c_e6e6e6)
                    Glide.with(context)
                        .load(liveBodyBean.share_img)
                        .apply(options)
                        .into(holder.getView<ImageView>(R.id.iv_cover))

                    holder.setText(R.id.tv_title, liveBodyBean.name)

                    // Body cards show only the date part of start_time, whereas the head card also
                    // shows the time.
                    holder.setText(
                        R.id.tv_live_time,
                        DateUtils.timeStamp2Date(liveBodyBean.start_time, "yyyy-MM-dd")
                    )
                    Glide.with(context)
                        .load("https://images.example/live/logo.png")
                        .apply(RequestOptions().circleCrop().placeholder(R.color.c_e6e6e6))
                        .into(holder.getView<ImageView>(R.id.iv_head_icon))

                    holder.setText(R.id.tv_name, liveBodyBean.anchor_name)
                }
            }
        }
    }

}
