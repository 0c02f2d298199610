/*
 * Function object that fetches the RecyclerView with id rv from the held view holder, looking it
 * up again on every call.
 */
package com.talvonia.uuquan.module.fitness.adapter

import androidx.recyclerview.widget.RecyclerView

import com.talvonia.uuquan.R

class RecyclerLookup(
	private val holder: com.chad.library.adapter.base.viewholder.BaseViewHolder
) : () -> RecyclerView {

	override fun invoke() = holder.getView<RecyclerView>(R.id.rv)
}
