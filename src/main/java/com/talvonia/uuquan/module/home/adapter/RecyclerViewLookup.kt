/*
 * Turns a list-row holder into a function that returns the row's rv_home RecyclerView each time it
 * is invoked.
 */
package com.talvonia.uuquan.module.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R

class RecyclerViewLookup(private val holder : BaseViewHolder):() -> RecyclerView {
    override fun invoke(): RecyclerView {
        return holder.getView(R.id.rv_home)
    }
}
