/*
 * Click listener for one block: on any click it ignores the view and opens the page named by the
 * block's go_interface through SecondPageListener, using the owning adapter's context.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.SecondPageListener

class ContentJxClickListener(private val bean: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean,
                             private val owner: HomeAdsViewAdapterV5,
                             private val holder: BaseViewHolder,
                             private val layout: LinearLayout) : View.OnClickListener {
    override fun onClick(view: View) {

        // A new SecondPageListener is built per click with a null view.
        SecondPageListener(owner.context, bean.go_interface).onClick(null)
    }
}
