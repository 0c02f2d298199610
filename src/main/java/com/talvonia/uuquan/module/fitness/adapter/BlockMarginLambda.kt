/*
 * Function object that, when invoked, sets a negative 5dp margin on a block's layout params. Even
 * indexes get it on the right and odd indexes on the left.
 */
package com.talvonia.uuquan.module.fitness.adapter

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.UIHelper

class BlockMarginLambda(
		private val lp: RecyclerView.LayoutParams,
		private val adapter: FitnessAdapter,
		private val holder: BaseViewHolder,
		private val index: Int,
		private val bean: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean
) : () -> Unit {

	override fun invoke() {
		applyMargin()
	}

	private fun applyMargin() {
		val size_5 = -5F

		// Indexes 0, 2 and 4 set rightMargin; 1 and 3 set leftMargin. The other side keeps
		// whatever margin it already had. A negative odd index gives a remainder of -1 and also
		// lands in else.
		when (index % 2) {
			0 -> lp.rightMargin = UIHelper.dip2px(size_5)
			else -> lp.leftMargin = UIHelper.dip2px(size_5)
		}
	}

}
