/*
 * Shows one paged list of collected or liked items, picked by the `index` argument, and opens an
 * item's detail screen when its row is tapped. Pull-to-refresh resets `page` to 1 and load-more
 * moves it forward. Either way `refresh` asks the presenter for that page. The presenter's success
 * callbacks funnel into `setList`, which replaces or extends `beans`, the list the adapter was
 * built on. `initListener` uses `adapter`, which is only assigned through `initUI`, so `initUI`
 * must run first.
 */
package com.talvonia.uuquan.module.main.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.main.activity.UUGoodGoodsActivity
import com.talvonia.uuquan.module.main.adapter.UserCollectListAdapter
import com.talvonia.uuquan.module.main.entity.UserCollectListBean
import com.talvonia.uuquan.module.main.presenter.UserCollectListPresenter
import com.talvonia.uuquan.module.main.view.IUserCollectListView
import kotlinx.android.synthetic.main.fragment_user_collect_list.*

class UserCollectListFragment : BaseLazyFragment<UserCollectListPresenter>(), IUserCollectListView.IUserCollectListConView {

    // Assigned only in `initAdapter`; any use before `initUI` has run throws
    // `UninitializedPropertyAccessException`.
    private lateinit var adapter: UserCollectListAdapter
    // Selects which request `refresh` sends; stays 0 (collected list) when no argument was given.
    private var index = 0
    // Page number starting at 1; `setList` reads it to decide between replacing and appending, so
    // it must already hold the requested page when the response arrives.
    private var page = 1

    // The single backing list handed to the adapter; `setList` mutates it in place and passes it
    // back.
    private val beans: MutableList<UserCollectListBean.ListBean> = mutableListOf()

    companion object {
        @JvmStatic
        fun getInstance(index: Int): UserCollectListFragment {
            // The index travels in the arguments bundle and is read back in `initUI`, not set on a
            // field directly.
            val fragment = UserCollectListFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createP(): UserCollectListPresenter {
        return UserCollectListPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_collect_list
    }

    override fun initUI() {
        arguments?.let {
            // `Bundle.getInt` returns 0 for a missing key, so an absent index also means the
            // collected list.
            index = it.getInt("index")
        }
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun initData() {
        // The first load asks for a loading dialog, unlike the refresh and load-more paths, which
        // pass false.
        refresh(true)
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { mx, view, position ->
            val mBean = mx.data[position] as UserCollectListBean.ListBean
            when (view.id) {
                R.id.m_cst_layout -> {
                    // Opens the detail screen with the row's `vedio_id`.
                    UUGoodGoodsActivity.start(mActivity, mBean.vedio_id)
                }
            }
        }
    }

    fun initSmartRefreshLayout() {
        srl?.setOnRefreshListener {
            // Resetting to 1 makes `setList` clear `beans` before adding the fresh page.
            page = 1
            refresh(false)
        }
        srl?.setOnLoadMoreListener {
            // A failure rolls the page back, so the next load-more asks for the same page again.
            page++
            refresh(false)
        }
    }

    private fun initAdapter() {
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.setHasFixedSize(true)
        adapter = UserCollectListAdapter(beans)

        // Only views registered here reach the child-click listener set in `initListener`.
        adapter.addChildClickViewIds(R.id.m_cst_layout)
        rv?.adapter = adapter

        // Shown by the adapter whenever `beans` is empty, including after a first page with no
        // items.
        adapter.setEmptyView(R.layout.layout_empty_view_v2)

    }

    // index 0 loads the collected list, index 1 the liked list
    fun refresh(isShow: Boolean) {
        // Any index other than 0 or 1 sends no request.
        when (index) {
            0 -> {
                p?.getUserCollectList(mActivity, isShow, page)
            }
            1 -> {
                p?.getUserZanList(mActivity, isShow, page)
            }
        }
    }

    override fun getUserCollectListSuccess(bean: UserCollectListBean) {
        setList(bean)
    }

    // On failure the refresh and load-more indicators stop and a load-more gives its page back.
    // The list stays as it was.
    override fun getUserCollectListFailed() {
        // Example: a failed load-more of page 3 drops `page` back to 2; a failed page 1 keeps
        // `page` at 1.
        if (page > 1) page--
        stopRefresh()
    }

    override fun getUserZanListSuccess(bean: UserCollectListBean) {
        setList(bean)
    }

    override fun getUserZanListFailed() {
        if (page > 1) page--
        stopRefresh()
    }

    private fun setList(bean: UserCollectListBean) {
        // Indicators stop before the data changes, whichever of refresh or load-more started the
        // request.
        stopRefresh()
        // Example: page 1 with 10 items replaces the list; a following page 2 with 4 items makes
        // 14 in total.
        if (page == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        // The same list instance is passed back, so the adapter's data and `beans` stay one list.
        adapter.setList(beans)
        // a full page of 10 items means more may follow
        if (bean.list.size >= 10) {
            // Example: a page of 10 items keeps load-more on; a page of 7 turns it off until the
            // next pull-to-refresh.
            srl?.setEnableLoadMore(true)
        } else {
            srl?.setEnableLoadMore(false)
        }
    }

    private fun stopRefresh() {
        // Both are finished because the caller does not track whether a refresh or a load-more was
        // running.
        srl?.finishLoadMore()
        srl?.finishRefresh()
    }
}
