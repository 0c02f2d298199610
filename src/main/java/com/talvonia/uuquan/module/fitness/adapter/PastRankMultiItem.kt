/*
 * Single-type list entry for PastRankAdapter; its bean stays null until set, and the adapter skips
 * binding it until then.
 */
package com.talvonia.uuquan.module.fitness.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.fitness.entity.PastRankBean

class PastRankMultiItem(override val itemType: Int) : MultiItemEntity {
    var bean: PastRankBean? = null;

    companion object {
        /**
         * The only type that PastRankAdapter binds.
         */
        const val top_view: Int = 0;

    }

}
