/*
 * Glide target that, once a bitmap loads, sizes the banner to that image's aspect ratio at full
 * display width and then sets up its adapter, indicator, scroll time, page transformer and clicks.
 * The bitmap is used only for its size. The pages come from blockList through
 * MyMineBannerRoundAdapter.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.UIHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.ScaleInTransformer

class MineBannerTarget(private val adapter: MineFragmentV5Adapter, private val mBanner: Banner<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, MyMineBannerRoundAdapter>, private val blockList: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Height-to-width ratio as a float. For example, a 750x300 image gives 0.4, so on a
        // 1080-pixel-wide display the next line gives a height of 432.
        val h = resource.height * 1.0f / resource.width
        val mHeight = (h * UIHelper.getDisplayWidth()).toInt()
        val mLayoutParams = mBanner.layoutParams
        mLayoutParams.height = mHeight
        val bannerAdapter = MyMineBannerRoundAdapter(adapter.context, blockList)
        mBanner.apply {
            // Setting the layout params back on the view, after changing their height, is what
            // makes the banner lay out again at the new size.
            layoutParams = mLayoutParams
            setAdapter(bannerAdapter)
            setIndicator(CircleIndicator(context))
            setScrollTime(300)
            setPageTransformer(ScaleInTransformer())
            setOnBannerListener (object : OnBannerListener<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> {
                override fun OnBannerClick(data: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?, position: Int) {
                    // Looks up blockList by the clicked position instead of using the data
                    // argument, so blockList must stay in the same order as the list given to the
                    // adapter.
                    SecondPageListener(context, blockList[position].go_interface).onClick(null)
                }

            })
        }
    }
}
