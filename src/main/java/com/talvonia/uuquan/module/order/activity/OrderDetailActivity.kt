/*
 * Shows one order's details. The intent supplies store and order ids, getData asks
 * OrderDetailPresenter for the detail, and the presenter answers through the IOrderDetailView
 * callbacks here. The first detail response installs a header view into an empty list and builds
 * the action-button strip; later responses refill that same header and rebuild the buttons. When
 * is_after_sale is "1", every detail load is followed by a refund-info request whose fields are
 * written into the same header. Button actions open dialogs that lead to revoke or confirm calls,
 * or that open a mini program for payment, whose outcome is checked in onResume.
 */
package com.talvonia.uuquan.module.order.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.event.CommonEvent
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.module.common.adapter.EmptyAdapter
import com.talvonia.uuquan.module.order.adapter.OrderButtonAdapter
import com.talvonia.uuquan.module.order.adapter.OrderGoodsAdapter
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.NewDetailBean
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean
import com.talvonia.uuquan.module.order.entity.RefundInfoBean
import com.talvonia.uuquan.module.order.presenter.OrderDetailPresenter
import com.talvonia.uuquan.module.order.view.IOrderDetailView
import com.talvonia.uuquan.utils.ColorStringBuilder
import com.talvonia.uuquan.utils.CommonUtils
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import com.talvonia.uuquan.widget.dialog.MyOrderAlertDialog
import com.talvonia.uuquan.widget.dialog.OrderSaleQuestionDialog
import org.greenrobot.eventbus.EventBus

/**
 * Order detail screen; for after-sale orders it also shows the refund progress.
 */
