/*
 * Glide target that, once a block bitmap has loaded, sets the ImageView's height so the bitmap
 * keeps its aspect ratio across the display width minus 18dp. It then loads blockPic into that
 * same view with the given request options.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.UIHelper

class BlockImageTarget(
        private val iv: ImageView,
        private val blockPic: String?,
        private val options: RequestOptions,
        private val adapter: FitnessAdapter,
        private val holder: BaseViewHolder,
        private val index: Int,
        private val bean: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Height over width as a float: for example, a 600x300 bitmap gives 0.5.
        val scale = (1.0f * resource.height / resource.width)

        // If the display width is 1080px and dip2px(18F) returns 54, a scale of 0.5 gives (1080 -
        // 54) * 0.5 = 513, truncated by toInt.
        val targetHeight: Int = ((UIHelper.getDisplayWidth() - UIHelper.dip2px(18F)) * scale).toInt()

        val params = iv.layoutParams
        params.height = targetHeight
        iv.layoutParams = params

        // The second load runs only after the height is set, so the picture is drawn into the
        // already resized view.
        Glide.with(adapter.context).load(blockPic).apply(options).into(iv)
    }
}
