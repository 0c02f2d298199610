/*
 * Handles taps on the menu buttons inside one order row of CDOrderAdapter. The tapped button's
 * bindtap string picks the action, which either opens a dialog or starts an activity. The owning
 * adapter supplies the context, the fragment and its callbacks, and the captured order item
 * supplies the order_id.
 */
package com.talvonia.uuquan.module.order.adapter

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.module.order.activity.BatchMyunorderActivity
import com.talvonia.uuquan.module.order.activity.LogisticsActivity
import com.talvonia.uuquan.module.order.activity.OneSendOrderActivity
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.OrderRequestBean
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.dialog.DeliverDialog
import com.talvonia.uuquan.widget.dialog.MyAlertDialog

/**
 * One instance is bound to one order row. item gives the order_id used by the delivery,
 * forwarding, refund and logistics actions, while position only indexes the button list.
 */
class CDOrderItemChildClickListener(private val orderAdapter: CDOrderAdapter, private val item: CDOrderListBean.ListBean) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter this listener is attached to must hold MenuBean entries, or this cast
        // throws. A bindtap value that matches no branch below does nothing.
        val menu = adapter.data[position] as CDOrderListBean.ListBean.MenuBean
        when (menu.bindtap) {
            "layer" -> {//配送
                // Delivery needs the express company list that the fragment loaded earlier. If
                // that list is still null, a toast is shown and no dialog opens.
                if (orderAdapter.fragment.expressBean == null) {
                    ToastUtils.show("获取快递公司失败，请重新获取")
                    return
                }
                // The dialog is shown on the fragment's child FragmentManager and is handed
                // orderAdapter.function along with the order id.
                DeliverDialog(orderAdapter.fragment.expressBean!!, item.order_id, orderAdapter.function).show(orderAdapter.fragment.childFragmentManager, "layer")
            }
            "oneSendOrder" -> {//一件代发
                OneSendOrderActivity.start(orderAdapter.context, item.order_id)
            }
            "baoAtonce" -> {//待派单
                // This opens the same activity as noPay, but without the extra 1 argument.
                BatchMyunorderActivity.start(orderAdapter.context)
            }
            "baoRefuse" -> {//取消退款
                val alertDialog = MyAlertDialog.newInstance("您确定要取消退款吗？", "取消退款")
                alertDialog.setListener(object : MyAlertDialog.DialogListener {
                    // Only the right button sends the cancel request. It identifies the order by
                    // item.order_id with store_id fixed at "1", then dismisses the dialog after
                    // the adapter call.
                    override fun onDialogRightClick(dialog: Dialog) {
                        val bean = OrderRequestBean()
                        bean.store_id = "1"
                        bean.order_id = item.order_id
                        orderAdapter.getBaodanCancelFunction(bean)
                        dialog.dismiss()
                    }

                    // The left button adds no behaviour of its own here.
                    override fun onDialogLeftClick(dialog: Dialog) {}
                })
                alertDialog.show(orderAdapter.fragment.childFragmentManager, "baoRefuseDialog")
            }
            "noPay" -> {//待付款
                BatchMyunorderActivity.start(orderAdapter.context, 1)
            }
            "logistics" -> {//物流
                LogisticsActivity.start(orderAdapter.context, item.order_id)
            }
        }
    }
}
