/*
 * Shows one order for one-tap dispatch and sends it to payment. getData asks the presenter for the
 * order by the intent id, and getZmOrderSuccess fills in the recipient, totals, item list and a
 * picker of shipping prices. Tapping buy sends the id and the chosen shipping key (expid) to
 * getZmForPay. If the reply has a positive sendfee, a dialog opens a WeChat mini program. The
 * open-result callback sets a flag that onResume reads afterwards to ask whether payment went
 * through.
 */
package com.talvonia.uuquan.module.order.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.event.CommonEvent
import com.talvonia.uuquan.module.order.adapter.OneSendOrderAdapter
import com.talvonia.uuquan.module.order.entity.ZmForPayBean
import com.talvonia.uuquan.module.order.entity.ZmOrderBean
import com.talvonia.uuquan.module.order.presenter.OneSendOrderPresenter
import com.talvonia.uuquan.module.order.view.IOneSendOrderView
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.dialog.MyAlertDialog

import kotlinx.android.synthetic.main.activity_one_send_order.*

import org.greenrobot.eventbus.EventBus

/**
 * 一键代发
 */
class OneSendOrderActivity : BaseActivity<OneSendOrderPresenter>(), IOneSendOrderView.IOneSendOrderConView, View.OnClickListener {

    companion object {

        /**
         * Event tag posted through EventBus after each successful pay request, so listening
         * screens can reload.
         */
        val TAG_REFRESH = "tag_refresh"

        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, OneSendOrderActivity::class.java)
            // The "id" key must match the one read back in getIntentData.
            intent.putExtra("id",id)
            context.startActivity(intent)
        }
    }

    /**
     * Written by the closure from openMiniProgramListener and read in onResume when the user comes
     * back from the mini program.
     */
    private var isOpenMiniProgramSuccess = false
    private var payDialog: MyAlertDialog? = null

    private var id: String = ""
    private var pv: OptionsPickerView<String>? = null
    /**
     * Kept parallel to the picker labels, so a position means the same option in both lists. For
     * example, with only a freight price the labels are ["货运：¥…"] and this list is ["hy_express"].
     */
    private val expidList: MutableList<String> = ArrayList()
    /**
     * Shipping key sent with the pay request. It stays empty until an order with at least one
     * price loads, and it then defaults to the first option.
     */
    private var expid: String = ""

    override fun getIntentData(intent: Intent?) {
        intent?.let {
            // A missing extra leaves the id as an empty string rather than null.
            id = it.getStringExtra("id")?:""
        }
    }

    override fun initLayout(): Int = R.layout.activity_one_send_order

    override fun initUI() {
        tv_title.text = "一键代发"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
    }

    override fun getData() {
        // The result arrives in getZmOrderSuccess or getZmOrderFail.
        p.getZmOrder(this,true,id)
    }

    override fun initListener() {
        tv_buy.setOnClickListener(this)
        tv_express_price.setOnClickListener(this)
    }

    override fun createP(): OneSendOrderPresenter = OneSendOrderPresenter()

    override fun getZmOrderFail() {
    }

    override fun getZmOrderSuccess(bean: ZmOrderBean) {
        val info = bean.info
        info?.let {
            tv_name.text = "收货人：${info.name}  ${info.mobile}"
            tv_address.text = "收货地址：${info.address}"
        }
        if (bean.express != null) {
            val data = bean.express.data
            if (data != null) {
                val listItems: MutableList<String> = ArrayList()
                // Cleared so that a repeated load does not append stale keys after the new ones.
                expidList.clear()
                if (data.kd_express != null) {
                    listItems.add("快递：¥${data.kd_express}")
                    expidList.add("kd_express")
                }
                if (data.hy_express != null) {
                    listItems.add("货运：¥${data.hy_express}")
                    expidList.add("hy_express")
                }
                // With neither price present, the whole shipping row is hidden and expid keeps its
                // previous value.
                if (listItems.isEmpty()) {
                    tv_express_price_title.visibility = View.GONE
                    tv_express_price.visibility = View.GONE
                } else {
                    // The first option is selected by default. Express comes before freight when
                    // both exist.
                    tv_express_price.text = listItems[0]
                    expid = expidList[0]
                }

                // The picker is rebuilt on each load so its labels match the current expidList.
                initPicker(listItems)
            }
        }
        if (bean.title.isNotEmpty()) {
            tv_title.text = bean.title
        }
        tv_total_price.text = "¥${bean.total_price}"
        tv_agent_money.text = bean.agent_money
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
        val adapter = OneSendOrderAdapter(bean.list)
        rv.adapter = adapter
    }

    override fun getZmForPaySuccess(bean: ZmForPayBean) {
        // Only a positive sendfee leads to the payment dialog. Otherwise no dialog is shown, but
        // the refresh event below is still posted.
        if (bean.sendfee > 0) {
            payDialog = MyAlertDialog.newInstance("您即将离开应用，前往UU美家小程序进行支付", "确认支付")
            payDialog?.setListener(object : MyAlertDialog.DialogListener {
                override fun onDialogLeftClick(dialog: Dialog) {
                }

                override fun onDialogRightClick(dialog: Dialog) {
                    val id = bean.id
                    // Whether the mini program opened is reported through openMiniProgramListener,
                    // not returned here.
                    WXUtils.openMiniProgram(this@OneSendOrderActivity,"gh_xxxxxxxxxxxx","/pages/appPay/oneKey/oneKey?order_id=$id",openMiniProgramListener())
                }
            })
            payDialog?.show(supportFragmentManager, "showPay2")
        }
        // Posted whether or not the payment dialog was shown.
        EventBus.getDefault().post(CommonEvent(TAG_REFRESH))
    }

    override fun getZmForPayFail() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_express_price -> {
                 pv?.show()
            }
            R.id.tv_buy -> {
                // Sends whichever expid is current, either the default set on load or the last
                // picker choice.
                p.getZmForPay(this,true,id,expid)
            }
        }
    }

    private fun initPicker(listItems: MutableList<String>) {
        pv = OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    var item = ""
                    if (listItems.isNotEmpty()) {
                        // options1 is the selected position and indexes both listItems and
                        // expidList, which were filled in step.
                        item = listItems[options1]
                    }
                    tv_express_price.text = item
                    expid = expidList[options1]
                })
                .setDividerColor(Color.TRANSPARENT)
                .setSubmitColor(ContextCompat.getColor(this, R.color.c_f857a6))
                .setSubCalSize(16)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(ContextCompat.getColor(this, R.color.c_666))
                .setLineSpacingMultiplier(2.2f)
                .isAlphaGradient(true)
                .build<String>()
        pv?.setPicker(listItems)
    }

    override fun onResume() {
        super.onResume()
        if (isOpenMiniProgramSuccess) {
            // Reset before showing the prompt so that later resumes do not ask again.
            isOpenMiniProgramSuccess = false
            // The payment dialog is still open when the user returns, so it is closed here.
            payDialog?.dismiss()
            val myAlertDialog = MyAlertDialog.newInstance("您是否已经支付成功？",
                    "温馨提示",
                    "取消",
                    "支付成功", false)
            myAlertDialog.setListener(object : MyAlertDialog.DialogListener {
                override fun onDialogRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Both answers close the screen. The left button finishes without dismissing
                    // the dialog first.
                    finish()
                }

                override fun onDialogLeftClick(dialog: Dialog) {
                    finish()
                }
            })
            myAlertDialog.show(supportFragmentManager, "CShopOrderActivity")
        }
    }

    /**
     * The closure only records success. The follow-up prompt is deferred to onResume, which runs
     * when the user returns to the app.
     */
    private fun openMiniProgramListener(): (Boolean) -> Unit {
        return { success ->
            isOpenMiniProgramSuccess = success
        }
    }

}
