/*
 * Works like BannerPicTarget, but the adapter receives the block beans themselves instead of URL
 * strings. Once the bitmap loads, the banner height is scaled to the image's aspect ratio at full
 * display width. It then sets a 250 scroll time, a circle indicator, a scale-in page transformer
 * and a click handler that opens each block's go_interface.
 */
package com.talvonia.uuquan.module.home.adapter

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.UIHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.ScaleInTransformer

/**
 * 配置banner滚动
 */
class BannerV3ReadyTarget(private val banner: Banner<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, MyHomeBannerRoundAdapter>, private val context: BaseActivity<*>,
                          private val blockList: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        //获取原图的宽高
        val width = resource.width
        val height = resource.height
        //高:宽=所求高:设置的宽
        val heightD =
            height.toFloat() / width * UIHelper.getDisplayWidth()
        val params = banner.layoutParams
        params.height = heightD.toInt()
        var adapter: MyHomeBannerRoundAdapter =
            MyHomeBannerRoundAdapter(context, blockList)
        banner.setScrollTime(250)
        // The changed height only takes effect once layoutParams is assigned back to the banner.
        banner.layoutParams = params
        banner.setAdapter(adapter)
        banner.setIndicator(CircleIndicator(context))
        banner.setPageTransformer(ScaleInTransformer())
        //广告轮播点击事件
        banner.setOnBannerListener(object : OnBannerListener<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> {
            override fun OnBannerClick(data: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?, position: Int) {
                // Uses position into blockList rather than the data argument; it is the same list
                // the adapter was built from.
                SecondPageListener(context, blockList[position].go_interface).onClick(null)
            }
        })
    }
}
