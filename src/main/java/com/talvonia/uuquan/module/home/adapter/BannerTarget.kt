/*
 * When Glide delivers a bitmap, this target resizes the banner to display width at the bitmap's
 * aspect ratio. It then fills the banner with a MyBannerAdapter over the block pictures, a circle
 * indicator and a click handler that opens each block's go_interface.
 */
package com.talvonia.uuquan.module.home.adapter

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.UIHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class BannerTarget(private val mBanner: Banner<*, *>,
                   private val context: Context,
                   private val getBannerImages: BannerImagesProvider,
                   private val blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val ratio = resource.height.toFloat() / resource.width

        // The height scales with the display width, e.g. a 600x200 bitmap on a 1080 px display
        // gives 1080 * (200 / 600) = 360 px.
        val height = (UIHelper.getDisplayWidth() * ratio).toInt()
        val params = mBanner.layoutParams
        params.height = height

        val bannerAdapter = MyBannerAdapter(context, getBannerImages.invoke())
        (mBanner as Banner<String, MyBannerAdapter>).apply {
            setScrollTime(200)
            layoutParams = params
            setAdapter(bannerAdapter)
            setIndicator(CircleIndicator(this@BannerTarget.context))
            // The page position doubles as the index into blockList, so the images must come from
            // the same blocks in the same order.
            setOnBannerListener { data, position -> SecondPageListener(this@BannerTarget.context, blockList[position].go_interface).onClick(null) }
        }

    }

}
