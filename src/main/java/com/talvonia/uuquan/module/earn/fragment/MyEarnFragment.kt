/*
 * Shows one paged earnings list, chosen by an index read from the fragment arguments: 0 requests
 * getEarningsList and 1 requests getEarningsNoList from the presenter. initUI reads the index,
 * sets up the RecyclerView and the refresh and load-more listeners, then builds the adapter over
 * the shared beans list. initData runs the first load with isShow set to true. Each result
 * callback stops both animations, then replaces or appends rows depending on page, and turns
 * load-more on only when at least 20 items came back. Failure callbacks step page back so a retry
 * asks for the same page.
 */
package com.talvonia.uuquan.module.earn.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.earn.adapter.MyEarnAdapter
import com.talvonia.uuquan.module.earn.entity.EarningsListBean
import com.talvonia.uuquan.module.earn.entity.MyEarningsBean
import com.talvonia.uuquan.module.earn.entity.SignUrlBean
import com.talvonia.uuquan.module.earn.presenter.MyEarnPresenter
import com.talvonia.uuquan.module.earn.view.IMyEarnView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MyEarnFragment : BaseLazyFragment<MyEarnPresenter>(), IMyEarnView.IMyEarnConView {
    companion object {

        /**
         * Putting the index in the arguments bundle lets it survive fragment recreation. initUI
         * reads it back and gets 0 if it is missing.
         */
        @JvmStatic
        fun getInstance(index: Int): MyEarnFragment {
            val fragment = MyEarnFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }

    }

    private var index = 0

    /**
     * This is the 1-based page sent to the presenter. Pull-to-refresh sets it to 1, and load-more
     * increments it before the request goes out.
     */
    private var page = 1
    /**
     * The adapter holds this same list instance. It is cleared when page 1 arrives and appended to
     * for later pages.
     */
    private val beans = mutableListOf<EarningsListBean.ListBean>()
    private lateinit var adapter: MyEarnAdapter
    override fun createP(): MyEarnPresenter {
        return MyEarnPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_earn
    }

    override fun initUI() {
        // Read before initAdapter, which hands index to the adapter.
        arguments?.apply {
            index = getInt("index")
        }
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mActivity)
        view!!.findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun initData() {
        refresh(true)
    }

    override fun initListener() {

    }

    fun initSmartRefreshLayout() {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                refresh(false)
            }

        })
        view!!.findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // If this request fails, the fail callback undoes the increment.
                page++
                refresh(false)
            }

        })
    }

    private fun initAdapter() {

        adapter = MyEarnAdapter(index, beans)
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view_v2)

    }

    /**
     * isShow is passed on to the presenter. It is true only when called from initData, and false
     * for pull-to-refresh and load-more.
     */
    fun refresh(isShow: Boolean) {
        // Any other index sends no request, so the list stays empty.
        when (index) {
            0 -> {
                p.getEarningsList(mActivity, isShow, page)
            }
            1 -> {
                p.getEarningsNoList(mActivity, isShow, page)
            }
        }

    }

    /**
     * These interface callbacks are not used by this fragment and do nothing.
     */
    override fun getMyEarningsSuccess(bean: MyEarningsBean?) {
    }

    override fun getMyEarningsFail() {
    }

    override fun getEarningsListSuccess(bean: EarningsListBean) {
        stopRefresh()
        // Page 1 replaces the rows, so a pull-to-refresh drops earlier pages. Later pages append,
        // so 20 items followed by 20 more gives 40 rows.
        if (page == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        adapter.setList(beans)
        // A reply with fewer items, such as 7, is treated as the last page. Load-more then stays
        // off until a reply returns at least 20.
        if (bean.list.size >= 20) {
            view!!.findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        } else {
            view!!.findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        }
    }

    override fun getEarningsListFail() {
        stopRefresh()
        // If a request for page 3 fails, page goes back to 2 and the next load-more asks for page
        // 3 again. Page 1 never drops below 1.
        if (page > 1) page--
    }

    /**
     * This follows the same steps as getEarningsListSuccess, for the list requested when index is
     * 1.
     */
    override fun getEarningsNoListSuccess(bean: EarningsListBean) {
        stopRefresh()
        if (page == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        adapter.setList(beans)
        if (bean.list.size >= 20) {
            view!!.findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        } else {
            view!!.findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        }
    }

    override fun getEarningsNoListFail() {
        stopRefresh()
        if (page > 1) page--
    }

    /**
     * Both animations are finished because the callback cannot tell whether a pull or a load-more
     * started the request.
     */
    private fun stopRefresh() {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }

    override fun getSignUrlSuccess(bean: SignUrlBean) {
    }

    override fun getSignUrlFail() {
    }

}
