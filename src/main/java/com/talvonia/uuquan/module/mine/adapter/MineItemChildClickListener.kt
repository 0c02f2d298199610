/*
 * Child-click handler for a list of blocks. For the "center" and "controller" components, it opens
 * the tapped block's page only after the presenter's isReal check passes. For any other component,
 * it opens the page at once.
 */
package com.talvonia.uuquan.module.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.mine.view.MineMultipleItem
import com.talvonia.uuquan.utils.SecondPageListener

class MineItemChildClickListener(val adapter: MineFragmentV5Adapter, private val item: MineMultipleItem): OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter parameter shadows the property, so the block is read from the clicked list,
        // while presenter and context calls use this.adapter.
        val block = adapter.data[position] as HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean
        if (item.widgetListBean.component == "center" || item.widgetListBean.component == "controller")  {
            this.adapter.p.isReal(this.adapter.mActivity, false, "tag_uu_management", "2", MineChildRealCheckListener(this, block))
        } else {
            SecondPageListener(this.adapter.context, block.go_interface).onClick(null)
        }
    }
}
