/*
 * Shows the shopping cart as a list grouped by store, lets the user select items, gets their price
 * from the presenter and opens the order screen with the selection. initData sets up
 * pull-to-refresh and loads the cart. getCartListSuccess resets the selection, flattens store
 * groups and expired items into typed rows and builds a new adapter. Each selection change runs
 * setCheckData, which recomputes the store and select-all flags, serializes the checked items into
 * goods and requests a price for the bottom bar. Deleting goes through a confirm dialog, and a
 * successful delete reloads the cart.
 */
package com.talvonia.uuquan.module.home.fragment

import android.app.Dialog
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.module.home.adapter.BShoppingCartAdapter
import com.talvonia.uuquan.module.home.adapter.BShoppingCartMutable
import com.talvonia.uuquan.module.home.entity.CartListBean
import com.talvonia.uuquan.module.home.entity.CartPriceBean
import com.talvonia.uuquan.module.home.entity.OrderInfoBean.ListBeanX
import com.talvonia.uuquan.module.home.presenter.BShoppingCartPresenter
import com.talvonia.uuquan.module.home.view.IBShoppingCartView
import com.talvonia.uuquan.module.order.activity.BOrderActivity
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import com.talvonia.uuquan.widget.dialog.MyAlertDialog.DialogListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_b_shopping_cart.*

/**
 * 购物车
 */
class BShoppingCartFragment : BaseFragment<BShoppingCartPresenter>(), IBShoppingCartView.IBShoppingCartConView, View.OnClickListener {
    // Built again on every successful load, so it stays null until the first response arrives.
    private var adapter: BShoppingCartAdapter? = null
    var dialog: MyAlertDialog? = null
    // Store groups from the last load; the select-all box and setCheckData change isCheck on these
    // same objects that the adapter rows hold.
    private var mData: List<ListBeanX> = ArrayList()
    private val multipleItems: MutableList<BShoppingCartMutable> = ArrayList()
    // JSON of the checked items; an empty string means nothing is selected, and this is what
    // confirm checks.
    private var goods = ""

    // The first load passes true, while pull-to-refresh and the reload after a delete pass false.
    fun refresh(isShow: Boolean) {
        p?.getCartList(mActivity, isShow)
    }

    override fun createP(): BShoppingCartPresenter {
        return BShoppingCartPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_b_shopping_cart
    }

    override fun initData() {
        initSmartRefreshLayout()
        refresh(true)
    }

