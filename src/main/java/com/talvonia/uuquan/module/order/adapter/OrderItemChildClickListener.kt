/*
 * Handles taps on the action buttons of one order: each button's bindtap string picks an action,
 * mostly a confirm dialog shown on the owning fragment's child fragment manager whose right button
 * calls back into OrderAdapter with this order's id. The order comes from the constructor, while
 * the tapped position only selects which menu entry was pressed. Payment runs through two dialogs
 * in sequence, a coloured notice then a leave-app confirmation, before handing off to the WeChat
 * mini program with the account token.
 */
package com.talvonia.uuquan.module.order.adapter

import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.module.order.activity.LogisticsActivity
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.utils.ColorStringBuilder
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import com.talvonia.uuquan.widget.dialog.MyOrderAlertDialog
import com.talvonia.uuquan.widget.dialog.OrderSaleQuestionDialog

/**
 * 子条目的点击事件(按钮的处理)
 */
internal class OrderItemChildClickListener(
    private val orderAdapter: OrderAdapter,
    private val item: CDOrderListBean.ListBean
) : OnItemChildClickListener {
    /**
     * Called when a button in the nested button list is tapped; adapter here is that list's
     * adapter, so position indexes its menu entries.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast assumes the button adapter holds MenuBean entries, as OrderButtonAdapter does;
        // other data would throw ClassCastException here.
        val any = adapter.data[position]
        val bean = any as CDOrderListBean.ListBean.MenuBean
        // Unknown bindtap values fall to the empty else branch, so the tap does nothing.
        when (bean.bindtap) {
            "confirmReceipt" -> { // 确认收货按钮
                MyAlertDialog.newInstance("是否确认收货？", "提示")
                    .apply {
                        setListener(object : MyAlertDialog.DialogListener {
                            // Only the right button acts: it asks OrderAdapter to confirm receipt
                            // of this order, then closes the dialog; the left callback is left
                            // empty.
                            override fun onDialogRightClick(dialog: Dialog) {
                                orderAdapter.confirmFunction(item.order_id)
                                dialog.dismiss()
                            }

                            override fun onDialogLeftClick(dialog: Dialog) {
                            }
                        })
                    }
                    .show(orderAdapter.fragment.childFragmentManager, "MyAlertDialog")
            }
            "logistics" -> { // 物流详情
                // Opens the logistics screen from the fragment's activity for this order id, with
                // no confirmation step.
                LogisticsActivity.start(orderAdapter.fragment.mActivity, item.order_id)
            }
            "cancelOrder" -> {  // 取消订单
                MyAlertDialog.newInstance("您确定要取消订单吗", "取消订单")
                    .apply {
                        setListener(object : MyAlertDialog.DialogListener {
                            // Same pattern as receipt confirmation, but the right button triggers
                            // cancelOrderFunction.
                            override fun onDialogRightClick(dialog: Dialog) {
                                orderAdapter.cancelOrderFunction(item.order_id)
                                dialog.dismiss()
                            }

                            override fun onDialogLeftClick(dialog: Dialog) {
                            }
                        })
                    }
                    .show(orderAdapter.fragment.childFragmentManager, "cancelOrder")
            }
            "showPay" -> {  // 支付
                // The notice alternates two colors segment by segment, with the red segments
                // marking the key points about real-name details, inspecting goods and not signing
                // for damage.
                val builder = ColorStringBuilder().apply {
                    append(
                        "　　现国家对货物安检要求收寄信息必须",
                        ContextCompat.getColor(orderAdapter.context, R.color.c_333)
                    )
                    append(
                        "实名制", ContextCompat.getColor(orderAdapter.context, R.color.red)
                    )
                    append(
                        "，提交订单前核实收件人名字\\电话\\地址，准确无误在提交订单。如出现某先生/小姐或艺名等导致货品丢失后果自行承担！\n",
                        ContextCompat.getColor(orderAdapter.context, R.color.c_333)
                    )
                    append(
                        "　　订单发货后请随时关注订单进度，及时接听快递来电，接收货物请",
                        ContextCompat.getColor(orderAdapter.context, R.color.c_333)
                    )
                    append(
                        "当着快递员面验货",
                        ContextCompat.getColor(orderAdapter.context, R.color.red)
                    )
                    append(
                        "，有货物",
                        ContextCompat.getColor(orderAdapter.context, R.color.c_333)
                    )
                    append(
                        "破损等", ContextCompat.getColor(orderAdapter.context, R.color.red)
                    )
                    append(
                        "情况暂时",
                        ContextCompat.getColor(orderAdapter.context, R.color.c_333)
                    )
                    append(
                        "先不要签收",
                        ContextCompat.getColor(orderAdapter.context, R.color.red)
                    )
                    append(
                        "，以防退件/退回导致再次发出产生费用。",
                        ContextCompat.getColor(orderAdapter.context, R.color.c_333)
                    )
                }
                MyOrderAlertDialog(builder.toSpannable(), "温馨提示").apply {
                    setListener(object : MyOrderAlertDialog.DialogListener {
                        // The first dialog is dismissed before the second is shown, so only one
                        // prompt is on screen; each uses its own fragment tag, showPay1 then
                        // showPay2.
                        override fun onDialogRightClick(dialog: Dialog) {
                            dialog.dismiss()
                            MyAlertDialog.newInstance("您即将离开应用，前往UU美家小程序进行支付", "确认支付")
                                .apply {
                                    setListener(object : MyAlertDialog.DialogListener {
                                        override fun onDialogRightClick(dialog: Dialog) {
                                            // The access token is read at the moment of
                                            // confirmation and placed in the mini program path
                                            // together with a fixed store_id, this order's id and
                                            // pay_type.
                                            val token = AccountManager.getInstance().account.access_token
                                            // 支付接口：(小程序中使用)
                                            val path =
                                                "/pages/appPay/index/index?access_token=$token&store_id=1&order_id=${item.order_id}&pay_type=TONGLIAN_PAY"
                                            // The outcome of the launch goes to the listener
                                            // supplied by the fragment.
                                            WXUtils.openMiniProgram(
                                                orderAdapter.context,
                                                "gh_xxxxxxxxxxxx", // 小程序
                                                path,
                                                orderAdapter.fragment.openMiniProgramListener()
                                            )
                                            dialog.dismiss()
                                        }

                                        override fun onDialogLeftClick(dialog: Dialog) {
                                        }
                                    })
                                }
                                .show(orderAdapter.fragment.childFragmentManager, "showPay2")
                        }

                        override fun onDialogLeftClick(dialog: Dialog) {
                        }
                    })
                }
                    .show(orderAdapter.fragment.childFragmentManager, "showPay1")
            }
            "saleQuestion" -> {  // 售后问题
                // The after-sale dialog receives the order's store_info and has no callback here.
                OrderSaleQuestionDialog(item.store_info).show(
                    orderAdapter.fragment.childFragmentManager,
                    "saleQuestion"
                )
            }
            else -> {

            }
        }
    }
}
