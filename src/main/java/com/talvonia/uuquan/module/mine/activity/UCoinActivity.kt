/*
 * Shows a wallet screen with five balance figures and a paged list of records, filtered by balance
 * type and date range. getData asks the presenter for the wallet, and its success callback fills
 * the figures, hides the empty ones, then selects the first type, which sends the first list
 * request. Tapping a figure, or coming back from the time picker, resets to page 1 and requests
 * again, while scrolling to the end asks for the next page. The paging state lives in mPage,
 * firstTime, lastTime and moneys, and is copied by hand into the shared request object rq before
 * every request.
 */
package com.talvonia.uuquan.module.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.mine.adapter.UCoinAdapter
import com.talvonia.uuquan.module.mine.entity.UserWalletBean
import com.talvonia.uuquan.module.mine.entity.UserWalletListBean
import com.talvonia.uuquan.module.mine.entity.UserWalletListRequestBean
import com.talvonia.uuquan.module.mine.presenter.UCoinPresenter
import com.talvonia.uuquan.module.mine.view.IUCoinView
import kotlinx.android.synthetic.main.activity_u_coin.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as the presenter's view callbacks and handles clicks on the figures itself.
 */
class UCoinActivity : BaseActivity<UCoinPresenter>(), IUCoinView.IUCoinConView, View.OnClickListener {

    private var mAdapter: UCoinAdapter? = null

    /**
     * Built on first access from the field values at that moment and does not follow them
     * afterwards, so every change to mPage, the times or moneys must also be written to rq, as the
     * methods below do. Because changeTextColor sets moneys before it touches rq, the first build
     * already carries the selected type.
     */
    private val rq: UserWalletListRequestBean by lazy {
        UserWalletListRequestBean().apply {
            page = mPage
            start = firstTime
            end = lastTime
            moneys = this@UCoinActivity.moneys
        }
    }

    /**
     * 数据
     */
    private val beans: MutableList<UserWalletListBean.ListBean> = ArrayList()

    /**
     * 当前请求的页数
     */
    private var mPage = 1

    /**
     * 起始时间
     */
    private var firstTime = ""

    /**
     * 终止时间
     */
    private var lastTime = ""

