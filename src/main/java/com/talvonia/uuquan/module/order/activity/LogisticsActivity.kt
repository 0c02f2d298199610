/*
 * Shows the shipping progress of a single order. start puts the order id into the intent,
 * getIntentData reads it back, and getData requests the express logistics for that id. A
 * successful result is kept in bean and fills the goods image, status, courier and tracking-number
 * labels, and the trace list. The copy button puts the kept tracking number on the clipboard.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.order.adapter.LogisticsAdapter
import com.talvonia.uuquan.module.order.entity.ExpressLogisticsBean
import com.talvonia.uuquan.module.order.presenter.LogisticsPresenter
import com.talvonia.uuquan.module.order.view.ILogisticsView
import com.talvonia.uuquan.utils.ToastUtils

class LogisticsActivity : BaseActivity<LogisticsPresenter>(),
    ILogisticsView.ILogisticsConView, View.OnClickListener {

    private var bean: ExpressLogisticsBean? = null
    /**
     * Falls back to an empty string when the intent has no "order_id" extra, so the request below
     * still runs.
     */
    private var order_id = ""

    override fun getIntentData(intent: Intent?) {
        order_id = intent?.getStringExtra("order_id") ?: ""
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "物流信息"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    override fun getData() {
        // Uses the id read in getIntentData.
        p.getExpressLogistics(this, true, order_id)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_copy).setOnClickListener(this)
    }

    override fun createP(): LogisticsPresenter {
        return LogisticsPresenter()
    }

    override fun getExpressLogisticsSuccess(bean: ExpressLogisticsBean?) {
        // Kept so onClick can copy the number later. A null result leaves all views unchanged.
        this.bean = bean
        if (bean != null) {
            Glide.with(this).load(bean.goods_pic).into(findViewById<ImageView>(R.id.iv_goods))
            // The elvis fallback only covers null fields. For example, a null status shows
            // "物流状态：状态未知", while an empty-string status shows the prefix alone.
            findViewById<TextView>(R.id.tv_status).text = "物流状态：${bean.status ?: "状态未知"}"
            findViewById<TextView>(R.id.tv_express).text = "快递公司：${bean.express ?: "暂无数据"}"
            findViewById<TextView>(R.id.tv_express_no).text = "快递单号：${bean.express_no ?: "暂无数据"}"
            // TextUtils.isEmpty covers both null and "". INVISIBLE hides the copy button but keeps
            // its layout space.
            findViewById<TextView>(R.id.tv_copy).visibility =
                if (TextUtils.isEmpty(bean.express_no)) View.INVISIBLE else View.VISIBLE
            findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
            // The adapter receives the trace list exactly as it appears in the bean.
            val adapter = LogisticsAdapter(bean.traces)
            findViewById<RecyclerView>(R.id.rv).adapter = adapter
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_copy) {
            val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the tracking number from the last successful result. If no result has
            // arrived, the clip text comes from a null value.
            manager.setPrimaryClip(ClipData.newPlainText("copy", bean?.express_no))
            ToastUtils.showCenter("复制成功")
        }
    }

    override fun getExpressLogisticsFail() {
    }

    override fun initData() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_logistics
    }

    companion object {
        @JvmStatic
        fun start(context: Context, order_id: String) {
            val intent = Intent(context, LogisticsActivity::class.java)
            // The key must match the one read in getIntentData, or order_id ends up empty.
            intent.putExtra("order_id", order_id)
            context.startActivity(intent)
        }
    }

}
