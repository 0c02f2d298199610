/*
 * Each invoke looks up the holder's view with id rv_home and returns it as a RecyclerView.
 */
package com.talvonia.uuquan.module.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R

class RecyclerViewGetter(private val holder: BaseViewHolder) : Function0<androidx.recyclerview.widget.RecyclerView> {
    override fun invoke(): androidx.recyclerview.widget.RecyclerView {
        return holder.getView(R.id.rv_home)
    }
}
