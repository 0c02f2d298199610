/*
 * Wraps a daily weight-loss bean as a list row. top_view (0) is the only row kind, and it is the
 * one LossWeightDailyAdapter registers.
 */
package com.talvonia.uuquan.module.fitness.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.fitness.entity.LossWeightDailyBean

class LossWeightDailyMultiItem(override val itemType: Int) : MultiItemEntity {

    companion object {
        const val top_view = 0;
    }

    var bean: LossWeightDailyBean? = null
}
