/*
 * Wraps one home-style widget as a typed list row, so a multi-type adapter can choose a layout
 * from itemType and then read the widget bean and its index.
 */
package com.talvonia.uuquan.module.fitness.view

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.home.entity.HomeInfo

class FitnessMultiItem(type: Int) : MultiItemEntity {

    companion object {
        const val banner = 0
        const val icon = 1
        const val goods = 2
        const val shujian_hot = 3
        const val hot_hao = 4
        const val title = 5
    }

    /**
     * Set once at construction, and itemType returns it, so a row's type never changes.
     */
    private val mType: Int = type

    override val itemType: Int
        get() = mType

    var index: Int = 0;

    var data: HomeInfo.WidgetListBean? = null;
}
