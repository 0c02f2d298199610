/*
 * Shows the signed-in account's shopping cart for store "1" and keeps a bottom bar (select-all
 * box, total price, checkout count) in step with each item's isCheck flag. Loaded items go from
 * getShoppingCartSuccess into mData and the adapter, then through setCheckData, which rebuilds
 * cart_id_list and the bottom bar. Checkout is a chain: the checked items are sent to getCartEdit,
 * its success requests a submit preview, and only the preview's success opens the order screen.
 * Deleting goes through a shared confirm dialog. With no access token, or after certain relogin
 * codes, a login panel is shown until a "login_success" event is seen on resume.
 */
package com.talvonia.uuquan.module.home.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.event.LoginEvent
import com.talvonia.uuquan.event.ReLoginEvent
import com.talvonia.uuquan.event.ShoppingCartEvent
import com.talvonia.uuquan.getNoMoreThanTwoDigits
import com.talvonia.uuquan.module.home.adapter.ShoppingCartAdapter
import com.talvonia.uuquan.module.home.entity.ShoppingCartBean
import com.talvonia.uuquan.module.home.presenter.ShoppingCartPresenter
import com.talvonia.uuquan.module.home.view.IShoppingCartView
import com.talvonia.uuquan.module.login.activity.LoginActivity
import com.talvonia.uuquan.module_mituan.detail.activity.CShopOrderActivity
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailOrderBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean
import com.talvonia.uuquan.utils.KeyboardChangeListener
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.decoration.GridItemDecoration
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 购物车
 */
