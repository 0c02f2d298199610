/*
 * Shows a paged list of dealer orders for one status and lets the user open an order, pay for it
 * in a WeChat mini program, or cancel it. initData reads the status argument, builds the request
 * bean and calls refresh. refresh writes the current page into the bean and asks the presenter for
 * the list, which answers through getOrderListSuccess or getOrderListFail. Those callbacks fill
 * the shared beans list behind the adapter and stop the refresh layout. The fields page,
 * requestBean and isRefresh carry state between the refresh-layout listeners, the dialogs and the
 * presenter callbacks.
 */
package com.talvonia.uuquan.module.order.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.order.activity.ZmOrderInfoActivity
import com.talvonia.uuquan.module.order.adapter.DealerOrderAdapter
import com.talvonia.uuquan.module.order.entity.DealerOrderRequestBean
import com.talvonia.uuquan.module.order.entity.OrderListBean
import com.talvonia.uuquan.module.order.presenter.DealerOrderPresenter
import com.talvonia.uuquan.module.order.view.IDealerOrderView
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import kotlinx.android.synthetic.main.fragment_cd_order.*

class DealerOrderFragment : BaseLazyFragment<DealerOrderPresenter>(), IDealerOrderView.IDealerOrderConView {

    private lateinit var adapter: DealerOrderAdapter
    // Set by the callback from openMiniProgramListener and read then cleared in onResume, so each
    // mini program launch asks about the payment once.
    private var isOpenMiniProgramSuccess = false
    // True only between a finished list response and the next refresh call, so becoming visible
    // reloads only after a first load and not while a request is pending.
    private var isRefresh = false
    private var requestBean: DealerOrderRequestBean? = null
    // Page numbers start at 1. Load-more raises the page before asking, and a failed load lowers
    // it again.
    private var page = 1
    private var status = ""
    // Backs the adapter: a page-1 response replaces its contents and later pages are appended to
    // it.
    private val beans: MutableList<OrderListBean.ListBean> = mutableListOf()
    override fun createP(): DealerOrderPresenter {
        return DealerOrderPresenter()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isRefresh) {
            resetRequestBean()
            refresh(true)
        }
    }

    override fun initUI() {
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.setHasFixedSize(true)
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cd_order
    }

    override fun initData() {
        arguments?.let {
            // An empty status is used when the argument is missing.
            status = it.getString("status", "")
        }
        // Keeps a bean already given through setDealerOrderRequestBean instead of overwriting it.
        if (requestBean == null) {
            resetRequestBean()
        }
        refresh(true)
    }

    private fun resetRequestBean() {
        page = 1
        // Any fields set on an earlier bean are dropped; only the status is carried into the new
        // one.
        requestBean = DealerOrderRequestBean().apply {
            this.status = this@DealerOrderFragment.status
        }
    }

    fun initSmartRefreshLayout() {
        srl.setOnRefreshListener {
            page = 1
            refresh(false)
        }
        srl.setOnLoadMoreListener {
            // If this page fails to load, getOrderListFail steps the page back so the next
            // load-more asks for the same page again.
            page++
            refresh(false)
        }
    }

    private fun initAdapter() {
        // The pay and cancel lambdas let the adapter trigger this fragment's dialogs.
        adapter = DealerOrderAdapter(beans, getOrderPay(), getOrderCancel()).apply {
            addChildClickViewIds(R.id.cl_contain)
        }
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view)
    }

    // Remembers whether the mini program was opened, so onResume can ask about the payment
    fun openMiniProgramListener(): (Boolean) -> Unit {
        return { result ->
            isOpenMiniProgramSuccess = result
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the dialog appears so that returning to the fragment again does not
        // repeat the question.
        if (isOpenMiniProgramSuccess) {
            isOpenMiniProgramSuccess = false
            MyAlertDialog.newInstance("您是否已经支付成功？", "温馨提示", "取消", "支付成功", false)
                .apply {
                    setListener(object : MyAlertDialog.DialogListener {
                        override fun onDialogRightClick(dialog: Dialog) {
                            // Both buttons reload from page 1, so the list shows the server's view
                            // of the payment whichever answer is chosen.
                            page = 1
                            refresh(true)
                            dialog.dismiss()
                        }

                        override fun onDialogLeftClick(dialog: Dialog) {
                            page = 1
                            refresh(true)
                        }
                    })
                }.show(childFragmentManager, "Pay")

        }
    }

    private fun getOrderPay(): (id: String, type: String) -> Unit {
        return { id, type ->
            MyAlertDialog.newInstance("您即将离开应用，前往示例商城小程序进行支付", "确认支付").apply {
                setListener(object : MyAlertDialog.DialogListener {
                    override fun onDialogRightClick(dialog: Dialog) {
                        // The token is read when the button is clicked and passed in the mini
                        // program path together with the order id and type.
                        val token = AccountManager.getInstance().account.token
                        WXUtils.openMiniProgram(
                            mActivity,
                            "YOUR_MINI_PROGRAM_ID",
                            "/pages/appPay/index/index?order_id=${id}&type=${type}&token=${token}",
                            openMiniProgramListener()
                        )
                        dialog.dismiss()
                    }

                    override fun onDialogLeftClick(dialog: Dialog) {

                    }
                })

            }.show(childFragmentManager, "MyAlertDialog")
        }
    }

    private fun getOrderCancel(): (id: String) -> Unit {
        return { id->
            MyAlertDialog.newInstance("您确定要取消订单吗", "取消订单").apply {
                setListener(object : MyAlertDialog.DialogListener {
                    override fun onDialogRightClick(dialog: Dialog) {
                        // When the cancel succeeds, the presenter calls getOrderCancelSuccess,
                        // which reloads page 1.
                        p?.getOrderCancel(mActivity, true, id)
                        dialog.dismiss()
                    }

                    override fun onDialogLeftClick(dialog: Dialog) {

                    }
                })
            }.show(childFragmentManager, "OrderCancel")
        }
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as OrderListBean.ListBean
            if (view.id == R.id.cl_contain){
                ZmOrderInfoActivity.start(mActivity,bean.id)
            }
        }
    }

    fun setDealerOrderRequestBean(rq: DealerOrderRequestBean) {
        // The new bean is used only on the next refresh call; this method does not load anything
        // itself.
        page = 1
        requestBean = rq
    }

    fun refresh(isShow: Boolean) {
        // No request is made while requestBean is null.
        requestBean?.let {rq ->
            rq.page = page
            p?.getOrderList(mActivity, isShow,rq)
            isRefresh = false
        }
    }

    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
        isRefresh = true
    }

    override fun getOrderListSuccess(bean: OrderListBean) {
        stopRefresh()
        // For example, a pull-to-refresh sets page to 1, so the old rows are cleared before the
        // new ones are added.
        if (page == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        adapter.setList(beans)
        // A page of 7 items turns load-more off, while a page of 10 or more leaves it on.
        if (bean.list.size >= 10) {
            srl.setEnableLoadMore(true)
        } else {
            srl.setEnableLoadMore(false)
        }
    }

    override fun getOrderListFail() {
        stopRefresh()
        // For example, if page 3 fails, page drops to 2, so the next load-more asks for page 3
        // again. Page 1 is never lowered.
        if (page > 1) {
            page--
        }
    }

    override fun getOrderCancelSuccess(bean: BaseBean) {
        page = 1
        refresh(false)
    }

    override fun getOrderCancelFail() {

    }

    companion object {
        @JvmStatic
        fun getInstance(status: String): DealerOrderFragment {
            // The status goes into the arguments Bundle, which Android restores when it recreates
            // the fragment, so initData can still read it.
            val fragment = DealerOrderFragment()
            val bundle = Bundle()
            bundle.putString("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
