/*
 * Result callback for the presenter's isReal check. It opens the block's go_interface page only
 * when is_real equals "1"; any other value does nothing.
 */
package com.talvonia.uuquan.module.mine.adapter

import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.mine.entity.IsRealBean
import com.talvonia.uuquan.utils.SecondPageListener

class MineChildRealCheckListener(private val listener: MineItemChildClickListener, private val block: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean): MineFragmentV5Adapter.OnClickListener {
    override fun click(data: IsRealBean) {
        if (data.is_real == "1") {
            SecondPageListener(listener.adapter.context, block.go_interface).onClick(null)
        }
    }
}
