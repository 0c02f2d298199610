package com.talvonia.uuquan.module.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.mine.adapter.EarnRecordAdapter
import com.talvonia.uuquan.module.mine.entity.EarnRecordBean
import com.talvonia.uuquan.module.mine.entity.ShareListBean
import com.talvonia.uuquan.module.mine.presenter.EarnRecordPresenter
import com.talvonia.uuquan.module.mine.view.IEarnRecordView
import com.talvonia.uuquan.module.mine.view.ShareListRequestBean
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.decoration.GridItemDecoration
import kotlinx.android.synthetic.main.activity_earn_record.*
import java.text.SimpleDateFormat
import java.util.Calendar

class EarnRecordActivity : BaseActivity<EarnRecordPresenter>(), IEarnRecordView.IEarnRecordConView, View.OnClickListener {

    /**
     * One shared request object carries the store id, page, type filter and date range into every
     * list call, and each call updates it in place. It is created lazily, so mPage is read on
     * first use, which is 1.
     */
    private val rq: ShareListRequestBean by lazy {
        ShareListRequestBean().apply {
            store_id = "1"
            pageNo = mPage.toString()
            buy_type = "0"
        }
    }

    /**
     * Holds the last detail response. The withdraw button reads its check_time, so until a detail
     * load succeeds, taps on withdraw do nothing.
     */
    private var earnRecordBean: EarnRecordBean? = null

    private var mAdapter: EarnRecordAdapter? = null
    private var pvSw: OptionsPickerView<String>? = null
    /**
     * This is a 1-based page counter. It goes back to 1 when a filter changes, goes up before a
     * load-more request and goes back down if that request fails.
     */
    private var mPage = 1
    private var firstTime = ""
    private var lastTime = ""
    /**
     * Each entry's index is sent as buy_type, so picking the third entry sends "2".
     */
    private var swList = listOf("全部明细", "共享客收益", "店铺收益", "提现明细")
    /**
     * The adapter receives this same list instance. Page 1 replaces its contents and later pages
     * append to it.
     */
    private var beans: MutableList<ShareListBean.ListBean> = mutableListOf()

    override fun initLayout(): Int {
        return R.layout.activity_earn_record
    }

    override fun initUI() {
        tv_title.text = "收益记录"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        // Builds the current month's range. Adding zero months leaves the date unchanged. Setting
        // day 1 gives the first date, and getActualMaximum gives the last date, for example 29 for
        // February in a leap year.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, 0)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        firstTime = sdf.format(cal.time)

        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        lastTime = sdf.format(cal.time)

        // The start and end dates are shown on two lines.
        tv_select_time.text = "$firstTime\n$lastTime"


        initSmartRefreshLayout()
        initAdapter()
        initSelectWithdrawPicker()
    }

    private fun initSmartRefreshLayout() {
        // Pull-to-refresh is off, so load-more is the only gesture here that triggers a request.
        srl.setEnableRefresh(false)
        srl.setOnLoadMoreListener {
            // The page is incremented before sending. getShareListFail undoes this if the load
            // fails.
            rq.pageNo = (++mPage).toString()
            p.getShareList(this, false, rq)
        }
    }

    private fun initAdapter() {
        rv_earn.layoutManager = LinearLayoutManager(this)
        val decoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(UIHelper.dip2px(1f))
            .setColorResource(R.color.transparent)
            .setShowLastLine(false)
            .build()
        rv_earn.addItemDecoration(decoration)
        mAdapter = EarnRecordAdapter(beans)
        rv_earn.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.layout_empty_view_v2)
    }

    /**
     * The date range is copied into the request before the first list call, so the first page is
     * limited to the current month.
     */
    override fun getData() {
        p.getShareDetail(this, true, "1")
        rq.date_start = firstTime
        rq.date_end = lastTime
        p.getShareList(this, true, rq)
    }

    override fun initListener() {

        tv_select_withdraw.setOnClickListener(this)
        tv_select_time.setOnClickListener(this)
        tv_withdraw.setOnClickListener(this)
    }

    override fun createP(): EarnRecordPresenter {
        return EarnRecordPresenter()
    }

    override fun getShareDetailSuccess(bean: EarnRecordBean?) {
        earnRecordBean = bean
        if (bean != null) {
            tv_money.text = bean.commission
            tv_dongjie_money.text = bean.dongjie_money
            tv_store_commission.text = bean.store_commission
            tv_have_use.text = bean.have_use
        }
    }

    override fun getShareListSuccess(bean: ShareListBean) {
        stopRefresh()
        // Page 1 replaces old rows, so a filter change or reload never mixes result sets.
        if (mPage == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        mAdapter?.setList(beans)
        // A page of 20 or more rows suggests more may follow. For example, 20 rows enable
        // load-more and 19 rows disable it.
        if (bean.list.size >= 20) {
            srl.setEnableLoadMore(true)
        } else {
            srl.setEnableLoadMore(false)
        }
    }

    override fun getShareListFail() {
        stopRefresh()
        // Only a failed load-more page is rolled back. Page 1 stays at 1 so later requests never
        // use page 0.
        if (mPage > 1) {
            mPage--
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_select_time -> {

                // The chosen range comes back through onActivityResult under REQUEST_SELECT_TIME.
                EarnRecordSelectTimeActivity.start(this)
            }
            R.id.tv_select_withdraw -> {
                pvSw?.show()
            }
            R.id.tv_withdraw -> {
                // Withdrawal opens only when detail data is loaded and check_time.code is not "1".
                // For code "1", its message is shown instead.
                val check_time = earnRecordBean?.check_time
                if (check_time != null) {
                    if (check_time.code == "1") {
                        ToastUtils.show(check_time.msg)
                    }else{
                        WithdrawActivity.start(this)
                    }
                }
            }
        }
    }

    override fun getShareDetailFail() {

    }


    private fun initSelectWithdrawPicker() {
        // A selection sets buy_type to the chosen index, shows that label and reloads from page 1.
        pvSw = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                val text = swList[options1]
                rq.buy_type = options1.toString()
                tv_select_withdraw.text = text
                invokeGetShareList()
            }
        })
            .setDividerColor(0)
            .setSubmitColor(Color.parseColor("#F857A6"))//确定按钮文字颜色
            .setSubCalSize(16)
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
            .setLineSpacingMultiplier(1.8f)
            .isAlphaGradient(true)
            .build()
        pvSw?.setPicker(swList)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. Any return with non-null data applies the dates, and a
        // missing extra becomes an empty string.
        if (requestCode == EarnRecordSelectTimeActivity.REQUEST_SELECT_TIME) {
            if (data != null) {
                firstTime = data.getStringExtra("first_time") ?: ""
                lastTime = data.getStringExtra("last_time") ?: ""
                tv_select_time.text = "$firstTime\n$lastTime"
                rq.date_start = firstTime
                rq.date_end = lastTime
                invokeGetShareList()
            }
        }else if (requestCode==WithdrawActivity.WITHDRAWACTIVITY_REQUESTCODE){
            p.getShareDetail(this, true, "1")
            mPage = 1
            rq.pageNo = mPage.toString()
            p.getShareList(this, true, rq)
        }
    }

    /**
     * Resets paging so a new filter starts at page 1, which also makes the success handler clear
     * the old rows.
     */
    private fun invokeGetShareList() {
        mPage = 1
        rq.pageNo = mPage.toString()
        p.getShareList(this, true, rq)
    }

    /**
     * This runs on success and on failure, so the load-more indicator always stops.
     */
    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EarnRecordActivity::class.java))
        }
    }
}
