package com.talvonia.uuquan.module.order.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.order.adapter.BatchManageOrderAdapter
import com.talvonia.uuquan.module.order.entity.BatchManageOrderBean
import com.talvonia.uuquan.module.order.entity.OrderAgreeV2Bean
import com.talvonia.uuquan.module.order.entity.UnOrderPriceBean
import com.talvonia.uuquan.module.order.presenter.BatchManageOrderPresenter
import com.talvonia.uuquan.module.order.view.IBatchManageOrderView
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UiUtil
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.dialog.BatchBottomDialog
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import kotlinx.android.synthetic.main.fragment_batch_manage_order.view.*

/**
 * 合单付款界面
 */
class BatchManageOrderFragment : BaseLazyFragment<BatchManageOrderPresenter>(), IBatchManageOrderView.IBatchManageOrderConView, BatchManageOrderAdapter.OnCheckListener, View.OnClickListener {

    private var bean: BatchManageOrderBean? = null
    private var mStatus: String? = null
    // Holds the last list response. The confirmation dialog shows its msg. It stays null until the
    // first page loads, and while it is null the merge-pay button returns without doing anything.
    private val requestBean: MtOrderRequestBean by lazy {
        MtOrderRequestBean().apply {
            status = mStatus
        }
    }

    private var mPage = 1
    // The adapter shares this list. Refresh and load-more change it in place, and both the
    // select-all box and setCheckData walk through it.
    private val beans = mutableListOf<BatchManageOrderBean.ListBean>()
    private var mAdapter: BatchManageOrderAdapter? = null
    // Ids of the checked rows. setCheckData rebuilds it from scratch whenever the selection or the
    // data changes. Both bottom actions refuse to run while it is empty.
    val ids = mutableListOf<String>()
    // Totals from the latest price response. They are read only after ids is found non-empty.
    private var unOrderPriceBean: UnOrderPriceBean? = null
    var payDialog: MyAlertDialog? = null
    // Set when refresh sends a first-page request and cleared only in stopRefresh, which both list
    // callbacks call. Load-more neither checks nor sets it.
    private var lock = false

    override fun createP(): BatchManageOrderPresenter {
        return BatchManageOrderPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_batch_manage_order
    }

    override fun initUI() {
        view!!.apply {
            rv.layoutManager = LinearLayoutManager(mActivity)
        }
    }

    override fun initData() {
        // If the status key is absent this gives an empty string. The status decides whether the
        // check bar is shown, and the adapter receives it too.
        mStatus = arguments?.getString(TAG_STATUS, "")
        initSmartRefreshLayout()
        initAdapter()
        //自动刷新
        refresh(true)
    }

