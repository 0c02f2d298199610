/*
 * One row of the live-goods list: itemType picks the head, body or title layout, and the other
 * fields hold that row's content.
 */
package com.talvonia.uuquan.module.main.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 商品直播
 */
class GoodsLiveMultipleItem(override val itemType: Int) : MultiItemEntity {
    var title = ""
    var data: GoodsLiveBean.RoomInfoBean? = null
    var hideTip = true
    var index = 0

    companion object{
        const val typeHead = 1
        const val typeBody = 2
        const val Title = 0
    }



}
