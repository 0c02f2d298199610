/*
 * Wraps a weight-loss index bean as a list row. The row is typed either as the top view (0) or as
 * the rank list (1).
 */
package com.talvonia.uuquan.module.fitness.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean

class LossWeightIndexMultiItem(override val itemType: Int) : MultiItemEntity {

    companion object {
        const val top_view = 0;
        const val rank_list = 1;
    }

    var bean: LossWeightIndexBean? = null
}
