/*
 * Passes a delete tap on a cart item to the adapter's deleteClick callback with that item. It
 * changes no data itself and leaves removal to the callback.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.OrderInfoBean

internal class DeleteClickListener(
    private val item: OrderInfoBean.ListBeanX.ListBean,
    private val adapter: BShoppingCartAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.deleteClick.invoke(item)
    }
}