class OrderDetailActivity : BaseActivity<OrderDetailPresenter>(), IOrderDetailView.IOrderDetailConView {
    /**
     * All three start empty and stay empty if the intent lacks the matching extra.
     */
    private var store_id = ""
    var order_id = ""
    private var is_after_sale = ""
    /**
     * Inflated lazily against contentLayout without attaching it. The single instance is reused on
     * every refresh, so setHeadData and getRefundInfoSuccess always write into the same views.
     */
    private val headView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_order_detail, contentLayout as ViewGroup, false)
    }
    /**
     * Built on first access and copies store_id and order_id as they are at that moment.
     * getIntentData must run before getData first reads it, or the bean keeps empty ids. Later
     * changes to the fields are not copied into it.
     */
    private val requestBean: OrderRevokeRequestBean by lazy {
        OrderRevokeRequestBean().apply {
            store_id = this@OrderDetailActivity.store_id
            order_id = this@OrderDetailActivity.order_id
        }
    }
    /**
     * Ensures the header is added to the adapter only once; later detail loads just refill it.
     */
    private var isInitialized = false
    /**
     * Kept as a field so getConfirmSuccess can dismiss the confirm-receipt dialog after the
     * reload.
     */
    var dialog: MyAlertDialog? = null

    override fun getIntentData(intent: Intent?) {
        if (null != intent) {
            store_id = intent.getStringExtra("store_id") ?: ""
            order_id = intent.getStringExtra("order_id") ?: ""
            is_after_sale = intent.getStringExtra("is_after_sale") ?: ""
        }
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "订单详情"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        // rv_button is a horizontal strip of action buttons; rv is the outer vertical list that
        // only hosts the header.
        findViewById<RecyclerView>(R.id.rv_button).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_button).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
    }

    override fun initListener() {
    }

    /**
     * Used for the first load and again as the refresh after a payment prompt and after a
     * confirmed receipt.
     */
    override fun getData() {
        p.getNewDetail(this, true, requestBean)
    }

    override fun initLayout() = R.layout.activity_order_detail


    override fun createP(): OrderDetailPresenter {
        return OrderDetailPresenter()
    }

    override fun getNewDetailSuccess(bean: NewDetailBean) {
        // The first response creates the adapter, attaches the header and fills it before setting
        // the adapter. Later responses only refill the header and replace the button adapter.
        if (!isInitialized) {
            val adapter = EmptyAdapter()
            adapter.addHeaderView(headView)
            setHeadData(bean)
            findViewById<RecyclerView>(R.id.rv).adapter = adapter
            initButtonAdapter(bean)
            isInitialized = true
        } else {
            setHeadData(bean)
            initButtonAdapter(bean)
        }
        // Only the exact string "1" triggers the refund request; any other value, including an
        // empty one, skips it.
        if (is_after_sale == "1") {
            p.getRefundInfo(this, false, requestBean)
        }
    }

    /**
     * Re-shows the order number, creation time and counselor rows on every call, so a
     * creation-time row hidden by getRefundInfoSuccess comes back on the next load until refund
     * info hides it again.
     */
    private fun setHeadData(bean: NewDetailBean) {
        headView.run {
            initGoodsAdapter(headView, bean)
            findViewById<TextView>(R.id.tv_status).text = bean.now_order_desc
            findViewById<TextView>(R.id.tv_name).text = "收货人：${bean.name} ${bean.mobile}"
            findViewById<TextView>(R.id.tv_address).text = "收货地址：${bean.address}"
            findViewById<TextView>(R.id.tv_goods_total_price).text = StringUtils.convert(bean.goods_total_price)
            findViewById<TextView>(R.id.tv_express_price).text = StringUtils.convert(bean.express_price)
            findViewById<TextView>(R.id.tv_order_no).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_order_no).text = "订单号：${bean.order_no}"
            findViewById<TextView>(R.id.tv_addtime).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_addtime).text = "创建时间：${bean.addtime}"
            findViewById<TextView>(R.id.tv_counselor).visibility = View.VISIBLE
            // The listener is replaced on each call, so it always dials the mobile of the latest
            // bean.
            findViewById<TextView>(R.id.tv_counselor).setOnClickListener {
                CommonUtils.callPhone(this@OrderDetailActivity, bean.mobile)
            }
        }
    }

    /**
     * Looks up R.id.rv inside the header, which is the header's own nested goods list and not the
     * activity's outer rv. A new OrderGoodsAdapter replaces the old one on each load.
     */
    private fun initGoodsAdapter(headView: View, bean: NewDetailBean) {
        headView.run {
            findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
            val adapter = OrderGoodsAdapter(bean.goods_list)
            findViewById<RecyclerView>(R.id.rv).adapter = adapter
        }
    }

    /**
     * Set by the callback passed to WXUtils.openMiniProgram and read once the activity resumes.
     */
    private var isOpenMiniProgramSuccess = false
    var payDialog: MyAlertDialog? = null

    /**
     * Returns a lambda bound to this activity that stores whatever status the mini-program launch
     * reports.
     */
    internal fun openMiniProgramListener(): (status: Boolean) -> Unit {
        return {
            isOpenMiniProgramSuccess = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only when a mini-program launch reported true. It posts TAG_REVOKE_SUCCESS, closes
        // the pay dialog and asks whether payment succeeded; both buttons reload the detail, and
        // only the right one dismisses the dialog itself.
        if (isOpenMiniProgramSuccess) {
            EventBus.getDefault().post(CommonEvent(TAG_REVOKE_SUCCESS))
            // This branch only runs when the flag is true, so the toggle always resets it to false
            // and the prompt appears once per launch.
            isOpenMiniProgramSuccess = !isOpenMiniProgramSuccess
            if (null != payDialog) {
                payDialog?.dismiss()
            }
            val dialog = MyAlertDialog.newInstance("您是否已经支付成功？", "温馨提示", "取消", "支付成功", false).apply {
                setListener(object : MyAlertDialog.DialogListener {
                    override fun onDialogRightClick(dialog: Dialog) {
                        getData()
                        dialog.dismiss()
                    }

                    override fun onDialogLeftClick(dialog: Dialog) {
                        getData()
                    }
                })
            }
            dialog.show(supportFragmentManager, "Pay")
        }
    }

    /**
     * Creates a new adapter from bean.menu on every detail load. Clicks on tv_button are
     * dispatched on the item's bindtap value; a value not listed in the when does nothing.
     */
    private fun initButtonAdapter(bean: NewDetailBean) {
        val adapter = OrderButtonAdapter(bean.menu)
        adapter.addChildClickViewIds(R.id.tv_button)
        adapter.setOnItemChildClickListener { adapter1, _, position ->
            val item = adapter1.data[position] as CDOrderListBean.ListBean.MenuBean
            when (item.bindtap) {
                "cancelOrder" -> {
                    // The right button sends the shared requestBean to getRevoke; on success
                    // getRevokeSuccess closes the screen.
                    val dialog = MyAlertDialog.newInstance("您确定要取消订单吗", "取消订单")
                    dialog.setListener(object : MyAlertDialog.DialogListener {
                        override fun onDialogRightClick(dialog: Dialog) {
                            p.getRevoke(this@OrderDetailActivity, true, requestBean)
                            dialog.dismiss()
                        }

                        override fun onDialogLeftClick(dialog: Dialog) {
                        }
                    })
                    dialog.show(supportFragmentManager, "cancelOrder")
                }
                "confirmReceipt" -> {
                    // Stored in the dialog field rather than a local. The right button does not
                    // dismiss it; getConfirmSuccess does so after reloading the detail.
                    dialog = MyAlertDialog.newInstance("是否确认收货？", "提示")
                    dialog?.setListener(object : MyAlertDialog.DialogListener {
                        override fun onDialogRightClick(dialog: Dialog) {
                            // Built fresh from the bean's order_id, not from the shared
                            // requestBean.
                            val requestBean = OrderRevokeRequestBean()
                            requestBean.order_id = bean.order_id
                            requestBean.store_id = "1"
                            p.getConfirm(this@OrderDetailActivity, true, requestBean)
                        }

                        override fun onDialogLeftClick(dialog: Dialog) {
                        }
                    })
                    dialog?.show(supportFragmentManager, "MyAlertDialog")
                }
                "showPay" -> {
                    // Builds the notice text piece by piece, with some phrases in R.color.red and
                    // the rest in R.color.c_333.
                    val builder = ColorStringBuilder()
                    builder.append("　　现国家对货物安检要求收寄信息必须", ContextCompat.getColor(this@OrderDetailActivity, R.color.c_333))
                    builder.append("实名制", ContextCompat.getColor(this@OrderDetailActivity, R.color.red))
                    builder.append("，提交订单前核实收件人名字\\电话\\地址，准确无误在提交订单。如出现某先生/小姐或艺名等导致货品丢失后果自行承担！\n", ContextCompat.getColor(this@OrderDetailActivity, R.color.c_333))
                    builder.append("　　订单发货后请随时关注订单进度，及时接听快递来电，接收货物请", ContextCompat.getColor(this@OrderDetailActivity, R.color.c_333))
                    builder.append("当着快递员面验货", ContextCompat.getColor(this@OrderDetailActivity, R.color.red))
                    builder.append("，有货物", ContextCompat.getColor(this@OrderDetailActivity, R.color.c_333))
                    builder.append("破损等", ContextCompat.getColor(this@OrderDetailActivity, R.color.red))
                    builder.append("情况暂时", ContextCompat.getColor(this@OrderDetailActivity, R.color.c_333))
                    builder.append("先不要签收", ContextCompat.getColor(this@OrderDetailActivity, R.color.red))
                    builder.append("，以防退件/退回导致再次发出产生费用。", ContextCompat.getColor(this@OrderDetailActivity, R.color.c_333))
                    val builder11 = builder.toSpannable()
                    // Confirming this notice dismisses it and opens a second dialog, stored in
                    // payDialog so onResume can close it.
                    val dialog1 = MyOrderAlertDialog(builder11, "温馨提示")
                    dialog1.setListener(object : MyOrderAlertDialog.DialogListener {
                        override fun onDialogRightClick(dialog: Dialog) {
                            dialog.dismiss()
                            payDialog = MyAlertDialog.newInstance("您即将离开应用，前往示例商城小程序进行支付", "确认支付")
                            payDialog?.setListener(object : MyAlertDialog.DialogListener {
                                override fun onDialogRightClick(dialog: Dialog) {
                                    val account = AccountManager.getInstance().account
                                    val access_token = account.access_token
                                    // The page path carries the account's access token and this
                                    // screen's order_id. The listener records whether the launch
                                    // succeeded, which onResume then acts on.
                                    WXUtils.openMiniProgram(this@OrderDetailActivity, "MINI_PROGRAM_ID_PLACEHOLDER", "/pages/appPay/index/index?access_token=$access_token&store_id=1&order_id=${order_id}&pay_type=TONGLIAN_PAY", openMiniProgramListener())
                                }

                                override fun onDialogLeftClick(dialog: Dialog) {
                                }
                            })
                            payDialog?.show(supportFragmentManager, "showPay2")
                        }

                        override fun onDialogLeftClick(dialog: Dialog) {
                        }
                    })
                    dialog1.show(supportFragmentManager, "showPay1")
                }
                "saleQuestion" -> {
                    // Shows the store information from the loaded bean.
                    val dialog = OrderSaleQuestionDialog(bean.store_info)
                    dialog.show(supportFragmentManager, "saleQuestion")
                }
                "logistics" -> {
                    // Opens the logistics screen for the bean's order id.
                    LogisticsActivity.start(this@OrderDetailActivity, bean.order_id)
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_button).adapter = adapter
    }


    override fun getRevokeSuccess(bean: BaseBean?) {
        // Posts TAG_REVOKE_SUCCESS on the default EventBus before closing this screen.
        EventBus.getDefault().post(CommonEvent(TAG_REVOKE_SUCCESS))
        finish()
    }

    override fun getRevokeFail() {

    }

    override fun getConfirmSuccess(bean: BaseBean?) {
        // Reloads the detail first, then closes the confirm-receipt dialog held in the field.
        getData()
        dialog?.dismiss()
    }

    override fun getConfirmFail() {

    }

    override fun getNewDetailFail() {
    }

    override fun getRefundInfoSuccess(bean: RefundInfoBean) {
        // Hides the creation-time row first, then sets each refund row the same way: hidden when
        // TextUtils.isEmpty is true for its field, whether null or empty, and shown otherwise.
        // Each row's text is set either way.
        headView.run {
            findViewById<TextView>(R.id.tv_addtime).visibility = View.GONE
            // Only refund_type "1" picks the first label; any other value, such as "2" or an empty
            // string, picks the second. The chosen label is reused in the time, reason and amount
            // rows.
            val refundType = if (bean.refund_type == "1") {
                "退货"
            } else {
                "退款"
            }
            findViewById<TextView>(R.id.tv_create_time).visibility = if (TextUtils.isEmpty(bean.create_time)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_create_time).text = "${bean.create_time}  申请${refundType}"
            findViewById<TextView>(R.id.tv_create_desc).visibility = if (TextUtils.isEmpty(bean.create_desc)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_create_desc).text = "${refundType}理由：${bean.create_desc}"
            findViewById<TextView>(R.id.tv_refund_price).visibility = if (TextUtils.isEmpty(bean.refund_price)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_refund_price).text = "${refundType}金额：¥${bean.refund_price}"
            findViewById<TextView>(R.id.tv_response_time).visibility = if (TextUtils.isEmpty(bean.response_time)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_response_time).text = "经销商处理时间：${bean.response_time}"
            findViewById<TextView>(R.id.tv_response_desc).visibility = if (TextUtils.isEmpty(bean.response_desc)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_response_desc).text = "处理结果：${bean.response_desc}"
            findViewById<TextView>(R.id.tv_send_time).visibility = if (TextUtils.isEmpty(bean.send_time)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_send_time).text = "发货时间：${bean.send_time}"
            findViewById<TextView>(R.id.tv_refund_time).visibility = if (TextUtils.isEmpty(bean.refund_time)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_refund_time).text = "退款完成时间：${bean.refund_time}"
            findViewById<TextView>(R.id.tv_express).visibility = if (TextUtils.isEmpty(bean.express)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_express).text = "物流公司：${bean.express}"
            // Same rule with the condition inverted: an empty express_no hides the row.
            findViewById<TextView>(R.id.tv_express_no).visibility = if (!TextUtils.isEmpty(bean.express_no)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TextView>(R.id.tv_express_no).text = "物流单号：${bean.express_no}"
        }

    }

    override fun getRefundInfoFail() {
    }

    companion object {

        /**
         * Event key posted after a revoke, and also after a mini-program launch is detected in
         * onResume.
         */
        val TAG_REVOKE_SUCCESS = "tag_revoke_success"

        @JvmStatic
        fun start(context: Context, store_id: String, order_id: String, is_after_sale: String) {
            val intent = Intent(context, OrderDetailActivity::class.java).apply {
                putExtra("store_id", store_id)
                putExtra("order_id", order_id)
                putExtra("is_after_sale", is_after_sale)
            }
            context.startActivity(intent)
        }

    }

}