    /**
     * 类型
     * ujmoney：固定U
     * uymoney：流动U
     * utmoney：复投U
     * stock：持有U
     * actmoney： 激活金
     */
    private var moneys = ""

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UCoinActivity::class.java))
        }

    }

    override fun initLayout(): Int = R.layout.activity_u_coin

    override fun initUI() {
        tv_title.text = "云仓U币"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        // The default range runs from day 1 of the month three months back to the last day of the
        // current month; any day in May, for example, gives the 1st of February through the last
        // day of May.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        //-----------------------------
        //当前时间的前3个月
        cal.add(Calendar.MONTH, -3)
        //设置为1号,当前日期既为本月第一天
        cal.set(Calendar.DAY_OF_MONTH, 1)
        firstTime = sdf.format(cal.time)
        //-----------------------------
        //当前时间
        val calToday = Calendar.getInstance()
        //当前时间的前0个月，也就是当前月
        calToday.add(Calendar.MONTH, 0)
        //将天数调至本月最后一天
        calToday.set(Calendar.DAY_OF_MONTH, calToday.getActualMaximum(Calendar.DAY_OF_MONTH))
        //本月最后一天
        lastTime = sdf.format(calToday.time)
        // Start and end are shown on two lines of the same label.
        tv_select_time.text = "$firstTime\n$lastTime"
        // Both must run before any list callback, since those callbacks use srl.
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun getData() {
        // Only the wallet is requested here; the list request follows from getUserWalletSuccess.
        p.getUserWallet(this, true)
    }

    override fun initListener() {
        // The title and value of each figure share one handler, so tapping either one selects that
        // type.
        tv_select_time.setOnClickListener(this)
        tv_ujmoney_title.setOnClickListener(this)
        tv_ujmoney.setOnClickListener(this)
        tv_uymoney_title.setOnClickListener(this)
        tv_uymoney.setOnClickListener(this)
        tv_utmoney_title.setOnClickListener(this)
        tv_utmoney.setOnClickListener(this)
        tv_stock_title.setOnClickListener(this)
        tv_stock.setOnClickListener(this)
        tv_actmoney_title.setOnClickListener(this)
        tv_actmoney.setOnClickListener(this)
    }

    override fun createP(): UCoinPresenter = UCoinPresenter()

    override fun getUserWalletSuccess(bean: UserWalletBean) {
        //复投U
        val utmoney0 = try {
            bean.utmoney.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        //持有U
        val stock0 = try {
            bean.stock.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        //激活金
        val actmoney0 = try {
            bean.actmoney.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }

        // Only these three figures are hidden when zero or negative; the fixed and flowing figures
        // stay visible. The texts below still show the raw strings.
        tv_utmoney_title.visibility = if (utmoney0 <= 0.0) View.GONE else View.VISIBLE
        tv_utmoney.visibility = if (utmoney0 <= 0.0) View.GONE else View.VISIBLE
        tv_stock_title.visibility = if (stock0 <= 0.0) View.GONE else View.VISIBLE
        tv_stock.visibility = if (stock0 <= 0.0) View.GONE else View.VISIBLE
        tv_actmoney_title.visibility = if (actmoney0 <= 0.0) View.GONE else View.VISIBLE
        tv_actmoney.visibility = if (actmoney0 <= 0.0) View.GONE else View.VISIBLE

        tv_ujmoney.text = bean.ujmoney
        tv_uymoney.text = bean.uymoney
        tv_utmoney.text = bean.utmoney
        tv_stock.text = bean.stock
        tv_actmoney.text = bean.actmoney

        // Selecting the fixed type here also sends the first list request, for page 1.
        changeTextColor("ujmoney", tv_ujmoney_title, tv_ujmoney)
    }

    override fun getUserWalletListSuccess(bean: UserWalletListBean) {
        stopRefresh()
        // Page 1 replaces the records, and later pages append to them.
        if (mPage == 1) {
            beans.clear()
        }
        val list = bean.list
        // beans is the same list the adapter was built with.
        beans.addAll(list)
        mAdapter?.setList(beans)
        // A page with fewer than 10 items is taken as the last one, so 7 items turns load-more off
        // while 10 keeps it on.
        if (bean.list.size >= 10) {
            srl.setEnableLoadMore(true)
        } else {
            srl.setEnableLoadMore(false)
        }
    }

    /**
     * A failed wallet request leaves the figures unchanged and sends no list request.
     */
    override fun getUserWalletFail() {

    }

    override fun getUserWalletListFail() {
        stopRefresh()
        // Undo the increment from the load-more listener so that the next scroll asks for the same
        // page again; page 1 is never lowered.
        if (mPage > 1) {
            mPage--
            rq.page = mPage
        }
    }

    /**
     * 初始化下拉刷新和上拉加载
     */
    private fun initSmartRefreshLayout() {
        // Only load-more is active; a fresh first page comes from changing the type or the time
        // range.
        srl.setEnableRefresh(false)
        srl.setOnLoadMoreListener {
            // The page counter moves first, and getUserWalletListFail moves it back if this
            // request fails.
            mPage++
            rq.page = mPage
            p.getUserWalletList(this, false, rq)
        }
    }

    private fun initAdapter() {
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
        mAdapter = UCoinAdapter(beans)
        rv.adapter = mAdapter
        // Shown by the adapter while beans is empty.
        mAdapter?.setEmptyView(R.layout.layout_empty_view_v2)
    }

    /**
     * 停止刷新
     */
    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            //选择时间
            R.id.tv_select_time -> {
                // The picked range is read in onActivityResult under
                // EarnRecordSelectTimeActivity.REQUEST_SELECT_TIME.
                EarnRecordSelectTimeActivity.start(this)
            }
            //固定U
            R.id.tv_ujmoney_title, R.id.tv_ujmoney -> {
                changeTextColor("ujmoney", tv_ujmoney_title, tv_ujmoney)
            }
            //流动U
            R.id.tv_uymoney_title, R.id.tv_uymoney -> {
                changeTextColor("uymoney", tv_uymoney_title, tv_uymoney)
            }
            //复投U
            R.id.tv_utmoney_title, R.id.tv_utmoney -> {
                changeTextColor("utmoney", tv_utmoney_title, tv_utmoney)
            }
            //持有U
            R.id.tv_stock_title, R.id.tv_stock -> {
                changeTextColor("stock", tv_stock_title, tv_stock)
            }
            //激活金
            R.id.tv_actmoney_title, R.id.tv_actmoney -> {
                changeTextColor("actmoney", tv_actmoney_title, tv_actmoney)
            }
        }
    }

    /**
     * 改变字体颜色
     */
    private fun changeTextColor(moneys: String, vararg tv: TextView) {
        // Stores the type, highlights only the tapped pair and reloads from page 1. The vararg is
        // read at indexes 0 and 1, and every caller passes the title view followed by the value
        // view.
        this.moneys = moneys
        resetTextColor()
        if (tv.isNotEmpty()) {
            tv[0].setTextColor(ContextCompat.getColor(this, R.color.c_fe6693))
            tv[1].setTextColor(ContextCompat.getColor(this, R.color.c_fe6693))
        }
        // Resetting the page makes getUserWalletListSuccess clear the records of the previous
        // type.
        mPage = 1
        rq.page = mPage
        rq.moneys = moneys
        p.getUserWalletList(this, true, rq)
    }

    /**
     * 重置所有字体颜色
     */
    private fun resetTextColor() {
        // Every figure returns to the default color before changeTextColor marks the selected one.
        tv_ujmoney_title.setTextColor(ContextCompat.getColor(this, R.color.c_333))
        tv_ujmoney.setTextColor(ContextCompat.getColor(this, R.color.c_333))
        tv_uymoney_title.setTextColor(ContextCompat.getColor(this, R.color.c_333))
        tv_uymoney.setTextColor(ContextCompat.getColor(this, R.color.c_333))
        tv_utmoney_title.setTextColor(ContextCompat.getColor(this, R.color.c_333))
        tv_utmoney.setTextColor(ContextCompat.getColor(this, R.color.c_333))
        tv_stock_title.setTextColor(ContextCompat.getColor(this, R.color.c_333))
        tv_stock.setTextColor(ContextCompat.getColor(this, R.color.c_333))
        tv_actmoney_title.setTextColor(ContextCompat.getColor(this, R.color.c_333))
        tv_actmoney.setTextColor(ContextCompat.getColor(this, R.color.c_333))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, not the result code. With no intent nothing changes; a
        // missing extra becomes an empty string and is sent as such. The type already in rq.moneys
        // is kept.
        if (requestCode == EarnRecordSelectTimeActivity.REQUEST_SELECT_TIME) {
            data?.let {
                firstTime = it.getStringExtra("first_time") ?: ""
                lastTime = it.getStringExtra("last_time") ?: ""
                tv_select_time.text = "$firstTime\n$lastTime"
                mPage = 1
                rq.page = mPage
                rq.start = firstTime
                rq.end = lastTime
                p.getUserWalletList(this, true, rq)
            }
        }
    }
}