class ShoppingCartFragment : BaseFragment<ShoppingCartPresenter>()
        , IShoppingCartView.IShoppingCartConView
        , View.OnClickListener
        , KeyboardChangeListener.KeyboardListener {

    // Built in initAdapter, so it is null until initData has run.
    private var adapter: ShoppingCartAdapter? = null

    // Reassigned, not just refilled, on each load and delete, so every read must go through this
    // field rather than a saved reference.
    private var mData: MutableList<ShoppingCartBean.ListBean> = ArrayList()
    // Read from the "showTitle" argument; if a bundle exists without that key, getBoolean yields
    // false and the toolbar is hidden.
    private var showTitle = true
    override fun createP(): ShoppingCartPresenter = ShoppingCartPresenter()

    override fun getLayoutId(): Int = R.layout.fragment_shopping_cart

    override fun initUI() {
        setBarColor(R.color.white)
        EventBus.getDefault().register(this)
        val bundle: Bundle? = arguments
        bundle?.let {
            showTitle = it.getBoolean("showTitle")
        }
        if (showTitle) {
            requireView().findViewById<TextView>(R.id.tv_title).text = "购物车"
            // INVISIBLE rather than GONE, so the back icon still holds its place in the toolbar
            // layout.
            requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.INVISIBLE
            requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
            requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        }
        // Runs before any data arrives, so the bar shows a zero total and a count of 0 from the
        // still-empty mData.
        setBottomContent()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setBarColor(R.color.white)
            // Reloads without the loading indicator each time the fragment is shown again.
            refresh(false)
        }

    }

    override fun initData() {
        initSmartRefreshLayout()
        initAdapter()
        refresh(true)
    }

    private fun initSmartRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl)
                .setOnRefreshListener { refresh(false) }
        // The whole cart comes from one request, so paging is turned off.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mActivity)
        val decoration = GridItemDecoration.Builder(context).setHorizontalSpan(1f)
                .setColorResource(R.color.c_line).build()
        requireView().findViewById<RecyclerView>(R.id.rv)
                .addItemDecoration(decoration)
        // The lambda lets the adapter trigger a recompute of the totals when items change.
        adapter = ShoppingCartAdapter(mData) { setCheckData() }
        // Only the delete icon is registered, matching the single branch in the child-click
        // handler.
        adapter?.addChildClickViewIds(R.id.iv_delete)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter?.setEmptyView(R.layout.layout_shopping_cart_empty_view)
    }

    override fun initListener() {
        requireView().findViewById<CheckBox>(R.id.checkbox).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_login).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            val bean = adapter.data[i] as ShoppingCartBean.ListBean
            when (view.id) {
                R.id.iv_delete -> {
                    // One dialog is reused, but its listener is replaced on every tap, so
                    // confirming deletes the row from the latest tap.
                    if (dialog == null) dialog = MyAlertDialog.newInstance("确认删除")
                    dialog?.setListener(object : MyAlertDialog.DialogListener {
                        override fun onDialogLeftClick(dialog: Dialog) {}
                        override fun onDialogRightClick(dialog: Dialog) {
                            // Sends the id as a list string, e.g. cart_id "42" becomes "[42]".
                            val cart_id_list = listOf(bean.cart_id).toString()
                            // The bean is passed along so the success callback can remove exactly
                            // that row.
                            p?.getShoppingCartDelete(mActivity, true, "1", cart_id_list, bean)
                        }
                    })
                    dialog?.show(childFragmentManager, "ShoppingCartFragment")
                }

            }
        }
        mKeyboardChangeListener = KeyboardChangeListener.create(mActivity)
        mKeyboardChangeListener?.setKeyboardListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        // While the keyboard is open, both this check bar and the activity's bottom bar are
        // hidden, and both return when it closes.
        requireView().findViewById<ConstraintLayout>(R.id.cl_check).visibility =
                if (isShow) View.GONE else View.VISIBLE
        mActivity.findViewById<ConstraintLayout>(R.id.cl_home_bottom).visibility =
                if (!isShow) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        mKeyboardChangeListener?.destroy()
    }

    private var mKeyboardChangeListener: KeyboardChangeListener? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.checkbox -> {
                // The select-all box's new state is copied to every item before the totals and
                // rows are redrawn.
                mData.forEach {
                    it.isCheck = requireView().findViewById<CheckBox>(R.id.checkbox).isChecked
                }
                setCheckData()
                adapter?.notifyDataSetChanged()
            }
            R.id.btn_login -> LoginActivity.start(activity)
            R.id.tv_confirm -> {
                // cart_id_list reflects the last setCheckData run, which follows every load,
                // delete, select-all and adapter check change.
                if (ListUtils.isEmpty(cart_id_list)) {
                    ToastUtils.showCenter("请选择商品")
                    return
                }
                // Only checked items are serialized, in list order.
                goods_list = GsonBuilder().create().toJson(mData.filter { it.isCheck })
                p?.getCartEdit(mActivity, false, "1", goods_list)
            }
        }
    }

    override fun getShoppingCartSuccess(bean: ShoppingCartBean) {
        stopRefresh()
        // Clears the old list before the field is pointed at the new one.
        mData?.clear()
        mData = bean.list
        adapter?.setList(mData)
        setCheckData()
    }

    override fun getShoppingCartFail() {
        stopRefresh()
    }

    override fun getShoppingCartDeleteSuccess(baseBean: BaseBean?, bean: ShoppingCartBean.ListBean) {
        dialog?.dismiss()
        adapter?.apply {
            remove(bean)
            // Points mData at the adapter's list after removal, so the totals count only the rows
            // still shown.
            mData = data
        }
        setCheckData()
    }

    override fun getShoppingCartDeleteFail() {
    }


    private val cart_id_list: MutableList<String> = ArrayList()


    // Without a token no request is made; pull-to-refresh is disabled and the login panel shown
    // instead. isShow is passed to the presenter as the loading-indicator flag.
    fun refresh(isShow: Boolean) {
        if (TextUtils.isEmpty(AccountManager.getInstance().account.access_token)) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableRefresh(false)
            requireView().findViewById<LinearLayout>(R.id.lin_login).visibility = View.VISIBLE
        } else p?.getShoppingCart(mActivity, isShow, "1")
    }

    private fun stopRefresh() {
        // Both are finished, since the request may have come from either gesture or from code.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }


    @SuppressLint("SetTextI18n")
    private fun setCheckData() {
        cart_id_list.clear()
        // An empty cart is handled first because all{} on an empty list is true and would tick
        // select-all.
        var isSelectAll: Boolean = if (ListUtils.isEmpty(mData)) false else mData.all { it.isCheck }
        // Sum of unitPrice times num over checked items, e.g. 12.5 x 2 plus 3.0 x 1 gives 28.0.
        var price = mData.filter { it.isCheck }.sumByDouble { it.unitPrice * it.num.toDouble() }
        // Collects the cart_id of each checked item in list order; the filter is re-run for each
        // index.
        mData.filter { it.isCheck }.indices.forEach { cart_id_list.add(mData.filter { it.isCheck }[it].cart_id) }
        setBottomContent(price)
        requireView().findViewById<CheckBox>(R.id.checkbox).isChecked = isSelectAll
    }

    private fun setBottomContent(price: Double = 0.0) {
        // The price is limited to two decimal places and then formatted through
        // StringUtils.convert.
        requireView().findViewById<TextView>(R.id.tv_total_money).text = StringUtils.convert(price.getNoMoreThanTwoDigits())
        val size = mData.filter { it.isCheck }.size
        requireView().findViewById<TextView>(R.id.tv_confirm).text = "结算 ( $size )"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLoginEvent(event: ReLoginEvent) {
        // Only these three codes switch the screen to the login panel; any other code is ignored
        // here.
        if (event.code == 10011 || event.code == 10012 || event.code == 10013) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableRefresh(false)
            requireView().findViewById<LinearLayout>(R.id.lin_login).visibility = View.VISIBLE
        }
    }

    // Stored rather than acted on immediately; onResume consumes it.
    private var event: LoginEvent? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        this.event = event
    }

    override fun onResume() {
        super.onResume()
        // Any event whose message is "login_success" hides the login panel and reloads with the
        // loading indicator, once: the event is then cleared.
        if (event?.message.equals("login_success")) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableRefresh(true)
            requireView().findViewById<LinearLayout>(R.id.lin_login).visibility = View.GONE
            refresh(true)
            event = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ShoppingCartEvent) {
        // Any other message leaves the cart as it is.
        if (event.message == "success") {
            refresh(true)
        }
    }

    override fun getCartEditSuccess(replaceBean: BaseBean?) {
        // All checked goods are wrapped in a single entry with mch_id "0" and serialized as a
        // one-element JSON array.
        var list = ArrayList<CShopDetailOrderBean>()
        var bean = CShopDetailOrderBean()
        bean.mch_id="0"
        bean.goods_list=mData.filter { it.isCheck }.toMutableList()
        list.add(bean)
        // Kept in a field because the preview callback passes the same string on to the order
        // screen.
        mch_list = GsonBuilder().create().toJson(list)
        val requestBean = NewSubmitRequestBean()
        requestBean.store_id="1"
        // The preview is requested with an empty address id.
        requestBean.address_id =""
        requestBean.mch_list =mch_list
        p?.getNewSubmitPreview(mActivity, true, requestBean)
    }

    override fun getCartEditFail() {
    }

    // Filled only at checkout time and kept until the next checkout.
    private var goods_list=""
    private var mch_list=""
    override fun getNewSubmitPreviewSuccess(replaceBean: NewSubmitPreviewBean?) {
        // Opens the order screen with the preview result, store "1" and the same mch_list that was
        // sent for the preview.
        CShopOrderActivity.start(mActivity,replaceBean,"1",mch_list)
    }

    override fun getNewSubmitPreviewFail() {
    }
    var dialog: MyAlertDialog?=null
    companion object {

        @JvmStatic
        fun getInstance(showTitle: Boolean = true): ShoppingCartFragment {
            val args = Bundle()
            args.putBoolean("showTitle", showTitle)
            val fragment = ShoppingCartFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
