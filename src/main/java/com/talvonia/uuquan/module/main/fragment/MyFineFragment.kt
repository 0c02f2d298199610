/*
 * Shows a two-column grid of list items for one of three list kinds, chosen by the title argument,
 * and pages through them with pull-to-refresh and load-more. initUI reads the arguments and builds
 * the refresh layout and adapter, initData loads page 1, and the presenter answers through success
 * and fail callbacks that fill the shared beans list or roll the page counter back. A page of
 * fewer than ten items turns load-more off; for the "我的好物" kind it also appends a footer item
 * whose click opens an upload flow through the host MyFineActivity. A FineEvent whose message is
 * "success" reloads from page 1.
 */
package com.talvonia.uuquan.module.main.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.event.FineEvent
import com.talvonia.uuquan.module.main.activity.MyFineActivity
import com.talvonia.uuquan.module.main.activity.MyFineUploadActivity
import com.talvonia.uuquan.module.main.activity.UUGoodGoodsActivity
import com.talvonia.uuquan.module.main.adapter.MyFineListAdapter
import com.talvonia.uuquan.module.main.entity.MyFineListBean
import com.talvonia.uuquan.module.main.presenter.MyFineFragmentPresenter
import com.talvonia.uuquan.module.main.view.IMyFineFragmentView
import com.talvonia.uuquan.widget.dialog.MyFineUploadDialog
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.fragment_my_fine.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFineFragment :
    BaseLazyFragment<MyFineFragmentPresenter>(),
    IMyFineFragmentView.IMyFineFragmentConView {

    companion object {
        /**
         * Builds the fragment with title and user_id in its arguments, which initUI reads back;
         * title must match one of the three strings in refresh or no request is ever made.
         */
        @JvmStatic
        fun getInstance(title: String, user_id: String): MyFineFragment {
            val fragment = MyFineFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("user_id", user_id)
            fragment.arguments = args
            return fragment
        }
    }

    private var title: String = ""
    private var user_id: String = ""

    /**
     * One-based page index shared by refresh, load-more and the callbacks; it is advanced before a
     * load-more request and stepped back if that request fails.
     */
    private var page: Int = 1

    /**
     * Backing list handed to the adapter; cleared on page 1 and appended to on later pages.
     */
    private val beans: MutableList<MyFineListBean.ListBean> = mutableListOf()
    private lateinit var adapter: MyFineListAdapter

    override fun getLayoutId() = R.layout.fragment_my_fine

    override fun createP() = MyFineFragmentPresenter()

    override fun initUI() {
        // Registered here so onRefreshEvent receives FineEvent posts on the main thread.
        EventBus.getDefault().register(this)
        arguments?.let {
            title = it.getString("title", "")
            user_id = it.getString("user_id", "")
        }
        initSmartRefreshLayout()
        initAdapter()
    }


    override fun initData() {
        refresh(true)
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MyFineListBean.ListBean
            when (view.id) {
                R.id.goodsName -> {
                    // Items with a non-empty subtitle ignore the click.
                    if (!TextUtils.isEmpty(bean.subtitle))
                        return@setOnItemChildClickListener

                    // The last-page footer item opens the upload flow instead of a goods page
                    if (bean.isLastPage == "1") {
                        if (mActivity is MyFineActivity) {
                            (mActivity as? MyFineActivity)?.bean?.let {
                                // An is_agent value of "0" on the host's anchor info shows the
                                // upload dialog; any other value goes on to the is_real check,
                                // which either starts the upload activity with the first item of
                                // the host's bean or asks the host to run invokeIsReal.
                                if ((mActivity as? MyFineActivity)?.anchorInfoBean?.is_agent == "0") {
                                    MyFineUploadDialog((mActivity as? MyFineActivity)?.anchorInfoBean).show(
                                        childFragmentManager,
                                        "MyFineUploadDialog"
                                    )
                                } else if (mActivity is MyFineActivity) {
                                    if ((mActivity as? MyFineActivity)?.isRealBean?.is_real == "1")
                                        it.list.firstOrNull()?.let { first -> MyFineUploadActivity.start(
                                            mActivity,
                                            first,
                                            it
                                        ) }
                                    else
                                        (mActivity as? MyFineActivity)?.invokeIsReal()
                                }
                            }
                        }
                    } else {
                        // Ordinary items open the goods page by id, passing an empty id when the
                        // bean has none.
                        UUGoodGoodsActivity.start(mActivity, bean.id ?: "")
                    }
                }
            }
        }
    }

    /**
     * Dispatches to the presenter call for the current title, passing page; isShow is true only
     * for the first load from initData and false for refresh, load-more and events. A title
     * matching none of the three does nothing.
     */
    fun refresh(isShow: Boolean) {
        when (title) {
            "我的好物" -> {
                p?.getLists(mActivity,isShow, user_id, page)
            }
            "收藏" -> {
                p?.getAnchorCollectList(mActivity,isShow, user_id, page)
            }
            "赞过" -> {
                p?.getAnchorFavoriteVedioList(mActivity,isShow, user_id, page)
            }
        }
    }

    fun initSmartRefreshLayout() {
        srl.setOnRefreshListener {
            page = 1
            refresh(false)
        }
        srl.setOnLoadMoreListener {
            // Incremented before the request, e.g. from 2 to 3; the fail callbacks return it to 2
            // if that request fails.
            page++
            refresh(false)
        }
    }

    private fun initAdapter() {
        rv.layoutManager = GridLayoutManager(mActivity, 2)
        rv.setHasFixedSize(true)

        adapter = MyFineListAdapter(beans)
        adapter.addChildClickViewIds(R.id.goodsName)
        rv.adapter = adapter

        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }

    /**
     * Used by the collect and favorite kinds; unlike getListsSuccess it adds no footer item.
     */
    private fun setList(bean: MyFineListBean) {
        if (page == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        adapter.setList(beans)
        // Ten is the full-page threshold: 10 or more items keep load-more on, while a page of 7
        // turns it off since no further page is expected.
        if (bean.list.size >= 10) {
            srl.setEnableLoadMore(true)
        } else {
            srl.setEnableLoadMore(false)
        }
    }

    /**
     * Clears beans on page 1 before appending, so a refresh replaces the list; a short page gets
     * the footer item added to the response list before the merge.
     */
    override fun getListsSuccess(bean: MyFineListBean) {
        stopRefresh()
        if (page == 1)
            beans.clear()
        if (bean.list.size >= 10) {
            srl.setEnableLoadMore(true)
        } else {
            srl.setEnableLoadMore(false)
            // Footer item marking the end of the list
            val footView = MyFineListBean.ListBean().apply {
                isLastPage = "1"
                isLastPageTip = lastPageTip()
            }
            bean.list.add(footView)
        }
        beans.addAll(bean.list)
        adapter.setList(beans)
    }

    /**
     * Footer text is the title of the first item in the host activity's bean, or empty when there
     * is none.
     */
    private fun lastPageTip() = (mActivity as MyFineActivity).bean?.list?.firstOrNull()?.title ?: ""

    /**
     * Updates only the footer's tip in place, e.g. after the host's bean changes; returns early
     * when the list is empty or its last item is not the footer.
     */
    fun refreshLastPageTip() {
        val last = beans.lastOrNull() ?: return
        if (last.isLastPage != "1") return
        last.isLastPageTip = lastPageTip()
        adapter.notifyItemChanged(beans.size - 1)
    }

    override fun getListsFail() {
        // Rolls back the increment made by load-more; page 1 stays at 1, so a failed refresh never
        // drops it to 0.
        if (page > 1) page--
        stopRefresh()
    }

    override fun getAnchorCollectListSuccess(bean: MyFineListBean) {
        stopRefresh()
        setList(bean)
    }

    override fun getAnchorCollectListFail() {
        if (page > 1) page--
        stopRefresh()
    }

    override fun getAnchorFavoriteVedioListSuccess(bean: MyFineListBean) {
        stopRefresh()
        setList(bean)
    }

    override fun getAnchorFavoriteVedioListFail() {
        if (page > 1) page--
        stopRefresh()
    }

    /**
     * Ends both indicators, since the same callback serves both refresh and load-more.
     */
    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: FineEvent) {
        // Only "success" messages reload, from page 1 so the list is replaced rather than appended.
        if (event.message == "success") {
            page = 1
            refresh(false)
        }
    }

}
