/*
 * Shows a list of plain strings, writing each one into the tv text view of an item_uu_notice row.
 */
package com.talvonia.uuquan.widget.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R

class MyAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_uu_notice,data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv,item)
    }
}
