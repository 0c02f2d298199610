/*
 * Shows the details of one order, identified by an id that arrives through the launching Intent.
 * start puts the id under the "id" extra, getIntentData reads it back, and getData asks the
 * presenter to load the order. The presenter answers through getZmOrderInfoSuccess or
 * getZmOrderInfoFail. On success the screen fills the header text views from the info block and
 * binds the goods list. It then either hides the express section or binds it, with a tap on each
 * row copying that row's tracking number.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.order.adapter.ZmOrderInfoExpressAdapter
import com.talvonia.uuquan.module.order.adapter.ZmOrderInfoGoodsAdapter
import com.talvonia.uuquan.module.order.entity.ZmOrderInfoBean
import com.talvonia.uuquan.module.order.presenter.ZmOrderInfoPresenter
import com.talvonia.uuquan.module.order.view.IZmOrderInfoView
import com.talvonia.uuquan.utils.ColorStringBuilder
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.ToastUtils

class ZmOrderInfoActivity : BaseActivity<ZmOrderInfoPresenter>(), IZmOrderInfoView.IZmOrderInfoConView {

    companion object {
        /**
         * The "id" key written here must match the key read in getIntentData, or the screen loads
         * with an empty id.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, ZmOrderInfoActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private var id = ""

    override fun getIntentData(intent: Intent?) {
        intent?.let {
            // If the extra is missing, id stays an empty string, and getData still sends that to
            // the presenter.
            id = intent.getStringExtra("id") ?: ""
        }
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "订单详情"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    override fun getData() {
        // The safe call means no request is made while the presenter is null.
        p?.getZmOrderInfo(this@ZmOrderInfoActivity, true, id)
    }

    override fun createP(): ZmOrderInfoPresenter {
        return ZmOrderInfoPresenter()
    }

    override fun initData() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_zm_order_info
    }

    override fun initListener() {

    }

    override fun getZmOrderInfoSuccess(bean: ZmOrderInfoBean) {
        // The header fields are only filled when info is non-null; otherwise they keep whatever
        // the layout shows.
        bean.info?.let {
            findViewById<TextView>(R.id.tv_consignee_tel).text = it.consignee + " " + it.tel
            findViewById<TextView>(R.id.tv_address).text =
                it.province + it.city + it.district + it.address
            findViewById<TextView>(R.id.tv_order_no).text = "订单编号：" + it.orderno
            findViewById<TextView>(R.id.tv_ordertime).text = "创建时间：" + it.ordertime
            findViewById<TextView>(R.id.tv_sendfee).text =
                StringUtils.convert(it.sendfee)
            findViewById<TextView>(R.id.tv_paytype).text = "${it.paytype}"
            findViewById<TextView>(R.id.tv_currencys).text = "${it.currencys}"
            findViewById<TextView>(R.id.tv_goodsprice).text =
                StringUtils.convert(it.goodsprice)
            findViewById<TextView>(R.id.tv_remark).text = "${it.remark}"
        }
        // The goods list gets its layout manager and adapter only when goods is non-null.
        bean.let {
            it.goods?.let { goods ->
                findViewById<RecyclerView>(R.id.rv_goods).layoutManager =
                    LinearLayoutManager(this@ZmOrderInfoActivity)
                val adapter = ZmOrderInfoGoodsAdapter(goods)
                findViewById<RecyclerView>(R.id.rv_goods).adapter = adapter
            }
        }
        // The section is hidden for a null or an empty list. An empty non-null list still passes
        // the check below, so the title and adapter are set on views that stay hidden.
        if (bean.express.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_express_title).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_express).visibility = View.GONE
        }
        bean.let {
            it.express?.let { express ->
                val builder = ColorStringBuilder()
                // The title is built from two differently colored parts: a dark label and a
                // lighter copy hint.
                builder.append("物流信息", ContextCompat.getColor(this@ZmOrderInfoActivity, R.color.c_333))
                builder.append("(点击复制物流号)", ContextCompat.getColor(this@ZmOrderInfoActivity, R.color.c_999))
                findViewById<TextView>(R.id.tv_express_title).text = builder.toSpannable()
                findViewById<RecyclerView>(R.id.rv_express).layoutManager =
                    LinearLayoutManager(this@ZmOrderInfoActivity)
                val adapter = ZmOrderInfoExpressAdapter(express)
                // The copy view has to be registered here, or the child-click listener below never
                // fires for it.
                adapter.addChildClickViewIds(R.id.tv_copy)
                findViewById<RecyclerView>(R.id.rv_express).adapter = adapter
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.data[position] as ZmOrderInfoBean.ExpressBean
                    val clipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("copy", item.expsn))
                    ToastUtils.showCenter("复制成功")
                }
            }
        }
    }

    override fun getZmOrderInfoFail() {

    }
}
