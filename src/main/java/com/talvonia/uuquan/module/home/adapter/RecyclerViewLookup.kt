package com.talvonia.uuquan.module.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecyclerViewLookup(private val holder : BaseViewHolder):() -> RecyclerView {
    override fun invoke(): RecyclerView {
        // The holder's layout must contain a RecyclerView with this id.
        return holder.getView(2131296936)
    }
}
