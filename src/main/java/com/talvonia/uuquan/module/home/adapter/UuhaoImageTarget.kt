/*
 * When Glide delivers a bitmap, this target sizes image1 from it, enforcing a minimum width. It
 * then loads up to three block pictures with the given options into image1, image2 and image3.
 */
package com.talvonia.uuquan.module.home.adapter

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.module.home.entity.HomeInfo

internal class UuhaoImageTarget(private val owner: HomeAdsViewAdapterV5,
                                private val image1: ImageView,
                                private val blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>,
                                private val options: RequestOptions,
                                private val image2: ImageView,
                                private val image3: ImageView) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val ratio = resource.height.toFloat() / resource.width

        val with: Int
        // Widths at or below uuHaoMinWidth are raised to it, e.g. with a minimum of 300 a 200x100
        // bitmap gives 300x150, while wider bitmaps keep their own width.
        if (resource.width <= owner.uuHaoMinWidth) {
            with = owner.uuHaoMinWidth.toInt()
        } else {
            with = resource.width
        }
        val height = (with * ratio).toInt()

        // Only image1 is resized here, so image2 and image3 keep their existing layout params.
        val params = image1.layoutParams
        params.width = with
        params.height = height
        image1.layoutParams = params

        // Blocks beyond the third are skipped, and with fewer than three blocks the remaining
        // images are not loaded.
        for (i in blockList.indices){
            when(i){
                0->Glide.with(owner.context).load(blockList[i].block_pic).apply(options).into(image1)
                1->Glide.with(owner.context).load(blockList[i].block_pic).apply(options).into(image2)
                2->Glide.with(owner.context).load(blockList[i].block_pic).apply(options).into(image3)
            }
        }
    }
}
