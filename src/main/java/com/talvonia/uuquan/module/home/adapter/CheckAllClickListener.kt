/*
 * Click handler for a cart group's select-all box. It copies the box's checked state onto every
 * item in the group, then calls the adapter's checkClick callback.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.View
import android.widget.CheckBox

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.OrderInfoBean

internal class CheckAllClickListener(
    private val item: OrderInfoBean.ListBeanX,
    private val cb: CheckBox,
    private val adapter: BShoppingCartAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A CheckBox toggles before its click listener runs, so isChecked here is already the new
        // state.
        for (bean in item.list) {
            bean.check = cb.isChecked
        }
        adapter.checkClick.invoke()
    }
}
