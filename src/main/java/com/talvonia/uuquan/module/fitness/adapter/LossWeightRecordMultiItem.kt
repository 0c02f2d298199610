package com.talvonia.uuquan.module.fitness.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.fitness.entity.LossWeightRecordBean

/**
 * Row type for the loss record list. top_view is the only value.
 */
class LossWeightRecordMultiItem(override val itemType: Int) : MultiItemEntity {

    companion object {
        const val top_view = 0;
    }

    var bean: LossWeightRecordBean? = null

}
