/*
 * Shows either the user's follow list or their fan list, as chosen by the "index" argument, and
 * loads it page by page through FansPresenter. getInstance stores the index in the arguments, and
 * initUI reads it before it builds the adapter, which is also given the index. Pull-to-refresh and
 * load-more change page and then call refresh. getFollowListSuccess replaces or extends the shared
 * beans list and updates the tip text. The follow and remove actions on a row go through the
 * presenter, and their success callbacks reload from page 1.
 */
package com.talvonia.uuquan.module.main.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.main.adapter.FansAdapter
import com.talvonia.uuquan.module.main.entity.FollowListBean
import com.talvonia.uuquan.module.main.presenter.FansPresenter
import com.talvonia.uuquan.module.main.view.IFansView
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class FansFragment : BaseLazyFragment<FansPresenter>(), IFansView.IFansConView {
    private lateinit var adapter: FansAdapter
    // 0-关注；1-粉丝
    private var index = 0
    /**
     * The page number starts at 1 and is sent with each list request; it is changed before the
     * request and stepped back if the request fails.
     */
    private var page = 1
    /**
     * Rows collected across pages; the adapter is built with this same list, and setList is called
     * with it after each page.
     */
    private val beans = mutableListOf<FollowListBean.ListBean>()

    override fun createP(): FansPresenter {
        return FansPresenter()
    }

    companion object {
        @JvmStatic
        fun getInstance(index: Int): FansFragment {
            val fragment = FansFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initUI() {
        // This must run before initAdapter, because the adapter is built with this index; without
        // arguments the index stays 0, the follow tab.
        arguments?.let {
            index = it.getInt("index")
        }
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun initData() {
        refresh(true)
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as FollowListBean.ListBean
            when (view.id) {
                R.id.tv_un_follow -> {
                    // Removal is confirmed first; only the right dialog button calls
                    // getFollowUserCancel, and the left button does nothing.
                    val dialog = MyAlertDialog.newInstance("确认移除该粉丝？")
                    dialog.setListener(object : MyAlertDialog.DialogListener {
                        override fun onDialogRightClick(dialog: Dialog) {
                            p.getFollowUserCancel(mActivity, true, item.user_id)
                            dialog.dismiss()
                        }

                        override fun onDialogLeftClick(dialog: Dialog) {
                        }

                    })
                    dialog.show(childFragmentManager, "MyAlertDialog")
                }
                R.id.tv_is_follow -> {
                    // Following back only works in the fan tab and only while the row is not yet
                    // followed (is_follow "0"); any other value is ignored.
                    if (index == 1) {
                        if (item.is_follow == "0") {
                            p.getUserFollow(mActivity, true, item.user_id)
                        }
                    }
                }
                else -> {
                }
            }
        }

    }

    fun initSmartRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            // A refresh restarts at page 1, so the success handler clears the old rows.
            page = 1
            refresh(false)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            // The page is advanced before the request; getFollowListFailed steps it back.
            page++
            refresh(false)
        }
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        adapter = FansAdapter(index,beans)
        adapter.addChildClickViewIds(R.id.tv_un_follow,R.id.tv_is_follow)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view_v2)

    }

    fun refresh(isShow:Boolean){
        // Tab 0 sends an empty type and tab 1 sends "1"; any other index sends no request.
        when (index) {
            0 -> p?.getFollowList(mActivity, isShow, "", page)
            1 -> p?.getFollowList(mActivity, isShow, "1", page)
        }
    }

    /**
     * Both are finished because the same callbacks serve refresh and load-more, and only one of
     * them is running.
     */
    private fun stopRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fans
    }

    override fun getFollowListSuccess(bean: FollowListBean) {
        stopRefresh()
        when (index) {
            0 -> requireView().findViewById<TextView>(R.id.tv_tip).text = "共关注${bean.total}人"
            1->requireView().findViewById<TextView>(R.id.tv_tip).text = "共有${bean.total}个粉丝"
            else -> {
            }
        }
        // Page 1 means a fresh load, so earlier rows are dropped; later pages are appended.
        if (page == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        adapter.setList(beans)
        // A page of at least 10 rows means more may follow: 10 rows keeps load-more on, while 7
        // rows turns it off as the last page.
        if(bean.list!!.size >= 10){
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        }else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        }

    }

    override fun getFollowListFailed() {
        // Undoes the load-more increment so the next attempt asks for the same page; page 1 is
        // never lowered.
        if (page > 1) page--
        stopRefresh()
    }

    /**
     * Reloads from page 1 so the row's follow state and the total come from the server again.
     */
    override fun getUserFollowSuccess(bean: BaseBean) {
        page = 1
        refresh(false)
    }

    override fun getUserFollowFailed() {
    }

    /**
     * As with following, a removal reloads the first page so that the removed fan and the new
     * total show up.
     */
    override fun getFollowUserCancelSuccess(bean: BaseBean) {
        page = 1
        refresh(false)
    }

    override fun getFollowUserCancelFailed() {
    }

}
