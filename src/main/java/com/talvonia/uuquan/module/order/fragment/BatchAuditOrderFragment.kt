/*
 * Shows a paged list of orders filtered by the status passed in, with pull-to-refresh, load-more,
 * payment through a WeChat mini program, and an order-info dialog. The presenter fetches each page
 * and reports back through the view callbacks, which append or replace rows in the shared beans
 * list that the adapter displays. A lock flag keeps a second full refresh from starting until a
 * page request succeeds or fails. Payment sets a flag when the mini program opens, and onResume
 * turns that flag into a "did you pay?" prompt that reloads the list.
 */
package com.talvonia.uuquan.module.order.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.AppConfig
import com.talvonia.uuquan.module.order.adapter.BatchAuditOrderAdapter
import com.talvonia.uuquan.module.order.entity.BatchOrderInfoBean
import com.talvonia.uuquan.module.order.entity.OrderAgreeV2Bean
import com.talvonia.uuquan.module.order.entity.UnOrderPlistBean
import com.talvonia.uuquan.module.order.presenter.BatchAuditOrderPresenter
import com.talvonia.uuquan.module.order.view.IBatchAuditOrderView
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.dialog.BatchOrderInfoDialog
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import com.talvonia.uuquan.widget.dialog.WeChatCodeDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BatchAuditOrderFragment : BaseLazyFragment<BatchAuditOrderPresenter>(), IBatchAuditOrderView.IBatchAuditOrderConView {


    /**
     * Kept as a field so onResume can dismiss the payment confirmation once the user returns from
     * the mini program.
     */
    var payDialog: MyAlertDialog? = null
    /**
     * Set by the mini-program callback and read once in onResume, which clears it so the prompt
     * shows only once per launch.
     */
    private var isOpenMiniProgramSuccess = false
    private var mAdapter: BatchAuditOrderAdapter? = null
    /**
     * Lazy, so status is copied from mStatus on first use; initData must assign mStatus before
     * anything touches requestBean, or the status stays null.
     */
    private val requestBean: MtOrderRequestBean by lazy { MtOrderRequestBean().apply { status = mStatus } }


    /**
     * True while a refresh request is in flight; only refresh sets it and only stopRefresh clears
     * it.
     */
    private var lock = false;
    private val beans = mutableListOf<UnOrderPlistBean.ListBean>()
    /**
     * Page to request next; reset to 1 by refresh and compared with 1 to decide between replacing
     * and appending rows.
     */
    private var mPage = 1
    private var dialog: BatchOrderInfoDialog? = null

    companion object {
        const val TAG_STATUS = "status"


        fun getInstance(status: String?): BatchAuditOrderFragment {
            val fragment = BatchAuditOrderFragment()
            val bundle = Bundle()
            bundle.putString(TAG_STATUS, status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common
    }

    override fun createP(): BatchAuditOrderPresenter {
        return BatchAuditOrderPresenter()
    }

    override fun initUI() {
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mActivity)
    }

    override fun initListener() {

    }

    private var mStatus: String? = null
    override fun initData() {
        // Bundle.getString with a default returns "0" both when the key is missing and when
        // getInstance stored a null status.
        mStatus = arguments?.getString(TAG_STATUS, "0")
        initSmartRefreshLayout()
        initAdapter()
        refresh(true)
    }

    private fun initSmartRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener { refresh(false) }
        // Load-more bumps the page before requesting and does not check lock; a failure undoes the
        // bump in getUnOrderPlistFail.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            mPage++
            requestBean.page = mPage
            p?.getUnOrderPlist(mActivity, requestBean, false)
        }
    }

    /**
     * Returned lambda only records whether the mini program opened; onResume acts on it later.
     */
    fun openMiniProgramListener(): (aBoolean: Boolean) -> Unit {
        return {
            isOpenMiniProgramSuccess = it
        }
    }


    override fun onResume() {
        super.onResume()
        // Returning from the mini program lands here, so the flag decides whether to ask about the
        // payment result.
        if (isOpenMiniProgramSuccess) {
            isOpenMiniProgramSuccess = false
            payDialog?.dismiss()
            val build = MyAlertDialog.newInstance(
                "您是否已经支付成功？", "温馨提示",
                "取消", "支付成功", false
            )
            build?.setListener(object : MyAlertDialog.DialogListener {
                override fun onDialogRightClick(dialog: Dialog) {
                    // Both buttons reload page 1 with a loading indicator, so the list reflects
                    // the payment either way; only this one dismisses the dialog itself.
                    refresh(true)
                    dialog.dismiss()
                }

                override fun onDialogLeftClick(dialog: Dialog) {
                    refresh(true)
                }
            })
            build?.show(childFragmentManager, "Pay")
        }
    }

    private fun initAdapter() {
        //订单支付
        fun getPayListener(): (MtOrderRequestBean) -> Unit {
            // Given to the adapter as its pay action: it calls the presenter's pay request, then
            // asks for confirmation, and on confirm opens the mini program with the order id and
            // the account token in the path.
            return { bean ->
                p.getCsPay(mActivity, bean, true)
                payDialog = MyAlertDialog.newInstance(
                    "您确认支付订单么",
                    "温馨提示"
                )
                payDialog?.setListener(object : MyAlertDialog.DialogListener {
                    override fun onDialogLeftClick(dialog: Dialog) {

                    }

                    override fun onDialogRightClick(dialog: Dialog) {
                        val id = bean.id
                        val token = AccountManager.getInstance().account.token
                        WXUtils.openMiniProgram(
                            mActivity,
                            "YOUR_MINI_PROGRAM_ID",
                            "/pages/appPay/form/form?pay_id=${id}&token=${token}",
                            openMiniProgramListener()
                        )
                    }
                })
                payDialog?.show(childFragmentManager, "MyAlertDialog")
            }
        }

        //获取订单信息
        fun getOrderInfoListener(): (String) -> Unit {
            // Passes the order id string to the presenter; the result arrives in
            // getOrderInfoSuccess or getOrderInfoFail.
            return { p?.getOrderInfo(mActivity, true, it) }
        }

        mAdapter = BatchAuditOrderAdapter(beans,
            cspayFunction = getPayListener(), showInfoFunction = getOrderInfoListener())

        requireView().findViewById<RecyclerView>(R.id.rv)?.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.layout_empty_view_v2)
    }


    /**
     * Ignored while lock is set, so repeated pulls or payment prompts do not start overlapping
     * page-1 requests.
     */
    fun refresh(isShow: Boolean) {
        if (!lock) {
            mPage = 1;
            requestBean.page = mPage
            p?.getUnOrderPlist(mActivity, requestBean, isShow)
            lock = true;
        }

    }

    /**
     * Called on both success and failure, so the refresh and load-more spinners always stop and
     * lock is released.
     */
    private fun stopRefresh() {
        lock = false;
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }


    override fun getUnOrderPlistSuccess(bean: UnOrderPlistBean) {
        stopRefresh()
        // Page 1 replaces the list, so an empty first page empties it; later pages are appended.
        if (mPage == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        mAdapter?.setList(beans)
        // A page of 10 or more rows leaves load-more on; a page of 7 turns it off.
        if (bean.list.size >= 10) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl)?.setEnableLoadMore(true)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl)?.setEnableLoadMore(false)
        }
    }

    override fun getUnOrderPlistFail() {
        stopRefresh()
        // Undoes the increment from load-more, e.g. a failed page 3 puts mPage back to 2 so the
        // next load-more asks for 3 again.
        if (mPage > 1) {
            mPage--
        }
    }

    override fun getOrderInfoSuccess(bean: BatchOrderInfoBean?) {
        if (bean != null) {
            dialog = BatchOrderInfoDialog(
                mActivity,
                bean,

                object : WeChatCodeDialog.OnClickListener {
                    override fun allDownLoad(dialog: DialogFragment) {
                        // Saving needs write permission; with it granted, passPermission runs
                        // directly, otherwise the request result leads there.
                        if (!hasPermission(AppConfig.PERMISSION_WRITE_EXTERNAL)) {
                            requestNeedPermissions(AppConfig.PERMISSION_WRITE_EXTERNAL)
                        } else {
                            passPermission("")
                        }
                    }
                })
            dialog?.show(childFragmentManager, "BatchOrderInfoDialog")
        }
    }


    override fun passPermission(permission: String?) {
        // Saves through the most recently shown info dialog; does nothing if none has been shown
        // yet.
        dialog?.savePhotoToSDCard()

    }

    override fun getOrderInfoFail() {

    }

    override fun getCsPaySuccess(bean: OrderAgreeV2Bean?) {
    }

    override fun getCsPayFail() {

    }
}