    override fun initListener() {
        view!!.apply {
            cb.setOnClickListener(this@BatchManageOrderFragment)
            tv_goods_num.setOnClickListener(this@BatchManageOrderFragment)
            tv_total_money.setOnClickListener(this@BatchManageOrderFragment)
            tv_total_pass.setOnClickListener(this@BatchManageOrderFragment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cb -> {
                // Copies the select-all box's new state onto every loaded row, then redraws the
                // rows and recomputes ids and totals.
                for (i in beans.indices) {
                    beans[i].isCheck = view!!.cb.isChecked
                }
                mAdapter?.notifyDataSetChanged()
                setCheckData()
            }

            R.id.tv_goods_num,
            R.id.tv_total_money -> {
                // The item count and the total both open the same breakdown dialog. It needs a
                // selection and a price response to exist.
                if (ListUtils.isEmpty(ids)) {
                    ToastUtils.show("请至少选一项")
                    return
                }
                if (unOrderPriceBean == null) return
                val batchBottomDialog = BatchBottomDialog(
                    unOrderPriceBean!!
                )
                batchBottomDialog.show(childFragmentManager, "BatchBottomDialog")
            }

            R.id.tv_total_pass -> {
                if (ListUtils.isEmpty(ids)) {
                    ToastUtils.show("请至少选一项")
                    return
                }
                if (bean == null) return
                // A two-step confirmation. The first dialog shows the message from the last list
                // response and the second warns that the app will be left for the mini program.
                // Only the right button of each one moves forward.
                val dialog = MyAlertDialog.newInstance(bean!!.msg, "温馨提示")
                dialog.setListener(object : MyAlertDialog.DialogListener {
                    override fun onDialogLeftClick(dialog: Dialog) {}

                    override fun onDialogRightClick(dialog: Dialog) {
                        dialog.dismiss()
                        val dialog2 = MyAlertDialog.newInstance("您即将离开应用，前往UU美家小程序进行支付", "确认支付")
                        dialog2.setListener(object : MyAlertDialog.DialogListener {
                            override fun onDialogLeftClick(dialog: Dialog) {}

                            // Opens the payment page for every selected id with type=1. The
                            // listener records whether the jump succeeded.
                            override fun onDialogRightClick(dialog: Dialog) {
                                // The ids go comma-separated, as in the price request below.
                                WXUtils.openMiniProgram(mActivity, "YOUR_MINI_PROGRAM_ID", "/pages/appPay/index/index?order_id=${ids.joinToString(",")}&type=1", openMiniProgramListener())
                                dialog.dismiss()
                            }

                        })
                        dialog2.show(childFragmentManager, "MyAlertDialog2")
                    }
                })
                dialog.show(childFragmentManager, "MyAlertDialog1")
            }

        }
    }

    private fun initSmartRefreshLayout() {
        view!!.let {
            // Pull-to-refresh passes false, while the first load in initData passes true.
            it.srl.setOnRefreshListener { refresh(false) }
            it.srl.setOnLoadMoreListener {
                // The page number is raised before the request and is rolled back if the
                // request fails.
                mPage++
                requestBean.page = mPage
                p?.getCShopUnOrderList(mActivity, requestBean, false)
            }
        }
    }
    // Returns a callback that stores whether opening the mini program succeeded. onResume reads
    // that flag when the user comes back.
    fun openMiniProgramListener(): ((isSuccess:Boolean) -> Unit) {
        return {
            isOpenMiniProgramSuccess = it
        }
    }
    //判断是否支付跳转到小程序成功
    private var isOpenMiniProgramSuccess = false
    override fun onResume() {
        super.onResume()
        // The flag is cleared first so the question is asked once per successful jump. Either
        // answer reloads the first page.
        if (isOpenMiniProgramSuccess) {
            isOpenMiniProgramSuccess = false
            // Closes the per-order pay dialog if it was the one that started the jump.
            payDialog?.dismiss()
            val dialog = MyAlertDialog.newInstance("您是否已经支付成功？", "温馨提示", "取消", "支付成功", false)
            dialog.setListener(object : MyAlertDialog.DialogListener {
                override fun onDialogLeftClick(dialog: Dialog) {
                    refresh(true)
                }

                override fun onDialogRightClick(dialog: Dialog) {
                    refresh(true)
                    dialog.dismiss()
                }
            })

            dialog.show(childFragmentManager, "Pay")
        }
    }
    private fun initAdapter() {


        // The lambda receives the row whose pay action was used. Its confirmation opens the form
        // page with that row's id and the account token. The dialog is kept in payDialog so
        // onResume can close it.
        mAdapter = BatchManageOrderAdapter(beans, mStatus, this, {
            payDialog = MyAlertDialog.newInstance("您确认支付合并订单：${it.order_number}么", "温馨提示")
            payDialog?.setListener(object : MyAlertDialog.DialogListener {
                override fun onDialogLeftClick(dialog: Dialog) {}

                override fun onDialogRightClick(dialog: Dialog) {
                    //生成合单支付（小程序端）
                    WXUtils.openMiniProgram(mActivity, "YOUR_MINI_PROGRAM_ID", "/pages/appPay/form/form?pay_id=${it.id}&token=${AccountManager.getInstance().account.token}", openMiniProgramListener())
                }
            })
            payDialog?.show(childFragmentManager, "MyAlertDialog3")
        })
        view!!.rv.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.layout_empty_view)
        mAdapter?.addFooterView(UiUtil.getFootView(mActivity))
    }

