/*
 * When invoked, this sets up a paged grid RecyclerView. A page listener keeps the indicator dots
 * in step with the selected page, a snap helper stops scrolling on page boundaries, and the paging
 * scroll speed is set through PagerConfig. The indicator must already hold its dots when pages
 * change, since the listener only reads its existing children.
 */
package com.talvonia.uuquan.module.home.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.gcssloop.widget.PagerConfig
import com.gcssloop.widget.PagerGridLayoutManager
import com.gcssloop.widget.PagerGridSnapHelper

class GridPageListenerSetup(private val layoutManager: PagerGridLayoutManager,
                            private val mIndicator: LinearLayout,
                            private val choiceBg: Drawable,
                            private val noChoiceBg: Drawable,
                            private val mRv: RecyclerView) : Function0<Unit> {
    override fun invoke() {
        setUp()
    }

    private fun setUp() {
        layoutManager.setPageListener(object : PagerGridLayoutManager.PageListener {
            // Page count changes are ignored, so the indicator needs one child per page
            // beforehand.
            override fun onPageSizeChanged(pageSize: Int) {
            }

            override fun onPageSelect(pageIndex: Int) {
                // Every child is cast to ImageView. The child at pageIndex gets choiceBg and the
                // others get noChoiceBg, e.g. selecting page 1 of 3 highlights only the second
                // dot.
                for (i in 0 until mIndicator.childCount) {
                    (mIndicator.getChildAt(i) as ImageView).background = if (i == pageIndex) choiceBg else noChoiceBg
                }
            }

        })

        // attachToRecyclerView throws IllegalStateException when the RecyclerView already has an
        // OnFlingListener, as on a repeated setup, so the error is logged and setup continues.
        try {
            val mPagerGridSnapHelper = PagerGridSnapHelper()
            mPagerGridSnapHelper.attachToRecyclerView(mRv)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        /***
         * 设置滑动速度（毫秒/英寸,
         * 可以在这里调整滑动速度
         */
        PagerConfig.setMillisecondsPreInch(120f)
    }
}
