/*
 * Each invoke looks up the holder's view with id home_banner and returns it as a Banner.
 */
package com.talvonia.uuquan.module.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.youth.banner.Banner

class HomeBannerGetter(private val holder: BaseViewHolder) : Function0<Banner<*, *>> {
    override fun invoke(): Banner<*, *> {
        return holder.getView(R.id.home_banner)
    }
}
