/*
 * Turns a banner page click into navigation by opening the page named by the go_interface of the
 * block at the clicked position.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.ViewGroup

import com.talvonia.uuquan.utils.SecondPageListener
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

internal class BannerRoundClickListener<T>(private val banner: Banner<*, *>,
                                           private val target: BannerRoundTarget,
                                           private val params: ViewGroup.LayoutParams,
                                           private val bannerAdapter: MyBannerRoundAdapter) : OnBannerListener<T> {
    override fun OnBannerClick(data: T, position: Int) {
        // The position indexes target.blockList directly, so the banner must show one page per
        // block in the same order as blockList.
        SecondPageListener(banner.context, target.blockList[position].go_interface).onClick(null)
    }
}