    /**
     * 初始化刷新控件
     */
    private fun initSmartRefreshLayout() {
        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh(false)
            }
        })
        // The whole cart comes in one response, so only pull-to-refresh is enabled.
        srl.setEnableLoadMore(false)
    }

    override fun initUI() {}
    override fun initListener() {
        checkbox.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.checkbox -> {
                // Copies the checkbox state onto every item in mData; expired items are not in
                // mData, so they are left alone.
                for (bean in mData) {
                    for (listBean in bean.list) {
                        listBean.isCheck = checkbox.isChecked
                    }
                }
                setCheckData()
            }
            // With no item checked, goods is "" and the toast shows instead of opening the order
            // screen.
            R.id.tv_confirm -> if (!TextUtils.isEmpty(goods)) {
                BOrderActivity.start(mActivity, goods)
            } else {
                ToastUtils.showCenter("请选择商品")
            }
        }
    }

    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    override fun getCartListSuccess(bean: CartListBean) {
        stopRefresh()
        // A reload clears the select-all box, goods and the bottom totals, so the page starts with
        // no priced selection.
        checkbox.isChecked = false
        goods = ""
        setBottomContent(null)
        mData = bean.list
        multipleItems.clear()
        // item types: 0 store header, 1 cart item, 2 expired header, 3 expired item
        for (headBean in bean.list) {
            addItem(0, null, headBean, null, null)
            for (listBean in headBean.list) {
                addItem(1, null, null, listBean, null)
            }
        }
        // The type 2 header and the expired rows are added only when overdue is non-empty.
        if (!ListUtils.isEmpty(bean.overdue)) {
            addItem(2, bean, null, null, null)
            for (overdueBean in bean.overdue) {
                addItem(3, null, null, null, overdueBean)
            }
        }
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.setHasFixedSize(true)
        // The first lambda runs setCheckData when a row changes its selection; the trailing one
        // asks for confirmation before deleting a row.
        adapter = BShoppingCartAdapter(multipleItems, { setCheckData() }) { item: ListBeanX.ListBean ->
            dialog = MyAlertDialog.newInstance("确认删除")
            dialog?.setListener(object : DialogListener {
                override fun onDialogRightClick(dialog: Dialog) {
                    // The item goes with the request so getCartDelSuccess gets it back.
                    p?.getCartDel(mActivity, true, item.id, item)
                }

                override fun onDialogLeftClick(dialog: Dialog) {}
            })
            dialog?.show(childFragmentManager, "BShoppingCartFragmentDelete")
        }
        rv.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_shopping_cart_empty_view)
    }

    // Each row fills only the payload that matches its type; the other fields stay null.
    private fun addItem(itemType: Int, bean: CartListBean?, headBean: ListBeanX?, listBean: ListBeanX.ListBean?, overdueBean: CartListBean.OverdueBean?) {
        val bshoppingCartMutable = BShoppingCartMutable(itemType)
        bshoppingCartMutable.bean = bean
        bshoppingCartMutable.headBean = headBean
        bshoppingCartMutable.listBean = listBean
        bshoppingCartMutable.overdueBean = overdueBean
        multipleItems.add(bshoppingCartMutable)
    }

    override fun getCartListFail() {
        stopRefresh()
    }

    // The full reload that follows rebuilds the rows and clears the selection.
    override fun getCartDelSuccess(bean: BaseBean, item: ListBeanX.ListBean) {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        refresh(false)
    }

    override fun getCartDelFail() {}
    override fun getCartPriceSuccess(bean: CartPriceBean) {
        setBottomContent(bean)
    }

    override fun getCartPriceFail() {}
    // Sets store flags from their items, then select-all from the stores, then prices the checked
    // items.
    private fun setCheckData() {
        for (bean in mData) {
            // Starts true, so a store with no items counts as fully checked; a store with one
            // unchecked item becomes false.
            var isAllCheck = true
            for (listBean in bean.list) {
                if (!listBean.isCheck) isAllCheck = false
            }
            bean.isCheck = isAllCheck
        }
        // With mData empty this stays true, so select-all shows checked on an empty cart.
        var goodsCheckAll = true
        for (headBean in mData) {
            if (!headBean.isCheck) {
                goodsCheckAll = false
                break
            }
        }
        checkbox.isChecked = goodsCheckAll
        adapter?.notifyDataSetChanged()
        val goodsBeans = ArrayList<GoodsBean>()
        for (bean in mData) {
            for (listBean in bean.list) {
                if (listBean.isCheck) {
                    val goodsBean = GoodsBean()
                    goodsBean.id = listBean.id
                    goodsBean.total = listBean.total
                    goodsBeans.add(goodsBean)
                }
            }
        }
        // For two checked items with ids 5 and 8, goods becomes a JSON array of two objects with
        // id and total, used for both pricing and checkout.
        if (!ListUtils.isEmpty(goodsBeans)) {
            val gson = GsonBuilder().create()
            goods = gson.toJson(goodsBeans)
            p?.getCartPrice(mActivity, true, goods)
        } else {
            goods = ""
            setBottomContent(null)
        }
    }

    private fun setBottomContent(bean: CartPriceBean?) {
        // A null bean shows zeros, so the bar reads ¥0 with zero kinds and zero pieces.
        tv_total_money.text = "¥" + (bean?.total_price ?: 0)
        tv_tip.text = "共" + (bean?.certotal ?: 0) + "种" + (bean?.total ?: 0) + "件，不含运费"
    }

    companion object {
        @JvmStatic
        fun getInstance(): BShoppingCartFragment {
            return BShoppingCartFragment()
        }
    }
}
