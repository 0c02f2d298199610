/*
 * Shows a paged list of share records fetched through the presenter, using one request with fixed
 * store_id and buy_type and a changing page number. getData loads page 1 with a loading indicator;
 * pull-to-refresh and load-more on srl change mPage, copy it into rq and fetch again without one.
 * getShareListSuccess replaces or extends beans, which the adapter displays, and turns load-more
 * on only after a full page. getShareListFail ends the gesture and undoes a load-more page step.
 */
package com.talvonia.uuquan.module.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.mine.adapter.WithdrawRecordAdapter
import com.talvonia.uuquan.module.mine.entity.ShareListBean
import com.talvonia.uuquan.module.mine.presenter.WithdrawRecordPresenter
import com.talvonia.uuquan.module.mine.view.IWithdrawRecordView
import com.talvonia.uuquan.module.mine.view.ShareListRequestBean
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.decoration.GridItemDecoration
import kotlinx.android.synthetic.main.activity_withdraw_record.*

/**
 *
 * @描述 提现记录
 *
 */
class WithdrawRecordActivity : BaseActivity<WithdrawRecordPresenter>(), IWithdrawRecordView.IWithdrawRecordConView {

    // Built on first use, which comes after mPage has been set to 1, so pageNo starts as "1"; the
    // listeners then write new page numbers into this same object.
    private val rq by lazy {
        ShareListRequestBean().apply {
            store_id = "1"
            pageNo = mPage.toString()
            buy_type = "3"
        }
    }
    private var mAdapter: WithdrawRecordAdapter? = null
    // The adapter is given this list, and it holds the rows of every page loaded so far.
    private val beans = mutableListOf<ShareListBean.ListBean>()
    // Page number starting at 1. It goes up before a load-more request and back down if that
    // request fails.
    private var mPage = 1
    override fun initLayout(): Int = R.layout.activity_withdraw_record

    override fun initUI() {
        tv_title.text = "提现记录"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        initSmartRefreshLayout()
        initAdapter()
    }

    private fun initSmartRefreshLayout() {
        // Refresh starts again from page 1. Success on page 1 then clears beans before adding the
        // new rows.
        srl.setOnRefreshListener {
            mPage = 1
            rq.pageNo = mPage.toString()
            refresh(false)
        }
        // Load-more asks for the next page, for example page 2 becomes pageNo "3".
        srl.setOnLoadMoreListener {
            mPage += 1
            rq.pageNo = mPage.toString()
            refresh(false)
        }
    }

    // Only the first load from getData passes true; refresh and load-more pass false.
    private fun refresh(showLoading: Boolean) {
        p.getShareList(this@WithdrawRecordActivity, showLoading, rq)
    }

    private fun initAdapter() {
        rv.layoutManager = LinearLayoutManager(this)
        val decoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(UIHelper.dip2px(1f))
            .setColorResource(R.color.transparent)
            .setShowLastLine(false)
            .build()
        rv.addItemDecoration(decoration)
        rv.setHasFixedSize(true)

        mAdapter = WithdrawRecordAdapter(beans)
        rv.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.layout_empty_view_v2)

    }

    override fun initListener() {
    }

    override fun getData() {
        refresh(true)
    }

    override fun createP(): WithdrawRecordPresenter = WithdrawRecordPresenter()
    // Example: page 1 returns 20 rows, so beans is cleared and holds 20 and load-more is on; page
    // 2 returns 7, so beans holds 27 and load-more is off.
    override fun getShareListSuccess(bean: ShareListBean) {
        stopRefresh()
        if (mPage == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        mAdapter?.setList(beans)
        if (bean.list.size >= 20) srl.setEnableLoadMore(true)
        else srl.setEnableLoadMore(false)
    }

    // Both calls run, so whichever of refresh or load-more started the request is ended.
    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    // Undoing the step makes the next load-more ask for the same page again; page 1 is never
    // lowered.
    override fun getShareListFail() {
        stopRefresh()
        if (mPage > 1) mPage -= 1
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WithdrawRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
