/*
 * Shows a paged list of order goods with pull-to-refresh and load-more. The first page comes
 * either from a bean passed as JSON in the arguments or from the presenter. initData reads the
 * arguments, drops items whose display is "1", then wires up the refresh layout and the adapter.
 * refresh builds the request from page, label_id and cerclass_id, and the presenter answers
 * through getListsSuccess or getListsFail. Load-more stays enabled only while a batch yields at
 * least ten shown items.
 */
package com.talvonia.uuquan.module.order.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.order.activity.OrderGoodsDetailActivity
import com.talvonia.uuquan.module.order.adapter.MineOrderGoodsAdapter
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsBean
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsRequestBean
import com.talvonia.uuquan.module.order.presenter.MineOrderGoodsPresenter
import com.talvonia.uuquan.module.order.view.IMineOrderGoodsView
import com.talvonia.uuquan.widget.decoration.GridItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.jvm.JvmStatic

class MineOrderGoodsFragment : BaseLazyFragment<MineOrderGoodsPresenter>(), IMineOrderGoodsView.IMineOrderGoodsConView {
    private var isRefresh = false
    var page = 1
    private lateinit var adapter: MineOrderGoodsAdapter
    private var bean: MineOrderGoodsBean? = null
    private var cerclass_id = ""
    /**
     * Holds the filtered items. initData replaces it before initAdapter runs, so the adapter is
     * built on the filtered list.
     */
    private var list = mutableListOf<OrderInfoBean.ListBeanX.ListBean>()
    private val requestBean: MineOrderGoodsRequestBean by lazy { MineOrderGoodsRequestBean() }
    override fun createP(): MineOrderGoodsPresenter {
        return MineOrderGoodsPresenter()
    }

    /**
     * The setter sends no request. It resets paging and marks the list stale, and
     * setUserVisibleHint does the fetch when the fragment next becomes visible.
     */
    var label_id: String = ""
        set(value) {
            field = value
            page = 1
            isRefresh = true

        }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a pending label change triggers a reload. refresh clears the flag, so showing the
        // fragment again does not fetch again.
        if (isVisibleToUser && isRefresh) {
            refresh(true)
        }
    }

    override fun initListener() {
    }


    override fun initUI() {
    }

    override fun initData() {
        arguments?.run {
            cerclass_id = getString("cerclass_id", "")
            val json = getString("json")
            bean = Gson().fromJson(json, MineOrderGoodsBean::class.java)
            // Items whose display flag is "1" are not shown
            bean?.list?.let {
                list = it.filterNot { item ->
                    item.display == "1"
                }.toMutableList()
            }
            // Counts items after filtering. For example, 12 passed items with 3 marked display "1"
            // leave 9, so load-more is turned off.
            if (list.size >= 10) {
                view!!.findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
            } else {
                view!!.findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
            }
        }
        // Without a passed bean, the first page is fetched instead.
        if (bean == null) {
            refresh(true)
        }
        initSmartRefreshLayout()
        initAdapter()
    }

    fun refresh(isShow: Boolean) {
        requestBean.page = page
        requestBean.label_id = label_id
        requestBean.cerclass_id = cerclass_id
        p?.getLists(mActivity, isShow, requestBean)
        // The flag is cleared once the request is sent, not when the response arrives.
        isRefresh = false
    }


    fun initSmartRefreshLayout() {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            page = 1
            refresh(false)
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            // The page is advanced before the request, and getListsFail rolls it back.
            page += 1
            refresh(false)
        }
    }


    private fun initAdapter() {
        view!!.findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = LinearLayoutManager(mActivity)
            setHasFixedSize(true)
            val decoration = GridItemDecoration.Builder(mActivity)
                    .setHorizontalSpan(1.0f)
                    .setColorResource(R.color.c_line)
                    .setShowLastLine(false)
                    .build()
            addItemDecoration(decoration)
        }
        adapter = MineOrderGoodsAdapter(list)
        adapter.addChildClickViewIds(R.id.tv_type, R.id.tv_add)
        // tv_type opens the detail screen for the item's id. tv_add asks the presenter to add one
        // of that item to the cart.
        adapter.setOnItemChildClickListener { _adapter, view, position ->
            val bean = _adapter.data[position] as OrderInfoBean.ListBeanX.ListBean
            when (view.id) {
                R.id.tv_type -> {
                        OrderGoodsDetailActivity.start(mActivity, bean.id)
                }
                R.id.tv_add -> {
                    p?.getCartAdd(mActivity, true, bean.id, 1)
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }


    override fun getListsSuccess(bean: MineOrderGoodsBean) {
        stopRefresh()
        // Page 1 replaces the contents and later pages append to them.
        if (page == 1) {
            list.clear()
        }
        val _list =
                bean.list.filterNot {
                    it.display == "1"
                }
        list.addAll(_list)
        adapter.setList(list)
        // Uses only this batch's shown count, so a short final page stops further loading.
        if (_list.size >= 10) {
            view!!.findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        } else {
            view!!.findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        }

    }

    override fun getListsFail() {
        stopRefresh()
        // For example, if loading page 3 fails, page goes back to 2, and the next load-more asks
        // for 3 again. Page 1 is never decremented.
        if (page > 1) {
            page -= 1
        }
    }

    override fun getCartAddSuccess(bean: BaseBean?) {

    }

    override fun getCartAddFail() {
    }

    private fun stopRefresh() {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_order_goods
    }

    companion object {
        @JvmStatic
        fun getInstance(cerclass_id: String = "", bean: MineOrderGoodsBean? = null) = MineOrderGoodsFragment().apply {
            // A null bean serialises to the JSON text "null", which initData reads back as a null
            // bean.
            val json = GsonBuilder().create().toJson(bean)
            arguments = Bundle().apply {
                putString("cerclass_id", cerclass_id)
                putString("json", json)
            }
        }
    }


}
