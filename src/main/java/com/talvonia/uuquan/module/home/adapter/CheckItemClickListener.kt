/*
 * Click handler for one cart item's checkbox: it stores the box's new checked state on the item
 * and signals the adapter through checkClick.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.View
import android.widget.CheckBox

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.OrderInfoBean

internal class CheckItemClickListener(
    private val item: OrderInfoBean.ListBeanX.ListBean,
    private val cb: CheckBox,
    private val adapter: BShoppingCartAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only this item changes here; no group-level state is touched.
        item.check = cb.isChecked
        adapter.checkClick.invoke()
    }
}
