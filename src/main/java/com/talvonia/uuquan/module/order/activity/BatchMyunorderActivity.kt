/*
 * Tabbed list of orders to handle, built the same way as the audit screen. Three titles are paired
 * by index with the statuses "pending", "pay" and "agree". `initData` creates one
 * `BatchManageOrderFragment` per status, binds them through `SlidingTabLayout` to the `ViewPager`
 * and selects the tab in `position`. `getIntentData` fills `position` from the "position" extra
 * that `start` writes, and two listeners keep the tab and the page in sync.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flycotablayout_lib.SlidingTabLayout
import com.flycotablayout_lib.listener.OnTabSelectListener
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBasePresenter
import com.talvonia.uuquan.module.order.fragment.BatchManageOrderFragment
import com.talvonia.uuquan.utils.ListUtils

/**
 * 我的处理订单
 */

class BatchMyunorderActivity : BaseActivity<IBasePresenter<*>>() {

    private var position=0
    private var mTitles = listOf("需处理", "待支付", "已通过")

    /**
     * Same length and order as `mTitles`: "需处理" goes with "pending", "待支付" with "pay" and "已通过"
     * with "agree".
     */
    private val mStatusArray = arrayOf("pending", "pay", "agree")

    private val mFragments = ArrayList<Fragment>()

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text="我的处理订单"
    }

    override fun initData() {
        //viewpager加载adapter
        if (ListUtils.isEmpty(mTitles)) return
        for (i in mTitles.indices) {
            // `mStatusArray[i]` throws if the status array is shorter than the title list, so both
            // must grow together.
            mFragments.add(BatchManageOrderFragment.getInstance(mStatusArray[i]))
        }
        findViewById<SlidingTabLayout>(R.id.tl).setViewPager(findViewById<ViewPager>(R.id.vp), mTitles.toTypedArray(), this, mFragments)
        // For example, `start(context, 1)` selects the "待支付" tab, whose fragment was built with
        // "pay".
        findViewById<SlidingTabLayout>(R.id.tl).currentTab=position
        findViewById<SlidingTabLayout>(R.id.tl).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // A tab tap moves the pager, and `onPageSelected` moves the tab after a swipe, so
                // neither can drift from the other.
                findViewById<ViewPager>(R.id.vp).currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        findViewById<ViewPager>(R.id.vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                findViewById<SlidingTabLayout>(R.id.tl).currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    override fun getIntentData(intent: Intent) {
        // A missing extra gives 0, which selects the first tab.
        position=  intent.getIntExtra("position",0)
    }

    override fun initLayout(): Int = R.layout.activity_mt_manage_order

    override fun createP(): IBasePresenter<*>? {
        return null
    }

    override fun getData() {
    }

    override fun initListener() {
    }

    companion object {
        /**
         * `position` defaults to 0; its value goes into the intent under the same "position" key
         * that `getIntentData` reads.
         */
        fun start(context: Context,position: Int=0) {
            val intent = Intent(context, BatchMyunorderActivity::class.java)
            intent.putExtra("position",position)
            context.startActivity(intent)
        }
    }

}
