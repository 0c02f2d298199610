/*
 * Shows one order's detail screen. The ids and an optional cached courier list come in through the
 * launch Intent, and the presenter loads the detail, which fills a header view inside an otherwise
 * empty list and a horizontal row of action buttons. When the order is marked as after-sale,
 * refund info is loaded after each detail load and overlays the header's order fields. Delivering
 * goods goes through a DeliverDialog whose confirm listener is kept so the presenter's send result
 * can be reported back to it before the detail is reloaded.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.event.CommonEvent
import com.talvonia.uuquan.module.common.adapter.EmptyAdapter
import com.talvonia.uuquan.module.order.adapter.OrderButtonAdapter
import com.talvonia.uuquan.module.order.adapter.OrderGoodsAdapter
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.ExpressBean
import com.talvonia.uuquan.module.order.entity.NewDetailBean
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean
import com.talvonia.uuquan.module.order.entity.RefundInfoBean
import com.talvonia.uuquan.module.order.entity.SendGoodsRequestBean
import com.talvonia.uuquan.module.order.presenter.CDOrderDetailPresenter
import com.talvonia.uuquan.module.order.view.ICDOrderDetailView
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.widget.dialog.DeliverDialog
import com.talvonia.uuquan.widget.dialog.OrderSaleQuestionDialog

import kotlinx.android.synthetic.main.activity_order_detail.*
import kotlinx.android.synthetic.main.layout_order_detail.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CDOrderDetailActivity : BaseActivity<CDOrderDetailPresenter>(),
    ICDOrderDetailView.ICDOrderDetailConView {
    /**
     * Courier list for the deliver dialog; it starts from the Intent JSON and is filled on demand
     * by getExpressSuccess, so later "layer" taps reuse it without another request.
     */
    private var expressBean: ExpressBean? = null

    private var store_id: String = ""

    private var order_id: String = ""

    // 是否有售后，为 "1" 时加载售后信息
    private var is_after_sale: String = ""

    override fun initLayout(): Int {
        return R.layout.activity_order_detail
    }

    override fun getIntentData(intent: Intent?) {
        if (intent != null) {
            val json = intent.getStringExtra("json")
            // start() always writes this extra, and a null bean is written as the JSON literal
            // null, which Gson reads back as null, so a missing list ends up as null here.
            expressBean = Gson().fromJson(json, ExpressBean::class.java)
            intent.getStringExtra("store_id").also {
                store_id = it ?: ""
            }
            intent.getStringExtra("order_id").also {
                order_id = it ?: ""
            }
            intent.getStringExtra("is_after_sale").also {
                is_after_sale = it ?: ""
            }

        }
    }

    override fun initUI() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "订单详情"

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(Color.WHITE)

    }

    override fun initData() {
        rv_button.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_button.setHasFixedSize(true)

        rv.layoutManager = LinearLayoutManager(this)

    }

    /**
     * Also used to refresh after a send succeeds or a refresh event arrives; each call triggers a
     * fresh getCDNewDetailSuccess.
     */
    override fun getData() {
        p.getCDNewDetail(this, true, requestBean)
    }

    override fun createP(): CDOrderDetailPresenter {
        return CDOrderDetailPresenter()
    }

    /**
     * Guards against attaching headView to a new adapter more than once; later loads only rebind
     * its contents.
     */
    private var isInitialized = false
    private val headView: View by lazy {
        // Inflated against contentLayout only to get layout params (attachToRoot false); the
        // adapter adds it as a header.
        LayoutInflater.from(this)
            .inflate(R.layout.layout_order_detail, contentLayout, false)
    }

    /**
     * Lazy, so it copies store_id and order_id when first read; that first read has to happen
     * after getIntentData, or it keeps empty ids.
     */
    private val requestBean: OrderRevokeRequestBean by lazy {
        OrderRevokeRequestBean().apply {
            store_id = this@CDOrderDetailActivity.store_id
            order_id = this@CDOrderDetailActivity.order_id
        }
    }

    override fun getCDNewDetailSuccess(bean: NewDetailBean) {
        if (!isInitialized) {
            val adapter = EmptyAdapter()
            adapter.addHeaderView(headView)
            setHeadData(bean)
            rv.adapter = adapter

            initButtonAdapter(bean)
            isInitialized = true
        } else {
            setHeadData(bean)
            initButtonAdapter(bean)
        }

        // Runs after setHeadData, so the refund overlay hides the order number and time that
        // setHeadData just made visible again.
        if (is_after_sale == "1") {
            p.getRefundInfo(this, false, requestBean)
        }
    }

    /**
     * Resets visibility on every call because getRefundInfoSuccess may have hidden some of these
     * views after an earlier load.
     */
    private fun setHeadData(bean: NewDetailBean) {
        headView.apply {
            // Fills the goods list nested inside the header, not the activity's own rv that hosts
            // the header.
            initGoodsAdapter(headView, bean)
            tv_status.text = bean.now_order_desc
            tv_name.text = "收货人：" + bean.name + " " + bean.mobile
            tv_address.text = "收货地址：" + bean.address
            tv_goods_total_price.text = StringUtils.convert(bean.goods_total_price)
            tv_express_price.text = StringUtils.convert(bean.express_price)
            tv_order_no.visibility = View.VISIBLE
            tv_order_no.text = "订单编号：" + bean.order_no
            tv_addtime.visibility = View.VISIBLE
            tv_addtime.text = "创建时间：" + bean.addtime
            tv_pay_price_title.visibility = View.VISIBLE
            tv_pay_price.visibility = View.VISIBLE
            tv_pay_price.text = StringUtils.convert(bean.pay_price)
        }
    }

    override fun getCDNewDetailFail() {}

    private fun initGoodsAdapter(headView: View, bean: NewDetailBean) {
        headView.rv.layoutManager = LinearLayoutManager(this)
        headView.rv.setHasFixedSize(true)
        val goodsList = bean.goods_list
        val adapter = OrderGoodsAdapter(goodsList)
        headView.rv.adapter = adapter
    }

    /**
     * Returned lambda is what DeliverDialog calls on confirm; it stores the dialog's listener so
     * getSendGoodsSuccess or getSendGoodsFail can report back to that dialog.
     */
    private fun getSendGoods(): (SendGoodsRequestBean, DeliverDialog.OnConfirmListener) -> Unit {
        return { sendGoodsRequestBean: SendGoodsRequestBean, onConfirmListener: DeliverDialog.OnConfirmListener ->
            listener = onConfirmListener

            p.getSendGoods(this, true, sendGoodsRequestBean)
        }
    }

    /**
     * Only the most recent deliver dialog's listener is held, so a second send replaces the first
     * one's callback.
     */
    private var listener: DeliverDialog.OnConfirmListener? = null
    private fun initButtonAdapter(bean: NewDetailBean) {
        val buttonList = bean.menu
        val adapter = OrderButtonAdapter(buttonList)
        adapter.addChildClickViewIds(R.id.tv_button)
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val listBean = adapter.data[position] as CDOrderListBean.ListBean.MenuBean
            // Button action is chosen by the server-sent bindtap string; any other value does
            // nothing.
            when (listBean.bindtap) {
                "saleQuestion" -> {
                    val dialog = OrderSaleQuestionDialog(bean.store_info)
                    dialog.show(supportFragmentManager, "saleQuestion")
                }
                "layer" -> {
                    if (expressBean == null) {
                        // No cached list yet, so fetch it first; the dialog opens from
                        // getExpressSuccess instead of here.
                        p.getExpress(this, true, "1")
                    } else {
                        val dialog =
                            DeliverDialog(expressBean!!, order_id, getSendGoods())
                        dialog.show(supportFragmentManager, "layer")
                    }

                }
                "oneSendOrder" -> {
                    OneSendOrderActivity.start(
                        this,
                        bean.order_id
                    )
                }
                "logistics" -> {
                    LogisticsActivity.start(
                        this,
                        bean.order_id
                    )
                }
            }
        }
        rv_button.adapter = adapter
    }

    override fun getSendGoodsSuccess(bean: BaseBean?) {
        // The dialog is told first, then the detail is reloaded so the status and buttons reflect
        // the shipment.
        listener?.success()
        getData()
    }

    override fun getSendGoodsFail() {
        listener?.fail()
    }

    override fun getExpressSuccess(bean: ExpressBean?) {
        expressBean = bean
        // A null result leaves the cache empty and shows no dialog, so the next tap requests the
        // list again.
        expressBean?.let {
            val dialog = DeliverDialog(it, order_id, getSendGoods())
            dialog.show(supportFragmentManager, "layer")
        }
    }

    override fun getExpressFail() {}

    override fun getRefundInfoSuccess(bean: RefundInfoBean) {
        headView.apply {
            // Only the value "1" is titled as a return; every other value, including empty, is
            // titled as a refund.
            val refundTypeTitle = when (bean.refund_type) {
                "1" -> "退货"
                else -> "退款"
            }
            // These order fields are hidden while refund info is shown; the next setHeadData makes
            // the order number and time visible again.
            tv_counselor.visibility = View.GONE
            tv_order_no.visibility = View.GONE
            tv_addtime.visibility = View.GONE

            tv_order_refund_no.text = "售后订单编号：" + bean.order_refund_no
            // Each refund field below is hidden when its value is empty, so a partly filled record
            // shows only the lines it has.
            tv_order_refund_no.visibility =
                if (TextUtils.isEmpty(bean.order_refund_no)) View.GONE else View.VISIBLE

            tv_create_time.text = bean.create_time + "  申请" + refundTypeTitle
            tv_create_time.visibility =
                if (TextUtils.isEmpty(bean.create_time)) View.GONE else View.VISIBLE

            tv_create_desc.text = refundTypeTitle + "理由：" + bean.create_desc
            tv_create_desc.visibility =
                if (TextUtils.isEmpty(bean.create_desc)) View.GONE else View.VISIBLE

            tv_refund_price.text = refundTypeTitle + "金额：¥" + bean.refund_price
            tv_refund_price.visibility =
                if (TextUtils.isEmpty(bean.refund_price)) View.GONE else View.VISIBLE

            tv_response_time.text = "经销商处理时间：" + bean.response_time
            tv_response_time.visibility =
                if (TextUtils.isEmpty(bean.response_time)) View.GONE else View.VISIBLE

            tv_response_desc.text = "经销商处理结果：" + bean.response_desc
            tv_response_desc.visibility =
                if (TextUtils.isEmpty(bean.response_desc)) View.GONE else View.VISIBLE

            tv_send_time.text = "发货时间：" + bean.send_time
            tv_send_time.visibility =
                if (TextUtils.isEmpty(bean.send_time)) View.GONE else View.VISIBLE

            tv_refund_time.text = "退款完成时间：" + bean.refund_time
            tv_refund_time.visibility =
                if (TextUtils.isEmpty(bean.refund_time)) View.GONE else View.VISIBLE

            tv_express.text = "物流公司：" + bean.express
            tv_express.visibility =
                if (TextUtils.isEmpty(bean.express)) View.GONE else View.VISIBLE

            tv_express_no.text = "物流单号：" + bean.express_no
            tv_express_no.visibility =
                if (TextUtils.isEmpty(bean.express_no)) View.GONE else View.VISIBLE
        }
    }

    override fun getRefundInfoFail() {}

    /**
     * Closes the screen once the presenter reports a successful refund edit.
     */
    override fun getRefundStoreEditSuccess(bean: BaseBean) {
        finish()
    }

    override fun getRefundStoreEditFail() {}

    /**
     * Delivered on the main thread because it calls getData, which updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSuccessEvent(event: CommonEvent) {
        // Events with any other message are ignored.
        if (TextUtils.equals(OneSendOrderActivity.TAG_REFRESH, event.message)) {
            getData()
        }
    }

    override fun initListener() {}

    companion object {

        /**
         * JvmStatic lets Java callers use CDOrderDetailActivity.start(...) without going through
         * Companion.
         */
        @JvmStatic
        fun start(
            context: Context,
            store_id: String,
            order_id: String,
            is_after_sale: String,
            expressBean: ExpressBean? = null
        ) {
            val intent = Intent(context, CDOrderDetailActivity::class.java)
            intent.putExtra("store_id", store_id)
            intent.putExtra("order_id", order_id)
            intent.putExtra("is_after_sale", is_after_sale)
            // The list is passed as a JSON string, not as an object extra; getIntentData parses it
            // back with Gson.
            intent.putExtra("json", GsonBuilder().create().toJson(expressBean))
            context.startActivity(intent)
        }
    }
}
