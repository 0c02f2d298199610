/*
 * Handles child-view clicks in a grid list. It reads the clicked item from the adapter's data and
 * passes its go_interface to SecondPageListener, which it fires with a null view.
 */
package com.talvonia.uuquan.module.home.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.utils.SecondPageListener

class GridItemClickListener(private val context: Context) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires every item in this adapter to be a BlockListBean; any other type
        // throws ClassCastException.
        val bean = adapter.data[position] as HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean
        SecondPageListener(context, bean.go_interface).onClick(null)
    }
}
