/*
 * Wires paging for a grid RecyclerView. A page listener recolours the indicator dots, a page snap
 * helper is attached, and the pager scroll speed is set. The dots are expected to be built
 * beforehand by GridIndicatorSetup.
 */
package com.talvonia.uuquan.module.home.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gcssloop.widget.PagerConfig
import com.gcssloop.widget.PagerGridLayoutManager
import com.gcssloop.widget.PagerGridSnapHelper

class GridPageSetup(private val layoutManager: PagerGridLayoutManager, private val indicator: LinearLayout, private val choiceBg: Drawable, private val noChoiceBg: Drawable, private val recyclerView: RecyclerView) : () -> Unit {
    override fun invoke() {

        layoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {

            override fun onPageSelect(pageIndex: Int) {
                val childCount = indicator.childCount
                // With no dots (pages not exceeding rows), the loop runs zero times.
                for (i in 0..(childCount - 1)) {
                    // Every indicator child must be an ImageView, or this cast throws.
                    val childAt = indicator.getChildAt(i) as ImageView
                    childAt.setBackground(if (pageIndex == i) choiceBg else noChoiceBg)
                }
            }

            override fun onPageSizeChanged(pageSize: Int) {
                // 页面数量改变
            }
        })
        val helper = PagerGridSnapHelper()
        // If attaching throws IllegalStateException, the trace is printed and setup goes on, so
        // the speed below is still applied.
        try {
            helper.attachToRecyclerView(recyclerView)
        } catch (e: IllegalStateException) { //Can't attach RecyclerView
            e.printStackTrace()
        }
        // Set through PagerConfig rather than this layout manager, so it is not limited to this
        // grid.
        PagerConfig.setMillisecondsPreInch(120.0f)
    }
}
