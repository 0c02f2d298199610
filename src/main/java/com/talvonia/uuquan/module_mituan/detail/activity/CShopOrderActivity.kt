/*
 * Confirms a shop order that starts from a preview bean passed in as JSON, then submits it and
 * hands payment to a WeChat mini program. The address row opens an address picker. The resulting
 * SelectAddressEvent asks the presenter for a new preview, and its success callback replaces bean
 * and redraws the header and list. The buy button asks for confirmation and then submits the
 * order. On success, the mini program is opened with the access token, store id and order id. When
 * the activity resumes after a successful launch, it asks whether payment went through and then
 * leaves for either the success page or an order list.
 */
package com.talvonia.uuquan.module_mituan.detail.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.event.SelectAddressEvent
import com.talvonia.uuquan.event.ShoppingCartEvent
import com.talvonia.uuquan.module.order.activity.OrderActivity
import com.talvonia.uuquan.module_mituan.detail.adapter.CShopOrderAdapter
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean
import com.talvonia.uuquan.module_mituan.detail.presenter.CShopOrderPresenter
import com.talvonia.uuquan.module_mituan.detail.view.ICShopOrderView
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import kotlinx.android.synthetic.main.activity_c_shop_order.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CShopOrderActivity : BaseActivity<CShopOrderPresenter>(), ICShopOrderView.ICShopOrderConView, View.OnClickListener {

    companion object {
        const val TAG_NEW_SUBMIT_PREVIEW_BEAN = "tag_new_submit_preview_bean"

        @JvmStatic
        fun start(context: Context, bean: NewSubmitPreviewBean?, store_id: String, mch_list: String, id: String = "", vedio_id: String? = "") {
            val intent = Intent(context, CShopOrderActivity::class.java)
            intent.putExtra(TAG_NEW_SUBMIT_PREVIEW_BEAN, GsonBuilder().create().toJson(bean))
            intent.putExtra("store_id", store_id)
            intent.putExtra("vedio_id", vedio_id)
            intent.putExtra("mch_list", mch_list)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Built in initAdapter from the first bean's merchant list, then refilled by
     * getNewSubmitPreviewSuccess.
     */
    private var adapter: CShopOrderAdapter? = null
    /**
     * The current preview. Its address id gates the buy button, and its merchant list is what gets
     * submitted.
     */
    private var bean: NewSubmitPreviewBean? = null
    private var store_id: String = ""
    private var vedio_id: String = ""
    private var mch_list: String = ""
    private var id: String = ""
    /**
     * The last submit result, kept so the payment dialog in onResume can open the success page and
     * pick the order list.
     */
    private var newSubmitBean: NewSubmitBean? = null
    /**
     * Set from the mini program launch callback and cleared by onResume, so the payment prompt
     * shows at most once per launch.
     */
    private var isOpenMiniProgramSuccess: Boolean = false

    /**
     * A missing extra becomes "". A missing preview extra gives null JSON, which Gson turns into a
     * null bean.
     */
    override fun getIntentData(intent: Intent?) {
        if (intent != null) {
            val json = intent.getStringExtra(TAG_NEW_SUBMIT_PREVIEW_BEAN)
            bean = Gson().fromJson(json, NewSubmitPreviewBean::class.java)
            store_id = intent.getStringExtra("store_id") ?: ""
            vedio_id = intent.getStringExtra("vedio_id") ?: ""
            mch_list = intent.getStringExtra("mch_list") ?: ""
            id = intent.getStringExtra("id") ?: ""
        }
    }

    override fun initUI() {
        tv_title.text = "确认订单"
        toolbar.setBackgroundColor(Color.WHITE)

        initAdapter()

        // The tasting gift box (id 445) shows an extra tip
        if (id == "445") {
            tv_tip.text = "温馨提示：感谢您关注我们的试吃礼盒，我们会匹配专业的减肥顾问在12小时内与您沟通，确保更好的产品体验"
        }
        tv_tip.visibility = if (id == "445") View.VISIBLE else View.GONE
    }

    private fun initAdapter() {
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
        adapter = CShopOrderAdapter(bean?.mch_list)
        rv.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_empty_view_v2)
    }

    /**
     * Also rerun after each new preview, so the receiver, address and price follow the chosen
     * address. A null address leaves the texts unchanged.
     */
    override fun initData() {
        bean?.address?.let {
            tv_name.text = "收货人：${it.name}  ${it.mobile}"
            tv_address.text = "收货地址：${it.province} ${it.city} ${it.district} ${it.detail}"
        }
        // Only the first merchant entry's total is shown. An empty list shows an empty price.
        tv_price.text = StringUtils.convert(bean?.mch_list?.firstOrNull()?.total_price ?: "")
    }

    override fun initListener() {
        tv_buy.setOnClickListener(this)
        cl_top.setOnClickListener(this)
    }

    override fun getData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_top -> {
                CShopAddressActivity.start(this, store_id)
            }
            R.id.tv_buy -> {
                // This local id is the address id, not the id field that controls the tip.
                val id = bean?.address?.id
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showCenter("请选择收货地址")
                    return
                }
                val dialog = MyAlertDialog.newInstance("您即将离开应用，前往示例商城小程序进行支付", "确认支付")
                dialog.setListener(object : MyAlertDialog.DialogListener {
                    override fun onDialogRightClick(dialog: Dialog) {
                        // The request is built when the user confirms, from whatever bean holds
                        // then. The merchant list is re-serialized from the bean rather than taken
                        // from the raw mch_list extra.
                        val order = NewSubmitRequestBean()
                        order.store_id = store_id
                        order.address_id = bean?.address?.id ?: ""
                        order.mch_list = GsonBuilder().create().toJson(bean?.mch_list)
                        order.vedio_id = vedio_id

                        // The presenter answers through getNewSubmitSuccess or getNewSubmitFail.
                        p.getNewSubmit(this@CShopOrderActivity, true, order)
                        dialog.dismiss()
                    }

                    override fun onDialogLeftClick(dialog: Dialog) {

                    }
                })
                dialog.show(supportFragmentManager, "CShopOrderActivity")
            }
        }
    }

    /**
     * The result is stored even when null, but the mini program opens only for a non-null result.
     */
    override fun getNewSubmitSuccess(bean: NewSubmitBean?) {
        this.newSubmitBean = bean
        if (bean != null) {
            val account = AccountManager.getInstance().account
            val access_token = account.access_token
            val order_id = bean.order_id
            // Example: store_id "3" and order_id "9" put store_id=3&order_id=9 into the page
            // query, after the access token.
            WXUtils.openMiniProgram(this, "YOUR_MINI_PROGRAM_ID", "/pages/appPay/index/index?access_token=$access_token&store_id=$store_id&order_id=$order_id&pay_type=TONGLIAN_PAY", openMiniProgramListener())
        }
    }

    /**
     * Records whether the mini program launch succeeded. onResume reads this value when the user
     * comes back.
     */
    private fun openMiniProgramListener(): (success: Boolean) -> Unit = {
        isOpenMiniProgramSuccess = it
    }

    override fun getNewSubmitFail() {

    }

    /**
     * Replacing bean before initData lets the header show the new address and price. setList then
     * swaps the adapter's rows.
     */
    override fun getNewSubmitPreviewSuccess(bean: NewSubmitPreviewBean?) {
        this.bean = bean
        initData()
        adapter?.setList(bean?.mch_list)
    }

    override fun getNewSubmitPreviewFail() {
    }

    override fun createP(): CShopOrderPresenter = CShopOrderPresenter()

    override fun initLayout(): Int = R.layout.activity_c_shop_order

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAddressSuccessEvent(event: SelectAddressEvent) {
        // The chosen address id is written into the current bean before the request, so the buy
        // button sees it even before the new preview returns. If bean or its address is null, the
        // id is not stored there, but the request still carries the chosen id.
        bean?.address?.id = event.addressId
        // This local bean is the request and shadows the field. It sends the raw mch_list extra
        // from start, not the bean's list.
        val bean = NewSubmitRequestBean()
        bean.store_id = store_id
        bean.address_id = event.addressId ?: ""
        bean.mch_list = mch_list
        p.getNewSubmitPreview(this, false, bean)
    }

    override fun onResume() {
        super.onResume()
        // Back from the payment mini program: ask whether the payment went through
        if (isOpenMiniProgramSuccess) {
            // Cleared before the dialog is shown, so a later resume does not ask again.
            isOpenMiniProgramSuccess = false
            val dialog = MyAlertDialog.newInstance("您是否已经支付成功？", "温馨提示", "取消", "支付成功", false)
            dialog.setListener(object : MyAlertDialog.DialogListener {
                // Confirming payment opens the success page with the stored submit result. It then
                // posts a cart event and closes this screen.
                override fun onDialogRightClick(dialog: Dialog) {
                    CShopOrderPaySuccessActivity.start(this@CShopOrderActivity, newSubmitBean)
                    dialog.dismiss()

                    EventBus.getDefault().post(ShoppingCartEvent("success"))
                    finish()
                }

                override fun onDialogLeftClick(dialog: Dialog) {
                    // When the user cancels, an agent order ("1") opens the mini program's order
                    // list. Any other order opens OrderActivity with "1". Both paths post the cart
                    // event and finish.
                    if (newSubmitBean?.is_agent_order == "1") {
                        WXUtils.openMiniProgram(this@CShopOrderActivity, "YOUR_MINI_PROGRAM_ID", "/pages/discount/order/list/list?status=1")
                    } else {
                        OrderActivity.start(this@CShopOrderActivity, "1")
                    }
                    EventBus.getDefault().post(ShoppingCartEvent("success"))
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "CShopOrderActivity")
        }
    }
}
