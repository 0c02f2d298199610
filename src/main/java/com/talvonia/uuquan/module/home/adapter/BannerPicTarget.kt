/*
 * Sizes a banner to the aspect ratio of the first image Glide hands it, then fills that banner
 * with the block images. This happens inside onResourceReady. The banner takes the full display
 * width, and its height is scaled from the bitmap. The image URLs come from a BlockPicsLookup that
 * is called only once the bitmap is ready. Clicks look up blockList by page position, so both
 * sources must list the same blocks in the same order.
 */
package com.talvonia.uuquan.module.home.adapter

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.UIHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * 配置banner滚动
 */
class BannerPicTarget : SimpleTarget<Bitmap> {
    private val owner: HomeAdsViewAdapterV3
    private val banner: Banner<String, MyBannerRoundAdapter>
    /**
     * Invoked only inside onResourceReady, so the URLs reflect blockList's contents at load time
     * rather than at construction.
     */
    private val bannerImages: BlockPicsLookup
    private val blockList: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>

    constructor(
        owner: HomeAdsViewAdapterV3,
        banner: Banner<String, MyBannerRoundAdapter>,
        bannerImages: BlockPicsLookup,
        blockList: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>
    ) : super(){
        this.owner = owner
        this.banner = banner
        this.bannerImages = bannerImages
        this.blockList = blockList
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        //获取原图的宽高
        val width = resource.width
        val height = resource.height
        //高:宽=所求高:设置的宽
        val heightD =
            height.toFloat() / width * UIHelper.getDisplayWidth().toFloat()
        val params = banner.layoutParams
        // toInt truncates toward zero, so 540.9 becomes 540.
        params.height = heightD.toInt()
        val adapter: MyBannerRoundAdapter =
            MyBannerRoundAdapter(owner.context, bannerImages())
        // Reassigning layoutParams is what makes the view apply the changed height; editing the
        // object alone does not request a new layout.
        banner.layoutParams = params
        banner.setAdapter(adapter)
        banner.setIndicator(CircleIndicator(banner.context))
        //广告轮播点击事件
        banner.setOnBannerListener(object : OnBannerListener<String> {
            override fun OnBannerClick(data: String?, position: Int) {
                // The position indexes blockList directly, which works because BlockPicsLookup
                // built the image list from the same list in order.
                SecondPageListener(banner.context, blockList[position].go_interface).onClick(null)
            }
        })
    }
}
