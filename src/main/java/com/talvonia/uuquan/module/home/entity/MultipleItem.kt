/*
 * Wraps one home-list entry for a multi-type list adapter: itemType tells the adapter which view
 * to use, and the mutable fields carry the entry's position and the widget data it shows.
 */
package com.talvonia.uuquan.module.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultipleItem(override val itemType: Int) :
    MultiItemEntity {

    /**
     * 位置
     */
    var index = 0

    /**
     * Both widget fields default to null and stay nullable, so any reader has to handle an entry
     * that never had them set.
     */
    var widgetListBean: HomeInfo.WidgetListBean? = null

    var config_data: HomeInfo.WidgetListBean.ConfigDataBean? = null

    /**
     * The codes run from 0 to 15 with no gaps or repeats. The constructor accepts any Int, so
     * nothing checks that itemType is one of them.
     */
    companion object {
        const val Head = 0
        const val Banner = 1
        const val ICON = 2
        const val CONTENT_ICON = 3
        const val CONTENT_UU = 4
        const val CONTENT_MZB = 5               //每周必推
        const val CONTENT_EXTRA = 6             //最新上架，最多推荐
        const val BANNER_XPTJ = 7                  //限量特惠，品牌秒杀
        const val CONTENT_JX = 8                    //京喜拼团
        const val GOODS_LIST = 9                 //商品列表
        const val TITLE = 10                     //显示标题（大牌精选等）
        const val UU_HAO = 11                    //UU号
        const val LIVE_TIME = 12                 //直播时间
        const val NEW_EXCLUSIVE = 13             //新人专享
        const val ad_banner = 14                  //广告轮播图

        const val menu = 15
    }
}
