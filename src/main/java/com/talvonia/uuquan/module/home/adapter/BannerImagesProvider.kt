/*
 * Each invoke builds a new list holding every block's block_pic in blockList order, so an empty
 * block list gives an empty list.
 */
package com.talvonia.uuquan.module.home.adapter

import com.talvonia.uuquan.module.home.entity.HomeInfo

class BannerImagesProvider(
    private val blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>)
    : Function0<List<String>> {
    override fun invoke(): List<String> {
        val images = arrayListOf<String>()
        for (i in blockList.indices){
            val block_pic = blockList[i].block_pic
            images.add(block_pic)
        }
        return images
    }
}
