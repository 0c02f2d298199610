/*
 * Shows a two-column grid of goods for one category and loads it page by page through the
 * presenter. getInstance puts the category id in the arguments, initData reads it and asks for
 * page 1, pull-to-refresh resets the page to 1, and load-more moves to the next page. The
 * presenter answers through the success or fail callback. A successful first page replaces the
 * list, and later pages are appended to it.
 */
package com.talvonia.uuquan.module.main.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.main.adapter.GoodsTypeV2Adapter
import com.talvonia.uuquan.module.main.entity.UUCatGoodsListLevelBean
import com.talvonia.uuquan.module.main.presenter.GoodsTypeV2Presenter
import com.talvonia.uuquan.module.main.view.IGoodsTypeV2View
import com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity
import kotlinx.android.synthetic.main.fragment_goods_type.view.*

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class GoodsTypeV2Fragment : BaseLazyFragment<GoodsTypeV2Presenter>(), IGoodsTypeV2View.IGoodsTypeV2ConView {

    // Stays empty until initData reads the arguments, so requests sent before that carry an empty
    // category.
    private var catId = ""

    companion object {
        private val TAG_CAT_ID = "tag_cat_id"

        @JvmStatic
        fun getInstance(cat_id: String): GoodsTypeV2Fragment {
            val args = Bundle()
            args.putString(TAG_CAT_ID, cat_id)
            val fragment = GoodsTypeV2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createP(): GoodsTypeV2Presenter {
        return GoodsTypeV2Presenter()
    }

    private lateinit var adapter:GoodsTypeV2Adapter
    private var page = 1
    private var beans:MutableList<UUCatGoodsListLevelBean.ListBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_type
    }

    override fun initUI() {
        requireView().rv.layoutManager = GridLayoutManager(mActivity, 2)
        requireView().rv.setHasFixedSize(true)
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun initData() {
        arguments?.let {
            catId = it.getString(TAG_CAT_ID, "")
        }
        refresh(true)
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as UUCatGoodsListLevelBean.ListBean
            when (view.id) {
                R.id.cl_contain ->{
                    CShopDetailActivity.start(mActivity,"1", item.id)
                }
            }
        }
    }

    fun initSmartRefreshLayout() {
        requireView().srl.setOnRefreshListener {
            // The page is reset before requesting, so the success callback clears the old items
            // instead of appending to them.
            page = 1
            refresh(false)
        }
        requireView().srl.setOnLoadMoreListener {
            page += 1
            p.getUUCatGoodsListLevel(mActivity, false, catId, page)
        }
    }

    private fun initAdapter() {
        // The adapter is built on the same beans list that the success callback clears and fills.
        adapter = GoodsTypeV2Adapter(beans)
        adapter.addChildClickViewIds(R.id.cl_contain)
        requireView().rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }

    /**
     * 二级分类下  商品列表结果回调接口
     */
    override fun getUUCatGoodsListLevelSuccess(bean: UUCatGoodsListLevelBean) {
        stopRefresh()
        adapter.setIsAgent(bean.is_agent)
        if (page == 1) {
            beans.clear()
        }
        beans.addAll(bean.list)
        adapter.setList(beans)
        // Ten items count as a full page: if 7 come back, load-more is turned off because no
        // further page is expected.
        if (bean.list.size >= 10) {
            requireView().srl.setEnableLoadMore(true)
        } else {
            requireView().srl.setEnableLoadMore(false)
        }
    }

    /**
     * 二级分类下  商品列表失败回调接口
     */
    override fun getUUCatGoodsListLevelFail() {
        // Undoes the increment made by load-more. If page 3 fails, page goes back to 2, so the
        // next load-more asks for page 3 again. Page never drops below 1.
        if (page > 1) page--
        stopRefresh()
    }

    private fun stopRefresh() {
        // Both indicators are stopped because either gesture may have started the request.
        requireView().srl.finishLoadMore()
        requireView().srl.finishRefresh()
    }

    /**
     *  刷新
     */
    fun refresh(isShow: Boolean) {
        p.getUUCatGoodsListLevel(mActivity, isShow, catId, page)
    }
}
