/*
 * Turns a list-row holder into a function that returns the row's lin_indicator LinearLayout each
 * time it is invoked.
 */
package com.talvonia.uuquan.module.home.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R

class IndicatorViewLookup(private val holder : BaseViewHolder):() -> LinearLayout {
    override fun invoke(): LinearLayout {
        return holder.getView(R.id.lin_indicator)
    }
}
