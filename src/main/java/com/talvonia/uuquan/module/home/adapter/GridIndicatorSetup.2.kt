package com.talvonia.uuquan.module.home.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.UIHelper

import kotlin.math.ceil

class GridIndicatorSetup(private val blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>,
                         private val columns: Int,
                         private val mIndicator: LinearLayout,
                         private val rows: Int,
                         private val context: Context,
                         private val choiceBg: Drawable,
                         private val noChoiceBg: Drawable) : Function0<Unit> {
    override fun invoke() {
        setUp()
    }

    /**
     * One dot per page, with pageSize = ceil(blocks / columns): 11 blocks in 5 columns give 3.
     */
    private fun setUp() {
        //计算屏幕的页数
        val pageSize = ceil(blockList.size / columns.toDouble()).toInt()
        // Clearing first stops a rebind from stacking dots. With pageSize <= rows the indicator
        // stays empty.
        mIndicator.removeAllViews()
        if (pageSize <= rows) {
            return
        }

        //创建指示器圆点
        for (i in 0 until pageSize) {
            val imageView = ImageView(context)
            // The first dot starts selected, matching page 0 before any onPageSelect.
            imageView.background = if (i == 0) choiceBg else noChoiceBg
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 8dp margin on both sides of each dot.
            params.rightMargin = UIHelper.dip2px(8f)
            params.leftMargin = params.rightMargin
            imageView.layoutParams = params
            mIndicator.addView(imageView)
        }

    }
}
