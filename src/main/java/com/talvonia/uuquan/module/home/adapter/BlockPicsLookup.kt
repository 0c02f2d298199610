/*
 * Maps each block to its block_pic string, in order, building a fresh list on every call.
 */
package com.talvonia.uuquan.module.home.adapter

import com.talvonia.uuquan.module.home.entity.HomeInfo

class BlockPicsLookup(private val blockList: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) : () -> MutableList<String> {
    override fun invoke(): MutableList<String> {
        val bannerImages = mutableListOf<String>()
        // If blockList is empty, 0..-1 is an empty range, and an empty list is returned.
        for (i in 0..(blockList.size - 1)) {
            bannerImages.add(blockList[i].block_pic)
        }
        return bannerImages
    }

}
