/*
 * Lowers a cart item's quantity by one, shows the new value in the number field and notifies the
 * adapter through checkClick.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.utils.ToastUtils

internal class MinusClickListener(
    private val item: OrderInfoBean.ListBeanX.ListBean,
    private val etNum: TextView,
    private val adapter: BShoppingCartAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Keeps the quantity at 1 or more. At total 2 it drops to 1; at total 1 a centered toast
        // appears, and the early return skips checkClick.
        if (item.total > 1) {
            item.total--
            etNum.text = item.total.toString()
        } else {
            ToastUtils.showCenter("商品数量不能小于1")
            return
        }
        adapter.checkClick.invoke()
    }
}
