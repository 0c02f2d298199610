/*
 * Wraps one row of a multi-type list: itemType selects the row kind, and the fields hold the data
 * that kind needs.
 */
package com.talvonia.uuquan.module.home.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.main.entity.UUCatGoodsListLevelBean

class NewExclusiveV3MultipleItem ( override val itemType: Int) : MultiItemEntity {
    /**
     * Allowed itemType values, one per row kind.
     */
    companion object {
        const val goods=0
        const val video=1
        const val goods_content=2
    }
        /**
         * Stays 0 until a caller sets it.
         */
        var  layoutHeight=0
    var  blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>? = null
// 视频列表
    var  videoListBean: HomeInfo.WidgetListBean.ConfigDataBean.VideoListBean? = null
// 商品列表
    var  goodsListBean: UUCatGoodsListLevelBean.ListBean? = null

}
