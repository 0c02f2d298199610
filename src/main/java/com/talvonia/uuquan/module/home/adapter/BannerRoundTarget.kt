/*
 * Glide hands this target a loaded bitmap. The target sizes the banner to the full display width,
 * with its height set by the bitmap's aspect ratio. It then installs a MyBannerRoundAdapter over
 * the block pictures, a circle indicator and BannerRoundClickListener, which navigates by block
 * position.
 */
package com.talvonia.uuquan.module.home.adapter

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.UIHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class BannerRoundTarget(private val owner: HomeAdsViewAdapterV5,
                        private val mBanner: Banner<*, *>,
                        private val getBannerImages: BlockPicsProvider,
                        val blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // This is height over width: a 750x300 bitmap gives 0.4, so on a 1080 px wide display the
        // banner becomes 432 px tall.
        val ratio = resource.height.toFloat() / resource.width

        val height = (UIHelper.getDisplayWidth() * ratio).toInt()
        val params = mBanner.layoutParams
        params.height = height

        // The picture list comes from the same blocks, in the same order, as blockList, which
        // keeps click positions aligned with blocks.
        val bannerAdapter = MyBannerRoundAdapter(owner.context, getBannerImages())
        (mBanner as Banner<String, MyBannerRoundAdapter>).apply {
            layoutParams = params
            setAdapter(bannerAdapter)
            setIndicator(CircleIndicator(context))
            setOnBannerListener(BannerRoundClickListener(this, this@BannerRoundTarget,params, bannerAdapter))
        }

    }

}
