/*
 * Wraps either a punch-clock bean or one of its params as a row in a multi-type list. itemType
 * picks one of five row kinds, numbered 0 through 4.
 */
package com.talvonia.uuquan.module.fitness.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockBean

class FitnessPunchClockMultiItem(override val itemType: Int) : MultiItemEntity {

    companion object {
        const val top = 0;
        const val margin_top = 1;
        const val input = 2;
        const val images = 3;
        const val video = 4;
    }

    var bean: FitnessPunchClockBean? = null
    var params: FitnessPunchClockBean.ParamsBean? = null
}
