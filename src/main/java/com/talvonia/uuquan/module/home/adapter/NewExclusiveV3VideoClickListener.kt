/*
 * Click handler that opens the video entry's go_interface target through SecondPageListener, using
 * the adapter's context.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.SecondPageListener

internal class NewExclusiveV3VideoClickListener(
    private val videoBean: HomeInfo.WidgetListBean.ConfigDataBean.VideoListBean,
    private val adapter: NewExclusiveV3Adapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {

    /**
     * The clicked view is ignored, and null is passed on to SecondPageListener.
     */
    override fun onClick(v: View?) {
        SecondPageListener(adapter.context,videoBean.go_interface).onClick(null)
    }

}
