/*
 * Turns a list-row holder into a function that returns the row's home_banner view each time it is
 * invoked.
 */
package com.talvonia.uuquan.module.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.youth.banner.Banner

class BannerViewLookup(private val holder: BaseViewHolder) : () -> Banner<*, *> {
    override fun invoke(): Banner<*, *> {
        return holder.getView(R.id.home_banner)
    }
}
