/*
 * Function object that fetches the LinearLayout with id lin_indicator from the held view holder on
 * each call.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.widget.LinearLayout

import com.talvonia.uuquan.R

class IndicatorLookup(
	private val holder: com.chad.library.adapter.base.viewholder.BaseViewHolder
) : () -> LinearLayout {

	override fun invoke() = holder.getView<LinearLayout>(R.id.lin_indicator)
}
