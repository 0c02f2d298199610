/*
 * A row model for the detail list. The type passed to the constructor becomes itemType, which
 * selects the Title, Video or Gif row.
 */
package com.talvonia.uuquan.module.detail.view

import com.chad.library.adapter.base.entity.MultiItemEntity

class HdDetailMultipleItem(private val type: Int) : MultiItemEntity {
    var url = ""
    var title = ""
    var time = ""
    override val itemType: Int
        get() = type

    companion object {
        const val Title = 0
        const val Video = 1
        const val Gif = 2
    }
}
