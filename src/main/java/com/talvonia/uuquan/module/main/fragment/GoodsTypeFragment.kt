/*
 * Shows the items of one store category in a two-column grid and opens an item's detail on tap.
 * getInstance packs the store and category ids into the arguments, and initData unpacks them
 * before the first request, so every refresh sends those ids. The presenter answers with
 * getDataSuccess, which replaces the whole list, or getDataFail, which only stops the indicator. A
 * tap on an item's cl_contain view opens login when no access token is stored, and otherwise opens
 * that item's store detail.
 */
package com.talvonia.uuquan.module.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.login.activity.LoginActivity
import com.talvonia.uuquan.module.main.adapter.GoodsTypeAdapter
import com.talvonia.uuquan.module.main.entity.StoreItemBean
import com.talvonia.uuquan.module.main.presenter.GoodsTypePresenter
import com.talvonia.uuquan.module.main.view.IGoodsTypeView
import com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_goods_type.*

/**
 * 商品类型分类
 */
class GoodsTypeFragment : BaseLazyFragment<GoodsTypePresenter>(), IGoodsTypeView.IGoodsTypeConView {

    // Assigned in initAdapter, which initUI calls. initListener dereferences it, so initUI has to
    // run first or the lateinit access throws.
    private lateinit var adapter: GoodsTypeAdapter
    private var storeId: String = ""
    private var catId: String = ""
    private val list: MutableList<StoreItemBean.ListBean> = ArrayList()

    companion object {

        private const val TAG_STORE_ID: String = "tag_store_id"
        private const val TAG_CAT_ID: String = "tag_cat_id"

        @JvmStatic
        fun getInstance(store_id: String, cat_id: String): GoodsTypeFragment {
            val fragment = GoodsTypeFragment()
            val bundle = Bundle()
            bundle.putString(TAG_STORE_ID, store_id)
            bundle.putString(TAG_CAT_ID, cat_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createP(): GoodsTypePresenter {
        return GoodsTypePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_type
    }

    override fun initUI() {
        rv.setLayoutManager(GridLayoutManager(mActivity, 2))
        rv.setHasFixedSize(true)
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun initData() {
        val bundle = arguments
        if (null != bundle) {
            // A missing key falls back to the given default instead of null, so both fields stay
            // non-null.
            storeId = bundle.getString(TAG_STORE_ID, "")
            catId = bundle.getString(TAG_CAT_ID, "")
        }
        refresh(true)
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: StoreItemBean.ListBean = adapter.data.get(position) as StoreItemBean.ListBean
                if (view.id == R.id.cl_contain) {
                    // TextUtils.isEmpty is true for both a null and an empty token, so either case
                    // sends the user to login instead of the detail page.
                    if (TextUtils.isEmpty(AccountManager.getInstance().account.access_token)) {
                        LoginActivity.start(mActivity)
                    } else {
                        // The store id comes from the fragment's arguments, and the item id comes
                        // from the tapped row.
                        CShopDetailActivity.start(mActivity, storeId, item.id)
                    }
                }
            }
        })
    }

    fun initSmartRefreshLayout() {
        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                refresh(false)
            }
        })
        // Load-more is off because each response replaces the entire list; there is no paging.
        srl.setEnableLoadMore(false)
    }

    private fun initAdapter() {
        adapter = GoodsTypeAdapter(list)
        adapter.addChildClickViewIds(R.id.cl_contain)
        adapter.animationEnable = true
        rv.setAdapter(adapter)
        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }

    fun refresh(isRefresh: Boolean) {
        p.getData(mActivity, isRefresh, storeId, catId)
    }

    override fun getDataSuccess(bean: StoreItemBean) {
        stopRefresh()
        // The backing list is refilled in place and then handed to the adapter, so results replace
        // the previous ones rather than being appended.
        list.clear()
        list.addAll(bean.list)
        adapter.setList(list)
    }

    override fun getDataFail() {
        stopRefresh()
    }

    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }
}
