/*
 * A Glide bitmap target that waits for one image to load and then sets up the banner. It sizes the
 * banner to that image's aspect ratio at full display width. It then installs a
 * MyHomeBannerRoundAdapter over the list from getBannerImages(), a circle indicator and a click
 * listener. Each click opens the go_interface of the blockList entry at the clicked page position.
 */
package com.talvonia.uuquan.module.home.fragment

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.module.home.adapter.MyHomeBannerRoundAdapter
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.UIHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class AdBannerTarget(
    private val context: Context,
    private val banner: Banner<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, MyHomeBannerRoundAdapter>,
    private val blockList:  MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>,
    private val getBannerImages : ()-> MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>
) : SimpleTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        // Height keeps the bitmap's aspect ratio at display width: a 750×300 bitmap on a 1080 px
        // display gives 300/750×1080 = 432 px.
        val i: Int = (resource.height.toFloat() / resource.width.toFloat() * UIHelper.getDisplayWidth()).toInt()
        val layoutParams = banner.layoutParams
        layoutParams.height = i

        // getBannerImages() is called only here, once the bitmap is ready.
        val adapter = MyHomeBannerRoundAdapter(context, getBannerImages())
        banner.setScrollTime(200)
        banner.layoutParams = layoutParams
        banner.setAdapter(adapter)
        banner.setIndicator(CircleIndicator(banner.context))
        banner.setOnBannerListener(object : OnBannerListener<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> {
            // position indexes blockList, while the pages shown come from getBannerImages().
            override fun OnBannerClick(data: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?, position: Int) {
                SecondPageListener(
                    banner.context,
                    blockList[position].go_interface
                ).onClick(null)
            }
        })
    }
}
