/*
 * Binds the new-exclusive section as a list of typed rows. A goods row nests a two-column grid of
 * blocks, a video row shows a cover and a name, and a goods_content row shows one goods with its
 * price. goods and goods_content share one layout and switch its two areas, cl_exclusive and
 * cl_contain, so each type shows only its own part. Taps open the video through
 * NewExclusiveV3VideoClickListener, or the goods detail page through CShopDetailActivity.
 */
package com.talvonia.uuquan.module.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity

/**
 * The new-exclusive section as one list: the block grid (goods), videos and single goods
 * (goods_content), as NewExclusiveV3MultipleItem types them.
 */
class NewExclusiveV3Adapter(data: MutableList<NewExclusiveV3MultipleItem>) :
    BaseMultiItemQuickAdapter<NewExclusiveV3MultipleItem, BaseViewHolder>(data) {

    init {
        // goods and goods_content use the same layout; convert shows a different area of it for
        // each.
        addItemType(NewExclusiveV3MultipleItem.goods, R.layout.layout_new_exclusive_v3_goods_content)
        addItemType(NewExclusiveV3MultipleItem.video, R.layout.item_new_exclusive_v3_video)
        addItemType(NewExclusiveV3MultipleItem.goods_content, R.layout.layout_new_exclusive_v3_goods_content)
    }

    override fun convert(holder: BaseViewHolder, item: NewExclusiveV3MultipleItem) {
        when (holder.itemViewType) {
            NewExclusiveV3MultipleItem.goods -> {
                // Shows the grid area and hides the single-goods area; goods_content does the
                // reverse.
                holder.setGone(R.id.cl_exclusive, false).setGone(R.id.cl_contain, true)
                val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
                rvContent.layoutManager = GridLayoutManager(context, 2)
                // A null blockList becomes an empty grid rather than failing.
                rvContent.adapter = NewExclusiveAdapter(item.blockList ?: ArrayList())
            }
            NewExclusiveV3MultipleItem.video -> {
                // A video row without a videoListBean is left unbound.
                val videoBean = item.videoListBean ?: return
                Glide.with(context).load(videoBean.block_pic).into(holder.getView<ImageView>(R.id.iv_cover_pic))
                holder.setText(R.id.tv_name, videoBean.name)
                holder.itemView.setOnClickListener(NewExclusiveV3VideoClickListener(videoBean, this, holder))
            }
            NewExclusiveV3MultipleItem.goods_content -> {
                // The areas are switched before the null check. A row with no goodsListBean still
                // shows the single-goods area, with nothing else bound.
                holder.setGone(R.id.cl_exclusive, true).setGone(R.id.cl_contain, false)
                val goods = item.goodsListBean ?: return
                // The price is joined as text, so a null price shows as "¥null".
                holder.setText(R.id.tv_name, goods.name).setText(R.id.tv_money, "¥" + goods.price)
                Glide.with(context).load(goods.cover_pic).into(holder.getView<ImageView>(R.id.iv_cover_pic))
                // Opens the detail page with "1" and the goods id as given.
                holder.itemView.setOnClickListener { CShopDetailActivity.start(context, "1", goods.goods_id) }
            }
        }
    }
}
