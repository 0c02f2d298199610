/*
 * Shows live rooms in a two-column grid with two titled sections, and rebuilds the grid from
 * scratch on every load. initData and pull-to-refresh both go through refresh to the presenter,
 * which answers with getLiveListSuccess or getLiveListFailed. On success, the shared multipleItems
 * list is cleared and refilled: rooms with status "101" or "102" go first, then rooms with status
 * "103". A fresh adapter with a share handler is then bound. The span lookup reads the adapter
 * field at layout time, so it always follows whichever adapter is currently bound.
 */
package com.talvonia.uuquan.module.main.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.card.entity.ShareDataBean
import com.talvonia.uuquan.module.main.adapter.GoodsLiveAdapter
import com.talvonia.uuquan.module.main.entity.GoodsLiveBean
import com.talvonia.uuquan.module.main.entity.GoodsLiveMultipleItem
import com.talvonia.uuquan.module.main.presenter.GoodsLivePresenter
import com.talvonia.uuquan.module.main.view.IGoodsLiveView
import com.talvonia.uuquan.utils.WXUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_goods_live.*

class GoodsLiveFragment : BaseLazyFragment<GoodsLivePresenter>(), IGoodsLiveView.IGoodsLiveConView {

    private var adapter: GoodsLiveAdapter? = null
    private val multipleItems: MutableList<GoodsLiveMultipleItem> = ArrayList()
    // These flags make sure each section title is added only once per build. They outlive a single
    // load, so getLiveListSuccess resets them before rebuilding.
    private var initFindTitle = false
    private var initPlayBackTitle = false

    // initData passes true and pull-to-refresh passes false; the flag is handed to the presenter
    // unchanged.
    fun refresh(isRefresh: Boolean) {
        p.getLiveListData(mActivity, isRefresh)
    }

    override fun createP(): GoodsLivePresenter {
        return GoodsLivePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_live
    }

    override fun initUI() {
        initSmartRefreshLayout()
        initAdapter()
    }

    private fun initSmartRefreshLayout() {
        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                refresh(false)
            }
        })
        // Only pull-to-refresh is enabled, because each response rebuilds the whole list rather
        // than appending a page.
        srl.setEnableLoadMore(false)
    }

    private fun initAdapter() {
        val manager = GridLayoutManager(mActivity, 2, LinearLayoutManager.VERTICAL, false)
        // Playback items (view type typeBody) take one column, everything else spans the full row
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The null check covers layout passes that run before initAdapter assigns the
                // field; in that case every position takes the full span of 2.
                return if (adapter != null && adapter!!.getItemViewType(position) == GoodsLiveMultipleItem.typeBody) {
                    1
                } else 2
            }
        })
        rv.setLayoutManager(manager)
        rv.setHasFixedSize(true)
        adapter = GoodsLiveAdapter(multipleItems)
        rv.setAdapter(adapter)
        adapter?.setEmptyView(R.layout.layout_empty_view_v2)
    }

    override fun initData() {
        refresh(true)
    }

    override fun initListener() {}
    override fun getLiveListSuccess(data: GoodsLiveBean) {
        stopRefresh()
        // Clearing the list and resetting both flags first keeps titles and rooms from being
        // duplicated across reloads. addFind runs before addPlayback, which fixes the section
        // order.
        multipleItems.clear()
        initFindTitle = false
        initPlayBackTitle = false
        addFind(data)
        addPlayback(data)
        // The adapter is replaced rather than notified. The empty view, the child-click id and the
        // listener therefore have to be set again on each new instance.
        adapter = GoodsLiveAdapter(multipleItems)
        adapter?.animationEnable = true
        rv.setAdapter(adapter)
        adapter?.setEmptyView(R.layout.layout_empty_view_v2)
        adapter?.addChildClickViewIds(R.id.tv_share)
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: GoodsLiveMultipleItem = adapter.data.get(position) as GoodsLiveMultipleItem
                if (view.id == R.id.tv_share) {
                    val bean = ShareDataBean()
                    bean.title = item.data?.name
                    bean.imageUrl = item.data?.share_img
                    // The room id is appended as the room_id query value of the mini-program page
                    // path.
                    bean.path = "__plugin__/wx2b03c6e691cd7370/pages/live-player-plugin?room_id=" + item.data?.roomid
                    WXUtils.shareMiniProgram(mActivity, bean)
                }
            }
        })
    }

    // index is the room's position in room_info, so rooms that are skipped leave gaps. For
    // example, statuses [103, 101, 102] give the title followed by typeHead items with index 1 and
    // 2. If no room matches, the title is still added, with hideTip false.
    private fun addFind(data: GoodsLiveBean) {
        val ref = data.room_info
        ref.forEachIndexed { index, bean ->
            if (bean.live_status == "101" || bean.live_status == "102") {
                if (!initFindTitle) {
                    addItemTitle(title_find)
                    initFindTitle = true
                }
                addItemContent(index, bean, GoodsLiveMultipleItem.typeHead)
            }
        }
        if (!initFindTitle) {
            addItemTitle(title_find, false)
        }
    }

    // Unlike addFind, index counts only matching rooms: statuses [101, 103, 103] give playback
    // items with index 0 and 1. If no room has status "103", the title is added alone, with
    // hideTip false.
    private fun addPlayback(data: GoodsLiveBean) {
        var index = 0
        val ref = data.room_info
        ref.forEach { bean ->
            if (bean.live_status == "103") {
                if (!initPlayBackTitle) {
                    addItemTitle(title_playback)
                    initPlayBackTitle = true
                }
                addItemContent(index++, bean, GoodsLiveMultipleItem.typeBody)
            }
        }
        if (!initPlayBackTitle) {
            addItemTitle(title_playback, false)
        }
    }

    // typeHead rows span the full width and typeBody rows take one column; headers use Title.
    private fun addItemContent(index: Int, bean: GoodsLiveBean.RoomInfoBean, type: Int) {
        val item = GoodsLiveMultipleItem(type)
        item.index = index
        item.data = bean
        multipleItems.add(item)
    }

    private fun addItemTitle(title: String, hideTip: Boolean = true) {
        val item = GoodsLiveMultipleItem(GoodsLiveMultipleItem.Title)
        item.title = title
        item.hideTip = hideTip
        multipleItems.add(item)
    }

    // Only the refresh indicator is stopped; the items from the last successful load stay on
    // screen.
    override fun getLiveListFailed() {
        stopRefresh()
    }

    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    companion object {
        const val title_find = "发现好物"
        const val title_playback = "精彩回放"

        @JvmStatic
        fun getInstance(): GoodsLiveFragment {
            return GoodsLiveFragment()
        }
    }
}
