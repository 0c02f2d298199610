package com.talvonia.uuquan.module.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.mine.view.MineMultipleItem
import com.talvonia.uuquan.utils.SecondPageListener

/**
 * Item-click twin of MineItemChildClickListener: a tapped block of a "center" or "controller"
 * widget opens only after the isReal check, other blocks open at once.
 */
class MineItemClickListener(val adapter: MineFragmentV5Adapter, private val item: MineMultipleItem): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val block = adapter.data[position] as HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean
        if (item.widgetListBean.component == "center" || item.widgetListBean.component == "controller")  {
            this.adapter.p.isReal(this.adapter.mActivity, false, "tag_uu_management", "2", MineItemRealCheckListener(this, block))
        } else {
            SecondPageListener(this.adapter.context, block.go_interface).onClick(null)
        }
    }
}
