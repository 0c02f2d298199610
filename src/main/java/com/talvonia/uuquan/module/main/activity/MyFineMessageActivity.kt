/*
 * Shows the user's message notifications as a paged list. Pull-to-refresh restarts it at page one,
 * and load-more appends the next page. Both gestures and the first getData call go through
 * refresh, which asks the presenter for the current page. The answer comes back through
 * getVedioMessageSuccess or getVedioMessageFail, which share the page counter and beans. Tapping
 * an item's title opens its detail screen by id.
 */
package com.talvonia.uuquan.module.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.main.adapter.MyFineMessageAdapter
import com.talvonia.uuquan.module.main.entity.VedioMessageBean
import com.talvonia.uuquan.module.main.presenter.MyFineMessagePresenter
import com.talvonia.uuquan.module.main.view.IMyFineMessageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MyFineMessageActivity : BaseActivity<MyFineMessagePresenter>(), IMyFineMessageView.IMyFineMessageConView {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyFineMessageActivity::class.java))
        }
    }

    /**
     * Page of the request in flight or last loaded. It starts at 1, the refresh listeners move it,
     * and a failed request rolls it back.
     */
    private var page: Int = 1
    /**
     * Assigned in initAdapter, so initListener, which reads it, depends on initData having run
     * first.
     */
    private lateinit var adapter: MyFineMessageAdapter
    private val beans: MutableList<VedioMessageBean.ListBean> = mutableListOf()

    override fun initLayout(): Int = R.layout.activity_my_fine_message

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "消息通知"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        initSmartRefreshLayout()
        initAdapter()
    }

    fun initSmartRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            page = 1
            refresh(false)
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            // Incremented before the request is sent. If the request fails, getVedioMessageFail
            // undoes this so the same page is asked for again.
            page++
            refresh(false)
        }
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.rv).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        adapter = MyFineMessageAdapter(beans)
        adapter.addChildClickViewIds(R.id.tv_message_title)
       findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }

    override fun getData() {
        refresh(true)
    }

    fun refresh(isShow: Boolean){
        // isShow is true only for the first load from getData; both gestures pass false.
        p.getVedioMessage(this,isShow,page)
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter.data[i] as VedioMessageBean.ListBean
            if (view.id == R.id.tv_message_title) {
                val id = bean.id
                MyFineMessageContentActivity.start(this, id)
            }

        }
    }

    override fun createP(): MyFineMessagePresenter = MyFineMessagePresenter()

    override fun getVedioMessageSuccess(bean: VedioMessageBean) {
        stopRefresh()
        // A page-1 result replaces the list, and any later page is appended to it.
        if (page == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        adapter.setList(beans)
        // A page of 10 or more items is taken to mean more may follow. For example, a page of 7
        // items turns load-more off.
        if (bean.list.size >= 10) {
            findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        } else {
            findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        }
    }

    override fun getVedioMessageFail() {
        // For example, a failed load of page 3 sets page back to 2. A failed page-1 refresh leaves
        // it at 1.
        if (page > 1) page--
        stopRefresh()
    }

    private fun stopRefresh() {
        // Both are finished because the callbacks do not track which gesture started the request.
        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }
}
