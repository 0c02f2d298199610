/*
 * Rebuilds the page-dot row for a paged grid. It first clears the indicator, then adds one
 * ImageView per page, with the first dot in the selected background. Dots are added only when
 * there are more pages than rows. GridPageSetup's listener later recolours the dots by child
 * index, so their order must match page order.
 */
package com.talvonia.uuquan.module.home.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.UIHelper

class GridIndicatorSetup(private val blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>,
                                  private val columns: Int,
                                  private val indicator: LinearLayout,
                                  private val rows: Int,
                                  private val context: Context,
                                  private val choiceBg: Drawable?,
                                  private val noChoiceBg: Drawable?) : () -> Unit {
    override fun invoke() {

        val pageCount =
            Math.ceil(blockList.size.toDouble() / columns.toDouble()).toInt()
        // Clearing first keeps repeated calls on a reused row from stacking extra dots. The early
        // return below then leaves the row empty.
        indicator.removeAllViews()
        // Example: 3 pages with rows = 3 returns here with no dots shown.
        if (pageCount <= rows) return
        for (i in 0..(pageCount - 1)) {
            val imageView = ImageView(context)
            imageView.setBackground(if (i == 0) choiceBg else noChoiceBg)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = UIHelper.dip2px(8f)
            // 8dp on each side leaves 16dp between neighbouring dots.
            layoutParams.leftMargin = layoutParams.rightMargin

            imageView.layoutParams = layoutParams
            indicator.addView(imageView)
        }
    }
}
