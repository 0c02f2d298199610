/*
 * On any click, this listener opens the page named by the block's go_interface through
 * SecondPageListener with the owning adapter's context, ignoring the clicked view.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.View
import android.widget.ImageView

import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.SecondPageListener

internal class UuhaoClickListener3(private val blockListBean: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean,
                                   private val owner: HomeAdsViewAdapterV5,
                                   private val image1: ImageView,
                                   private val image2: ImageView,
                                   private val image3: ImageView) : View.OnClickListener {
    override fun onClick(view: View) {
        // A new SecondPageListener is created for every click and given a null view.
        SecondPageListener(owner.context, blockListBean.go_interface).onClick(null)
    }
}
