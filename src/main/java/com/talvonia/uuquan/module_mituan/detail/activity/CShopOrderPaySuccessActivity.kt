/*
 * Shows the screen that follows a paid order. The submitted order arrives as JSON in the launching
 * intent, and `getData` asks the presenter for store info. The presenter's callback then fills the
 * store card or hides it. The three click targets send the user home, open an order list, or copy
 * the store's WeChat ID. The copy action reads the store data saved by that callback.
 */
package com.talvonia.uuquan.module_mituan.detail.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.MainActivity
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module.order.activity.OrderActivity
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean
import com.talvonia.uuquan.module_mituan.detail.presenter.CShopOrderPaySuccessPresenter
import com.talvonia.uuquan.module_mituan.detail.view.ICShopOrderPaySuccessView
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.WXUtils

/**
 * C店订单支付成功页面
 */
class CShopOrderPaySuccessActivity : BaseActivity<CShopOrderPaySuccessPresenter>(), ICShopOrderPaySuccessView.ICShopOrderPaySuccessConView,
    View.OnClickListener {

    /**
     * The order restored from the intent extra. It stays null when no intent is given, and it is
     * only read to choose where the detail button leads.
     */
    private var bean: NewSubmitBean? = null

    /**
     * The store info from the last successful callback. It is null until that callback runs, so a
     * copy before then puts a null text on the clipboard.
     */
    private var data:HomeStoreBean? = null

    companion object {
        @JvmStatic
        fun start(context: Context, newSubmitBean: NewSubmitBean?) {
            val intent = Intent(context, CShopOrderPaySuccessActivity::class.java)
            // Serializes the whole order under the "json" key, which `getIntentData` reads back. A
            // null order is written as the JSON text "null" and comes back as a null bean.
            intent.putExtra("json", GsonBuilder().create().toJson(newSubmitBean))
            context.startActivity(intent)
        }
    }

    override fun getIntentData(intent: Intent?) {
        if (intent != null) {
            val stringExtra = intent.getStringExtra("json")
            // Uses the same "json" key that `start` writes. The extra's text is parsed straight
            // into the order type.
            bean = Gson().fromJson(stringExtra, NewSubmitBean::class.java)
        }
    }

    override fun getData() {
        // The result comes back through `getStoreInfoSuccess` or `getStoreInfoFailed`.
        p.getStoreInfo(this, false)
    }

    override fun initUI() {
        (findViewById<View>(R.id.tv_title) as TextView).text = "支付成功"
        (findViewById<View>(R.id.toolbar) as Toolbar).setBackgroundColor(Color.WHITE)

    }

    override fun initListener() {
        findViewById<View>(R.id.tv_go_home).setOnClickListener(this)
        findViewById<View>(R.id.tv_query_detail).setOnClickListener(this)
        findViewById<View>(R.id.iv_wx_copy).setOnClickListener(this)
    }

    override fun createP(): CShopOrderPaySuccessPresenter {
        return CShopOrderPaySuccessPresenter()

    }

    override fun initLayout(): Int {
        return R.layout.activity_c_shop_order_pay_success
    }

    override fun initData() {

    }
    override fun getStoreInfoSuccess(data: HomeStoreBean?) {
        this.data = data
        if (data != null) {
            // Only the exact string "0" hides the card. Any other value shows it, including "1",
            // an empty string or a null field.
            if(data.has_store == "0")
            {
                findViewById<ConstraintLayout>(R.id.cl_body).visibility=View.GONE
            }else{
                findViewById<ConstraintLayout>(R.id.cl_body).visibility=View.VISIBLE
                Glide.with(this).load("https://cdn.example/image/activity/recruit/success_bg.png").into(findViewById<ImageView>(R.id.iv_bg))
                Glide.with(this).load("https://cdn.example/image/my/cStore/wx_copy.png").into(findViewById<ImageView>(R.id.iv_wx_copy))
                // Crops the avatar to a circle and shows a grey placeholder while it loads.
                Glide.with(this).load(data.avatar).apply(RequestOptions().circleCrop().placeholder(R.color.c_e6e6e6)).into(findViewById<ImageView>(R.id.iv_head_portrait))
                findViewById<TextView>(R.id.tv_name).text = data.name
                findViewById<TextView>(R.id.tv_wechat).text = "掌柜微信："+data.wechat
                findViewById<TextView>(R.id.tv_phone).text = "联系电话："+data.phone
            }
        }
    }

    /**
     * On failure the card keeps whatever visibility the layout gives it.
     */
    override fun getStoreInfoFailed() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_go_home -> {
                MainActivity.start(this)
                finish()
            }
            R.id.tv_query_detail -> {
                // Only "1" counts as an agent order, which opens the mini program's order list
                // with status 2. A null bean or any other value opens the in-app order list with
                // status "2". Both paths then close this screen.
                if (bean?.is_agent_order == "1") {
                    WXUtils.openMiniProgram(this, "YOUR_MINI_PROGRAM_ID", "/pages/discount/order/list/list?status=2")
                } else {
                    OrderActivity.start(this, "2")
                }
                finish()
            }

            R.id.iv_wx_copy->{
                //获取剪贴板管理器
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("copy", data?.wechat)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)

                // The toast is shown even when `data` is still null.
                ToastUtils.showCenter("复制成功")
            }
        }
    }

}
