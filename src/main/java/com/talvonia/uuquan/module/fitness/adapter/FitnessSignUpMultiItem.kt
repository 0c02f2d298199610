/*
 * Wraps either a sign-up bean or one of its form fields as a row in a multi-type list. itemType
 * picks one of six row kinds, numbered 0 through 5.
 */
package com.talvonia.uuquan.module.fitness.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvonia.uuquan.module.fitness.entity.FitnessSignUpBean

class FitnessSignUpMultiItem(override val itemType: Int) : MultiItemEntity {

    companion object {
        const val margin_top = 0
        const val input = 1
        const val mobile = 2
        const val select = 3
        const val images = 4
        const val success = 5
    }

    var bean: FitnessSignUpBean? = null
    var data: FitnessSignUpBean.FormBean? = null
}
