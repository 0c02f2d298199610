/*
 * Shows the user's comment list page by page. refresh asks the presenter for the current page, and
 * getUserContentListSuccess or getUserContentListFailed comes back to update beans, the adapter
 * and the SmartRefreshLayout state. The page field is the shared cursor: pull-to-refresh resets it
 * to 1, load-more increments it before the request, and a failure rolls a later page back. beans
 * is the list handed to CommentAdapter at creation and is rebuilt in place. Tapping an item's good
 * title opens UUGoodGoodsActivity for that item's vedio_id.
 */
package com.talvonia.uuquan.module.main.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.main.adapter.CommentAdapter
import com.talvonia.uuquan.module.main.entity.UserContentListBean
import com.talvonia.uuquan.module.main.presenter.CommentPresenter
import com.talvonia.uuquan.module.main.view.ICommentView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class CommentActivity : BaseActivity<CommentPresenter?>(), ICommentView.ICommentConView {

    /**
     * A 1-based page number sent with each request; on page 1 the list is replaced rather than
     * appended.
     */
    private var page = 1
     private val beans: MutableList<UserContentListBean.ListBean> = ArrayList<UserContentListBean.ListBean> ()
    /**
     * Assigned in initAdapter, which initUI calls; initListener reads it, so initUI has to run
     * first or this lateinit throws.
     */
    private lateinit var adapter: CommentAdapter
    override fun initLayout(): Int = R.layout.activity_comment

    override fun getData() {
        // The first load passes true, while the pull and load-more gestures pass false.
        refresh(true)
    }
    override fun initData() {}

    override fun initUI() {
        val tvTitle: TextView = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "评论"
        initSmartRefreshLayout()
        initAdapter()
    }
    override fun initListener() {
        adapter.setOnItemChildClickListener(object :OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Takes the clicked row from the adapter's data at that position.
                val bean = adapter.data[position] as UserContentListBean.ListBean
                when (view.id) {
                    R.id.tv_good_title -> {
                        UUGoodGoodsActivity.start(this@CommentActivity, bean.vedio_id)
                    }
                }
            }
        })
    }

    fun initSmartRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1;//这里的作用是防止下拉刷新的时候还停留在上次的页数
                refresh(false)
            }
        })
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                refresh(false)
            }
        })
    }
    private fun initAdapter()
    {
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        adapter = CommentAdapter(beans)
        // Registers tv_good_title as the only child view that reaches the click listener set in
        // initListener.
        adapter.addChildClickViewIds(R.id.tv_good_title)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // Shown when the adapter has no rows, for example when page 1 comes back empty.
        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }
    fun refresh(isShow:Boolean) {
        p?.getUserContentList(this,isShow,page)
    }
    override fun createP(): CommentPresenter = CommentPresenter()
    override fun getUserContentListSuccess(bean: UserContentListBean) {
        stopRefresh()
        if (page == 1) {
            beans.clear();
        }
        // Example: page 2 returning 10 rows after a first page of 10 leaves 20 rows in beans.
        beans.addAll(bean.list)
        adapter.setList(beans)
        if (bean.list.size < 10) {//不够一页时关闭加载更多
            // With 10 rows per page, a reply of 7 rows turns load-more off and a reply of 10 turns
            // it back on. A last page of exactly 10 leaves it on until an empty page arrives.
            findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        } else {
            findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        }
    }

    /**
     * On page 1, which covers the first load and pull-to-refresh, page stays 1 and the rows
     * already shown are kept.
     */
    override fun getUserContentListFailed() {
        // A failed load-more gives its page back, so the next one asks for the same page.
        if (page > 1) page--
        stopRefresh()
    }

    /**
     * Both are finished because the same callbacks serve pull-to-refresh and load-more, and this
     * code does not track which one started the request.
     */
    private fun stopRefresh() {
        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }
    companion object{
        @JvmStatic
        fun start(context :Context){
            context.startActivity(Intent(context, CommentActivity::class.java))
        }
    }
}
