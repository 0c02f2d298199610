/*
 * Shows a paged, pull-to-refresh list of orders for one status, fetched through the presenter, and
 * lets rows open a detail screen, ship goods or cancel. initData reads the status argument and
 * asks for page one and the express data. The refresh and load-more listeners set page, then call
 * refresh, which copies page and is_baodan into one shared request bean. Success callbacks replace
 * the list on page one and append on later pages. Shipping results, cancel results and a matching
 * EventBus message all reset to page one and reload.
 */
package com.talvonia.uuquan.module.order.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.event.CommonEvent
import com.talvonia.uuquan.module.order.activity.CDOrderDetailActivity
import com.talvonia.uuquan.module.order.activity.OneSendOrderActivity
import com.talvonia.uuquan.module.order.adapter.CDOrderAdapter
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.ExpressBean
import com.talvonia.uuquan.module.order.entity.OrderRequestBean
import com.talvonia.uuquan.module.order.entity.SendGoodsRequestBean
import com.talvonia.uuquan.module.order.presenter.CDOrderPresenter
import com.talvonia.uuquan.module.order.view.ICDOrderView
import com.talvonia.uuquan.widget.dialog.DeliverDialog
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.fragment_cd_order.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CDOrderFragment : BaseLazyFragment<CDOrderPresenter>(), ICDOrderView.ICDOrderConView {

    /**
     * Built on first access, which is the refresh call in initData after status has been read from
     * the arguments, so it keeps that status. Later calls reuse and change this same object.
     */
    private val requestBean: OrderRequestBean by lazy {
        OrderRequestBean().apply {
            pageNo = page
            is_baodan = "0"
            store_id = "1"
            type = "2"
            status = this@CDOrderFragment.status
        }
    }
    private var page = 1
    private var status: String = ""
    /**
     * Setting this does not reload at once. It resets to page one and marks a pending reload,
     * which setUserVisibleHint runs when the fragment next becomes visible.
     */
    var is_baodan: String = "0"
        set(value) {
            field = value
            page = 1
            isRefresh = true
        }
    private var isRefresh: Boolean = false
    private lateinit var adapter: CDOrderAdapter
    private val beans = mutableListOf<CDOrderListBean.ListBean>()
    private var listener: DeliverDialog.OnConfirmListener? = null
    var expressBean: ExpressBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_cd_order
    }

    override fun createP(): CDOrderPresenter {
        return CDOrderPresenter()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads only if is_baodan changed since the last refresh, because refresh clears
        // isRefresh.
        if (isVisibleToUser && isRefresh) {
            refresh(true)
        }
    }

    override fun initUI() {
        EventBus.getDefault().register(this)
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.setHasFixedSize(true)
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun initData() {
        arguments?.apply {
            status = getString("status", "0")
        }
        page = 1
        refresh(true)
        p?.getExpress(mActivity, false,"1")
    }

    fun initSmartRefreshLayout() {
        srl.setOnRefreshListener {
            page = 1
            refresh(false)
        }

        // page is raised before the request. If it fails, getCDOrderListFail lowers it again, so
        // the next load-more asks for the same page.
        srl.setOnLoadMoreListener(OnLoadMoreListener {
            page++
            refresh(false)
        })
    }

    /**
     * Keeps the dialog's listener so getSendGoodsSuccess or getSendGoodsFail can report back to
     * it. A newer call replaces the stored listener.
     */
    private fun getSendGoods(): (sendGoodsRequestBean: SendGoodsRequestBean, listener: DeliverDialog.OnConfirmListener) -> Unit {
        return { sendGoodsRequestBean, listener ->
            this.listener = listener
            p.getSendGoods(mActivity, true, sendGoodsRequestBean)
        }

    }

    private fun getBaodanCancel(): (orderId: OrderRequestBean) -> Unit {
        return { orderRequestBean ->
            p.getBaodanCancel(mActivity, true, orderRequestBean)
        }
    }

    private fun initAdapter() {
        adapter =
            CDOrderAdapter(
                this,
                getSendGoods(),
                beans,
                getBaodanCancel()
            )
        adapter.addChildClickViewIds(R.id.cl_contain)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view)
    }

    override fun initListener() {
        // Only cl_contain is registered as a child click view, so that is the only branch that can
        // fire.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CDOrderListBean.ListBean
            when (view.id) {
                R.id.cl_contain -> {
                    CDOrderDetailActivity.start(
                        mActivity,
                        "1",
                        bean.order_id,
                        bean.is_after_sale,
                        expressBean
                    )
                }
            }
        }
    }

    fun refresh(isShow: Boolean) {
        requestBean.apply {
            pageNo = page
            is_baodan = this@CDOrderFragment.is_baodan
        }
        p?.getCDOrderList(mActivity, isShow, requestBean)
        // Clears any reload marked by the is_baodan setter, since this request already carries the
        // current value.
        isRefresh = false
    }

    override fun getCDOrderListSuccess(bean: CDOrderListBean) {
        stopRefresh()
        // Page 1 replaces the list. For example, page 3 appends its rows to those already in
        // beans.
        if (page == 1) beans.clear()
        beans.addAll(bean.list)
        adapter.setList(beans)


        // A page with fewer than 10 rows is taken as the last one. For example, 7 rows turns
        // load-more off, and 10 rows keeps it on.
        if (bean.list.size >= 10) srl.setEnableLoadMore(true) else srl.setEnableLoadMore(false)
    }

    override fun getCDOrderListFail() {
        stopRefresh()
        // Page 1 is never lowered, so a failed refresh stays on page one.
        if (page > 1) page--
    }

    override fun getExpressSuccess(bean: ExpressBean?) {
        // Stays null until this succeeds, and in that case the detail screen is opened with a null
        // expressBean.
        expressBean = bean
    }

    override fun getExpressFail() {

    }

    override fun getSendGoodsSuccess(bean: BaseBean) {
        listener?.success()
        page = 1
        refresh(false)
    }

    override fun getSendGoodsFail() {
        listener?.fail()
    }

    override fun getBaodanCancelSuccess(bean: BaseBean) {
        page = 1
        refresh(false)
    }

    override fun getBaodanCancelFail() {
        // A failed cancel also reloads page one, so the list shows the server's current state.
        page = 1
        refresh(false)
    }

    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSuccessEvent(event: CommonEvent) {
        // Only the TAG_REFRESH message triggers a reload. Other CommonEvent messages are ignored.
        if (TextUtils.equals(OneSendOrderActivity.TAG_REFRESH, event.message)) {
            page = 1
            refresh(true)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(status: String): CDOrderFragment {
            val fragment = CDOrderFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
