/*
 * Shows paged videos in a two-column grid. page is the one cursor shared by every path.
 * Pull-to-refresh resets it to 1, load-more raises it before asking, and a failed load-more takes
 * it back. Each request goes through the presenter, which answers with getFindStarSuccess or
 * getFindStarFailed. The success handler either replaces or extends beans, the list the adapter
 * was built on, and enables load-more only while pages remain.
 */
package com.talvonia.uuquan.module.main.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.main.activity.UUGoodGoodsActivity
import com.talvonia.uuquan.module.main.adapter.FindStarAdapter
import com.talvonia.uuquan.module.main.entity.FindStarBean
import com.talvonia.uuquan.module.main.presenter.FindStarPresenter
import com.talvonia.uuquan.module.main.view.IFindStarView
import kotlinx.android.synthetic.main.fragment_find_star.*

/**
 * 发现好物: two-column grid of videos; a tap opens the video feed at that video.
 */
class FindStarFragment : BaseLazyFragment<FindStarPresenter>(), IFindStarView.IFindStarConView {

    companion object {
        @JvmStatic
        fun getInstance(): FindStarFragment {
            return FindStarFragment()
        }
    }

    // 1-based page of the most recent request. Both answer handlers read it to decide between
    // replacing and appending, and between keeping and undoing the page.
    private var page = 1
    // The adapter is built on this same list, so it must be filled before adapter.setList is
    // called.
    private val beans: MutableList<FindStarBean.ListBean> = mutableListOf()
    private lateinit var adapter: FindStarAdapter

    override fun getLayoutId(): Int = R.layout.fragment_find_star

    override fun createP(): FindStarPresenter = FindStarPresenter()

    override fun initUI() {
        srl.setOnRefreshListener {
            page = 1
            refresh(false)
        }
        srl.setOnLoadMoreListener {
            // Raised before the request, so the answer handlers see the page that was asked for.
            page++
            refresh(false)
        }
        rv.layoutManager = GridLayoutManager(mActivity, 2)
        rv.setHasFixedSize(true)
        adapter = FindStarAdapter(beans)
        rv.adapter = adapter
        // Shown while beans is empty, for example after page 1 returns no list.
        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }

    override fun initData() {
        // Only this first load passes true for isShow; refresh and load-more pass false.
        refresh(true)
    }

    override fun initListener() {
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FindStarBean.ListBean
            // A null id is sent as "". The page passed is the last one requested, not necessarily
            // the page the tapped item came from.
            UUGoodGoodsActivity.start(mActivity, item.id ?: "", page)
        }
    }

    fun refresh(isShow: Boolean) {
        // Makes no request when the presenter is null.
        p?.getFindStarData(mActivity, page, isShow)
    }

    override fun getFindStarSuccess(findStarBean: FindStarBean?) {
        stopRefresh()
        // Page 1 replaces the grid, later pages are appended.
        if (page == 1) {
            beans.clear()
        }
        findStarBean?.list?.let { beans.addAll(it) }
        adapter.setList(beans)
        // Example: page 2 with page_total 3 allows load-more, while page 3 disables it. A null
        // answer or page_total counts as 0, which also disables it.
        srl.setEnableLoadMore(page < (findStarBean?.page_total ?: 0))
    }

    override fun getFindStarFailed() {
        // A failed load-more gives its page back.
        if (page > 1) page--
        stopRefresh()
    }

    private fun stopRefresh() {
        // Both are finished, since the answer does not say which gesture started the request.
        srl.finishLoadMore()
        srl.finishRefresh()
    }
}
