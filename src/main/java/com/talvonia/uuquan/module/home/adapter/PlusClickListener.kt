/*
 * Raises a cart item's quantity by one, shows it in the number field and notifies the adapter
 * through checkClick.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.utils.ToastUtils

internal class PlusClickListener(
    private val item: OrderInfoBean.ListBeanX.ListBean,
    private val etNum: TextView,
    private val adapter: BShoppingCartAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Caps the quantity at stock. With stock 5, total 4 becomes 5; at total 5 a toast shows,
        // and the early return skips checkClick.
        if (item.total < item.stock) {
            item.total++
            etNum.text = item.total.toString()
        } else {
            ToastUtils.showCenter("超出购买数量！")
            return
        }
        adapter.checkClick.invoke()
    }
}
