/*
 * Tabbed list of audit orders. Titles and status strings are paired by index, and `initData`
 * builds one `BatchAuditOrderFragment` per title with its status. `SlidingTabLayout` binds these
 * fragments to the `ViewPager` and selects the tab held in `position`, which `getIntentData` reads
 * from the "position" extra that `start` writes. Two listeners keep the tab strip and the pager
 * pointing at the same index.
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
import com.talvonia.uuquan.module.order.fragment.BatchAuditOrderFragment

/**
 * 我的审核订单
 */

class BatchAuditOrderActivity : BaseActivity<IBasePresenter<*>>() {

    /**
     * Index of the tab to select; it defaults to 0 and is replaced by the intent extra.
     */
    private var position=0

    /**
     * Must match `mStatusArray` in length and order: tab i shows the fragment built with
     * `mStatusArray[i]`.
     */
    private var mTitles = listOf("全部", "待审核", "已通过")

    private val mStatusArray = arrayOf("", "pending", "agree")

    private val mFragments = ArrayList<Fragment>()

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text="我的审核订单"
    }

    override fun initData() {
        //viewpager加载adapter
        for (i in mTitles.indices) {
            // This would throw `ArrayIndexOutOfBoundsException` if `mStatusArray` were shorter
            // than `mTitles`.
            mFragments.add(BatchAuditOrderFragment.getInstance(mStatusArray[i]))
        }
        findViewById<SlidingTabLayout>(R.id.tl).setViewPager(findViewById<ViewPager>(R.id.vp), mTitles.toTypedArray(), this, mFragments)
        // For example, `start(context, 2)` puts 2 in the extra, so the "已通过" tab, whose fragment
        // was built with "agree", opens first.
        findViewById<SlidingTabLayout>(R.id.tl).currentTab=position
        findViewById<SlidingTabLayout>(R.id.tl).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // A tab tap moves the pager; `onPageSelected` below handles the other direction
                // when the user swipes.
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
        // If the extra is missing, `position` falls back to 0, the first tab.
        position=  intent.getIntExtra("position",0)
    }

    override fun initLayout(): Int = R.layout.activity_mt_audit_order

    override fun createP(): IBasePresenter<*>? {
        return null
    }

    override fun getData() {
    }

    override fun initListener() {
    }

    companion object {
        /**
         * `position` defaults to 0, so callers that omit it open the first tab.
         */
        fun start(context: Context,position: Int=0) {
            val intent = Intent(context, BatchAuditOrderActivity::class.java)
            intent.putExtra("position",position)
            context.startActivity(intent)
        }
    }

}