    fun refresh(isShow: Boolean) {
        // While a first-page request is pending, further refresh calls are dropped, for example a
        // pull during the initial load.
        if (!lock) {
            mPage = 1
            requestBean.page = mPage
            p?.getCShopUnOrderList(mActivity, requestBean, isShow)
            lock = true
        }
    }

    private fun stopRefresh() {
        // Releases the lock and ends both spinners, whichever gesture started the request.
        lock = false
        view!!.let {
            it.srl.finishLoadMore()
            it.srl.finishRefresh()
        }
    }

    //多选改变回调
    override fun itemClick(id: String) {
        setCheckData()
    }

    // Rebuilds ids from the rows' flags and syncs the select-all box. The box is checked only when
    // no row is unchecked, so it is also checked for an empty list. Then it either resets the
    // totals or asks for the prices of the new selection.
    private fun setCheckData() {
        ids.clear()
        var isAllCheck = true
        for (i in beans.indices) {
            if (beans[i].isCheck) {
                ids.add(beans[i].id)
            } else {
                isAllCheck = false
            }
        }
        view!!.cb.isChecked = isAllCheck
        //设置未合单数据
        if (ListUtils.isEmpty(ids)) {
            //改成默认值
            view!!.tv_goods_num.text = "x0件"
            view!!.tv_total_money.text = "¥0"
            return
        }
        //如果没有选择则不进行价格统计
        p.getUnOrderPrice(mActivity, MtOrderRequestBean().apply {
            id = ids.joinToString(separator = ",") { it }
        }, true)
    }

    override fun getCShopUnOrderListSuccess(bean: BatchManageOrderBean) {
        //停止刷新相关
        stopRefresh()
        this.bean = bean
        // Page 1 replaces the list, so an empty first page empties it; later pages are appended.
        if (mPage == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        mAdapter?.setList(beans)
        // The rows are new objects, so the selection, the select-all box and the totals follow them.
        setCheckData()

        // The check bar appears only for the "pending" status and only when at least one row is
        // loaded.
        if (TextUtils.equals("pending", mStatus) && !ListUtils.isEmpty(beans)) {
            view!!.cl_check.visibility = View.VISIBLE
        } else {
            view!!.cl_check.visibility = View.GONE
        }
        // A page with fewer than 10 rows is treated as the last one. For example, 10 rows enable
        // load-more and 9 rows disable it.
        if (bean.list.size >= 10) {
            view!!.let {
                it.srl.setEnableLoadMore(true)
            }
        } else {
            view!!.let {
                it.srl.setEnableLoadMore(false)
            }
        }
    }

    override fun getCShopUnOrderListFail() {
        // Undoes the increment made by load-more. A failed first page has nothing to undo.
        if (mPage > 1) mPage--
        stopRefresh()
    }

    override fun getUnOrderPriceSuccess(bean: UnOrderPriceBean) {
        // Kept for the breakdown dialog, which the item count and total labels open.
        unOrderPriceBean = bean
        view!!.tv_goods_num.text = "x" + bean.goods_num
        view!!.tv_total_money.text = "¥" + bean.total_price
    }

    override fun getUnOrderPriceFail() {}
    override fun getCsPaySuccess(bean: OrderAgreeV2Bean) {
    }

    override fun getCsPayFail() {
    }

    companion object {
        const val TAG_STATUS = "status"
        /**
         * Puts the status into the fragment's arguments, where initData reads it once the fragment
         * loads its data.
         */
        fun getInstance(status: String): BatchManageOrderFragment {
            val fragment = BatchManageOrderFragment()
            val bundle = Bundle()
            bundle.putString(TAG_STATUS, status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
