/*
 * Shows one tab of the paged user list. It starts from a list passed in its arguments, or fetches
 * page 1 from the presenter when none was passed. Pull-to-refresh resets page to 1 and load-more
 * advances it; refresh copies the filters into one shared request object. The success callback
 * then replaces or appends rows, depending on whether page is 1. Changing username or orderby only
 * marks the tab stale, and the reload waits until the tab is next visible.
 */
package com.talvonia.uuquan.module.store.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.store.adapter.UserCListItemAdapter
import com.talvonia.uuquan.module.store.entity.UserCListBean
import com.talvonia.uuquan.module.store.entity.UserCListRequestBean
import com.talvonia.uuquan.module.store.presenter.UserCListPresenter
import com.talvonia.uuquan.module.store.view.IUserCListView
import com.talvonia.uuquan.widget.dialog.UserCListDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class UserCListFragment : BaseLazyFragment<UserCListPresenter>(),
    IUserCListView.IUserCListConView {

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_c_list
    }

    override fun createP(): UserCListPresenter {
        return UserCListPresenter()
    }

    override fun initUI() {
    }

    override fun initListener() {
    }

    /**
     * Arguments must have been set by getInstance; the passed list and fan count are shown at
     * once, with no request, unless the passed bean was null.
     */
    override fun initData() {
        arguments?.run {
            levels = getString("levels", "")
            val json = getString("json")
            bean = Gson().fromJson(json, UserCListBean::class.java)
            list = bean?.list ?: mutableListOf()
            this@UserCListFragment.requireView()
                .findViewById<TextView>(R.id.tv_fan_num).text = "共${ bean?.fan_num?:0}人"

            // Ten matches the request's page_size, which is never changed from 10, so a shorter
            // first page means there is nothing more to load.
            if ((bean?.list?.size?:0) >= 10) {
                this@UserCListFragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl)
                    .setEnableLoadMore(true)
            } else {
                this@UserCListFragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl)
                    .setEnableLoadMore(false)
            }
        }
        // getInstance turns a null bean into the JSON null, which parses back to null, so this
        // path loads page 1 with a progress indicator.
        if (bean == null) {
            refresh(true)
        }

        initSmartRefreshLayout()
        initAdapter()
    }

    fun initSmartRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)
            .setOnRefreshListener {
                page = 1
                refresh(false)

            }
            .setOnLoadMoreListener {
                page += 1
                refresh(false)
            }
    }

    private var list: MutableList<UserCListBean.ListBean>? = null
    private var bean: UserCListBean? = null
    private lateinit var adapter: UserCListItemAdapter
    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        adapter = UserCListItemAdapter(list)
        adapter.addChildClickViewIds(R.id.cl_mobile_title)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as UserCListBean.ListBean
            // The link request goes out only for uncontacted members, but the dialog opens either
            // way.
            if (bean.link_up == "0") {
                p?.getStoreToLink(mActivity, false, bean, bean.id)
            }
            val dialog = UserCListDialog(bean)
            dialog.show(childFragmentManager, "UserCListFragment")
        }
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }


    var page = 1
    private var levels = ""
    private var isRefresh = false
    private val requestBean: UserCListRequestBean by lazy { UserCListRequestBean() }
    /**
     * Assigning username or orderby does not reload; it only sets the flag, so setUserVisibleHint
     * reloads from page 1 the next time the tab becomes visible.
     */
    var username: String = ""
        set(value) {
            field = value
            isRefresh = true
        }
    var orderby: String = "1"
        set(value) {
            field = value
            isRefresh = true
        }

    /**
     * Clearing isRefresh after the request means any pending filter change is already covered by
     * it.
     */
    fun refresh(isShow: Boolean) {
        requestBean.page = page
        requestBean.levels = levels
        requestBean.username = username
        requestBean.orderby = orderby
        p?.getUserCList(mActivity, isShow, requestBean)
        isRefresh = false
    }

    override fun getUserCListSuccess(bean: UserCListBean) {
        stopRefresh()
        requireView().findViewById<TextView>(R.id.tv_fan_num).text = "共${ bean.fan_num?:0}人"
        // Page 1 replaces the rows and later pages append; for example, loading page 2 with 10
        // rows after 10 existing ones gives 20.
        if (page == 1) {
            list?.clear()
        }
        list?.addAll(bean.list)
        adapter.setList(list)
        // Same rule as in initData: a page of 7 rows turns load-more off, and a page of 10 leaves
        // it on.
        if (bean.list.size >= 10) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isRefresh) {
            page = 1
            refresh(true)
        }
    }

    /**
     * Stepping back keeps the next load-more on the page that failed: a failure loading page 3
     * sets page back to 2, so the retry asks for 3 again.
     */
    override fun getUserCListFail() {
        stopRefresh()
        if (page > 1) {
            page -= 1
        }
    }

    /**
     * Rows are redrawn from their current ListBean values; nothing here changes link_up.
     */
    override fun getStoreToLinkSuccess(bean: BaseBean) {
        adapter.notifyDataSetChanged()
    }

    override fun getStoreToLinkFail() {

    }

    private fun stopRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }

    companion object {
        @JvmStatic
        fun getInstance(levels: String, bean: UserCListBean? = null) =
            UserCListFragment().apply {
                // The bean travels as a JSON string in the Bundle, so it needs no Parcelable
                // support, and a null bean becomes the JSON null.
                val json = GsonBuilder().create().toJson(bean)
                arguments = Bundle().apply {
                    putString("levels", levels)
                    putString("json", json)
                }
            }
    }
}
