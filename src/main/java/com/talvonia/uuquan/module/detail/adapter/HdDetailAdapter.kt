/*
 * Binds a mixed list of detail rows to three layouts. The init block registers one layout per item
 * type, and convert fills each row by the holder's view type. Title rows get text, video rows get
 * a player plus a posted poster task, and GIF rows load through GifUtil.
 */
package com.talvonia.uuquan.module.detail.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.detail.activity.GifUtil
import com.talvonia.uuquan.module.detail.view.HdDetailMultipleItem
import com.talvonia.uuquan.widget.MyJzvdStd
import pl.droidsonroids.gif.GifImageView

/**
 * Event detail rows: the title with its time, a video player (poster taken from the video's
 * frame), or one GIF step.
 */
class HdDetailAdapter(data: MutableList<HdDetailMultipleItem>) :
    BaseMultiItemQuickAdapter<HdDetailMultipleItem, BaseViewHolder>(data) {

    /**
     * Every type handled in convert must be registered here; an unregistered type has no layout to
     * inflate.
     */
    init {
        addItemType(HdDetailMultipleItem.Title, R.layout.item_hd_detail_title)
        addItemType(HdDetailMultipleItem.Video, R.layout.item_hd_detail_video)
        addItemType(HdDetailMultipleItem.Gif, R.layout.item_hd_detail_gif)
    }

    override fun convert(holder: BaseViewHolder, item: HdDetailMultipleItem) {
        when (holder.itemViewType) {
            HdDetailMultipleItem.Title -> {
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_time, item.time)
            }
            HdDetailMultipleItem.Video -> {
                val video = holder.getView<MyJzvdStd>(R.id.video)
                video.setUp(item.url, "")
                // Posting defers PosterFrameTask to a later turn of the UI thread, so it runs
                // after binding rather than during it.
                video.post(PosterFrameTask(item, video))
            }
            HdDetailMultipleItem.Gif -> {
                GifUtil.loadImage(holder.getView<GifImageView>(R.id.iv_gif), item.url)
            }
        }
    }
}
