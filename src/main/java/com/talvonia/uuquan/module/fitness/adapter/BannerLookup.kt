/*
 * Function object that fetches the Banner with id home_banner from the held view holder each time
 * it is invoked.
 */
package com.talvonia.uuquan.module.fitness.adapter

import com.talvonia.uuquan.R
import com.youth.banner.Banner

class BannerLookup(
	private val holder: com.chad.library.adapter.base.viewholder.BaseViewHolder
) : () -> Banner<*, *> {

	override fun invoke() = holder.getView<Banner<*, *>>(R.id.home_banner)
}
