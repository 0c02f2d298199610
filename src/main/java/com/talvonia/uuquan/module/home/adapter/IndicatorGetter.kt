/*
 * Each invoke looks up the holder's view with id lin_indicator and returns it as a LinearLayout.
 */
package com.talvonia.uuquan.module.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R

class IndicatorGetter(private val holder: BaseViewHolder) : Function0<android.widget.LinearLayout> {
    override fun invoke(): android.widget.LinearLayout {
        return holder.getView(R.id.lin_indicator)
    }
}
