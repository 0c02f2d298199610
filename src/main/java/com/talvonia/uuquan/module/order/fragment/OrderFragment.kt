/*
 * Shows a paged list of orders filtered by a status string passed in through getInstance, and lets
 * rows be revoked, confirmed or opened in OrderDetailActivity. Every reload goes through refresh,
 * which sets the current page on one shared request bean and asks OrderPresenter for that page.
 * The presenter answers through the IOrderView callbacks, which merge the rows into the beans list
 * shown by the adapter. Revoke, confirm, the payment dialog and a matching EventBus message all
 * reset page to 1 and reload. initData must set status before the first refresh, because the
 * request bean reads status only once.
 */
package com.talvonia.uuquan.module.order.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.event.CommonEvent
import com.talvonia.uuquan.module.order.activity.OrderDetailActivity
import com.talvonia.uuquan.module.order.adapter.OrderAdapter
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.OrderRequestBean
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean
import com.talvonia.uuquan.module.order.presenter.OrderPresenter
import com.talvonia.uuquan.module.order.view.IOrderView
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import kotlinx.android.synthetic.main.fragment_order.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述		        ：我的订单
 */
class OrderFragment : BaseLazyFragment<OrderPresenter>(), IOrderView.IOrderConView {

    companion object {

        /**
         * Stores status under the "status" argument key, which initData reads back with "0" as its
         * default.
         */
        @JvmStatic
        fun getInstance(status: String): OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createP(): OrderPresenter {
        return OrderPresenter()
    }

    /**
     * Built on first use, so status is copied in only at that moment. pageNo is overwritten on
     * every refresh, so the page captured here does not stick.
     */
    private val requestBean: OrderRequestBean by lazy {
        OrderRequestBean().also {
            it.pageNo = page
            it.store_id = "1"
            it.type = "1"
            it.status = status
        }
    }

    /**
     * Pages start at 1. Pull-to-refresh sets the page to 1, and load-more increments it before the
     * request.
     */
    var page = 1
    private var status = ""
    private lateinit var adapter: OrderAdapter

    /**
     * 是否打开小程序支付成功
     */
    private var isOpenMiniProgramSuccess = false

    /**
     * The adapter is built with this same list instance, and each successful load rebuilds it and
     * passes it back through setList.
     */
    private var beans = mutableListOf<CDOrderListBean.ListBean>()

    override fun initUI() {
        EventBus.getDefault().register(this)
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.setHasFixedSize(true)
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun initData() {
        arguments?.let { bundle ->
            bundle.getString("status", "0").also { status = it }
        }

        // Only statuses "1" and "3" show the tip banner; any other value leaves tv_tip as the
        // layout defines it.
        when (status) {
            "1" -> {
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = "订单买家自拍下商品之时起48小时内未付款的，交易自动关闭。"
            }
            "3" -> {
                tv_tip.visibility = View.VISIBLE
                tv_tip.text = "签收包裹时，如有破损情况，请拒收包裹，并拍照反馈给客服。"
            }
        }
        refresh(true)
    }

    fun initSmartRefreshLayout() {
        srl.setOnRefreshListener {
            page = 1
            refresh(false)
        }

        // The page is advanced before the request, and getCDOrderListFail rolls it back if the
        // call fails.
        srl.setOnLoadMoreListener {
            page++
            refresh(false)
        }
    }

    override fun initListener() {
        // Only cl_contain is registered as a clickable child in initAdapter, so it is the only id
        // that reaches here.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CDOrderListBean.ListBean
            when (view.id) {
                R.id.cl_contain -> OrderDetailActivity.start(
                        mActivity,
                        "1",
                        bean.order_id,
                        bean.is_after_sale
                )
            }
        }
    }

    private fun initAdapter() {
        // Revoke and confirm both build the same request type with store id "1" and the row's
        // order id; they differ only in which presenter call they make.
        adapter = OrderAdapter(this, beans, onRevokeClickCallBack = { orderId ->
            val bean = OrderRevokeRequestBean().also {
                it.store_id = "1"
                it.order_id = orderId
            }
            p.getRevoke(mActivity, true, bean)
        }, onConfirmClickCallBack = { orderId ->
            val bean = OrderRevokeRequestBean().also {
                it.store_id = "1"
                it.order_id = orderId
            }
            p.getConfirm(mActivity, true, bean)
        })

        adapter.addChildClickViewIds(R.id.cl_contain)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view)
    }

    fun refresh(isShow: Boolean) {
        requestBean.pageNo = page
        p.getCDOrderList(mActivity, isShow, requestBean)
    }


    override fun getCDOrderListSuccess(bean: CDOrderListBean) {
        stopRefresh()
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        adapter.setList(beans)
        // A page with fewer than 10 rows is treated as the last one: 10 rows keeps load-more on,
        // and 7 rows turns it off.
        if (bean.list.size >= 10) {
            srl.setEnableLoadMore(true)
        } else {
            srl.setEnableLoadMore(false)
        }
    }

    override fun getRevokeSuccess(bean: BaseBean) {
        page = 1
        refresh(true)
    }

    override fun getConfirmSuccess(bean: BaseBean) {
        page = 1
        refresh(true)
    }


    override fun getCDOrderListFail() {
        stopRefresh()
        // Undoes the load-more increment so a retry asks for the same page. For example, a failed
        // page 3 sets page back to 2, and the next load-more requests 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page--
        }

    }

    override fun getRevokeFail() {

    }

    override fun getConfirmFail() {

    }

    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    /**
     * The returned lambda only records the outcome, and onResume acts on it when the fragment
     * returns to the foreground.
     */
    fun openMiniProgramListener(): (Boolean) -> Unit {
        return {
            isOpenMiniProgramSuccess = it
        }
    }

    override fun onResume() {
        super.onResume()
        if (isOpenMiniProgramSuccess) {
            // The flag is cleared first so the dialog appears only once for each recorded success.
            isOpenMiniProgramSuccess = false
            val dialog = MyAlertDialog.newInstance(
                    title = "您是否已经支付成功？",
                    headTitle = "温馨提示",
                    tvLeft = "取消",
                    tvRight = "支付成功",
                    cancelable = false
            )
            dialog.setListener(object : MyAlertDialog.DialogListener {
                override fun onDialogRightClick(dialog: Dialog) {
                    page = 1
                    refresh(true)
                    dialog.dismiss()
                }

                // Reloads without calling dismiss, unlike the right button.
                override fun onDialogLeftClick(dialog: Dialog) {
                    page = 1
                    refresh(true)
                }
            })
            dialog.show(childFragmentManager, "Pay")
        }
    }


    /**
     * 提醒更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSuccessEvent(event: CommonEvent) {
        // Any other CommonEvent message is ignored.
        if (TextUtils.equals(OrderDetailActivity.TAG_REVOKE_SUCCESS, event.message)) {
            page = 1
            refresh(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

}
