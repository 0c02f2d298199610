/*
 * Shows the store screen: initData asks StorePresenter for store data, and the presenter answers
 * through getStoreDataSuccess or getStoreDataFail. On success the fail layout is swapped for the
 * app bar and ViewPager, and the tabs are rebuilt as one GoodsTypeFragment per store, up to two.
 * Failure reverses the swap. Tapping the empty image or the message repeats the request with the
 * flag set to true.
 */
package com.talvonia.uuquan.module.main.fragment

import android.view.View

import androidx.fragment.app.Fragment

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.main.entity.StoreBean
import com.talvonia.uuquan.module.main.presenter.StorePresenter
import com.talvonia.uuquan.module.main.view.IStoreView

import kotlinx.android.synthetic.main.fragment_store.*

class StoreFragment : BaseFragment<StorePresenter>(), IStoreView.IStoreConView, View.OnClickListener {

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setBarColor(R.color.white)
        }
    }

    override fun createP(): StorePresenter {
        return StorePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_store

    }

    override fun initUI() {
        setBarColor(R.color.white)
        tv_title.text = "UU商城"
        iv_back.visibility = View.INVISIBLE
    }

    override fun initData() {
        p.getStoreData(mActivity, false)
    }

    override fun initListener() {
        iv_empty.setOnClickListener(this)
        tv_message.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_empty, R.id.tv_message -> {
                // Retries the load, passing true where initData passes false.
                p.getStoreData(mActivity, true)
            }
        }
    }


    private val mTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    // Holds only the most recently created tab fragment; every one is also kept in mFragments.
    private lateinit var goodsTypeFragment: GoodsTypeFragment
    override fun getStoreDataSuccess(bean: StoreBean) {
        lin_load_fail.visibility = View.GONE
        app_bar.visibility = View.VISIBLE
        vp.visibility = View.VISIBLE
        // Clearing first makes a repeated success rebuild the tabs instead of appending to the old
        // ones.
        mTitles.clear()
        mFragments.clear()
        // only the first two stores get a tab
        for ((i, data) in bean.list.withIndex()) {
            // With five stores, i runs through 0 and 1 and the loop stops at 2, giving two tabs.
            // An empty list gives a pager with no pages.
            if (i > 1) {
                break
            }
            mTitles.add(data.name)
            goodsTypeFragment = GoodsTypeFragment.getInstance(data.store_id, data.id)
            mFragments.add(goodsTypeFragment)
        }
        // A new adapter replaces the old one on each success, so the pager shows the rebuilt
        // lists.
        val myPagerAdapter = MyPagerAdapter(childFragmentManager, mTitles.toTypedArray(), mFragments)
        vp.adapter = myPagerAdapter
        vp.offscreenPageLimit = myPagerAdapter.count


    }

    // Hides the content and shows the fail layout, leaving any earlier tabs in the adapter
    // untouched.
    override fun getStoreDataFail() {
        lin_load_fail.visibility = View.VISIBLE
        app_bar.visibility = View.GONE
        vp.visibility = View.GONE
    }
}
