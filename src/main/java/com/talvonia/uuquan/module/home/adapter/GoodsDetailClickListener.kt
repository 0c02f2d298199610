/*
 * Opens the goods detail screen for the tapped cart item by passing the adapter's context and the
 * item's id to OrderGoodsDetailActivity.start.
 */
package com.talvonia.uuquan.module.home.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.order.activity.OrderGoodsDetailActivity

internal class GoodsDetailClickListener(
    private val item: OrderInfoBean.ListBeanX.ListBean,
    private val adapter: BShoppingCartAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        OrderGoodsDetailActivity.start(adapter.context, item.id)
    }
}
