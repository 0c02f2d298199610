/*
 * Shows the current month's performance total and a tabbed pager with one list page per known
 * level. getData asks the presenter for data keyed by year and month. getPerformanceDataSuccess
 * then fills the total and rebuilds the pages from tab_list, matching each title to its level list
 * in sub_list. mFragments holds the pages between loads, and the pager, tab strip and adapter all
 * read from it. A failed load leaves the screen as it was.
 */
package com.talvonia.uuquan.module.mine.activity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.mine.entity.PerformanceCenterBean
import com.talvonia.uuquan.module.mine.presenter.PerformanceCenterPresenter
import com.talvonia.uuquan.module.mine.view.IPerformanceCenterView
import com.talvonia.uuquan.module.mine.view.PerformanceDataRequestBean
import com.talvonia.uuquan.utils.ListUtils
import kotlinx.android.synthetic.main.activity_performance_center.*

/**
 * 业绩中心
 */
class PerformanceCenterActivity : BaseActivity<PerformanceCenterPresenter>(), IPerformanceCenterView.IPerformanceCenterConView {

    // Holds the pages for the pager. The adapter is built over this list, so page i pairs with
    // title i.
    val mFragments: ArrayList<Fragment> = ArrayList()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PerformanceCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_performance_center
    }

    override fun initUI() {
        tv_title.text = "业绩中心"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {

    }

    override fun getData() {
        val reqData = PerformanceDataRequestBean()
        // The pattern gives a four-digit year, a dash and a two-digit month. The default locale
        // decides the digits used.
        reqData.yearmonth = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
        // If there is no presenter, the safe call skips the request and the screen keeps its
        // layout defaults.
        p?.getPerformanceData(this, true, reqData)
    }

    override fun initListener() {

    }

    override fun createP(): PerformanceCenterPresenter? {
        return PerformanceCenterPresenter()
    }

    override fun getPerformanceDataSuccess(bean: PerformanceCenterBean) {
        tv_money.text = bean.tuan_performance


        // When tab_list is empty, the container is hidden and the pages from any earlier load stay
        // as they were.
        if (ListUtils.isEmpty(bean.tab_list)) {
            fl_contain.visibility = View.GONE
        } else {
            // Each of the six known titles adds one page; any other title adds none. A reload starts
            // the pages over.
            mFragments.clear()
            val titles = ArrayList<String>()
            bean.tab_list.forEach {
                when (it) {
                    "团长" -> mFragments.add(PerformanceCenterFragment.getInstance(bean.sub_list.level_5))
                    "一星代理" -> mFragments.add(PerformanceCenterFragment.getInstance(bean.sub_list.level_1))
                    "二星代理" -> mFragments.add(PerformanceCenterFragment.getInstance(bean.sub_list.level_2))
                    "三星代理" -> mFragments.add(PerformanceCenterFragment.getInstance(bean.sub_list.level_3))
                    "四星代理" -> mFragments.add(PerformanceCenterFragment.getInstance(bean.sub_list.level_4))
                    "零售用户" -> mFragments.add(PerformanceCenterFragment.getInstance(bean.sub_list.level_0))
                    else -> return@forEach
                }
                // This line runs only when the when block added a page, so titles and mFragments
                // grow together.
                titles.add(it)
            }


            // Titles are the recognised tab_list entries, so title i names page i.
            val adapter = MyPagerAdapter(supportFragmentManager, titles.toTypedArray(), mFragments)
            vp.adapter = adapter
            // Setting the limit to the page count keeps every page alive, so each fragment builds
            // its list only once. With 3 pages, the limit is 3.
            vp.offscreenPageLimit = adapter.count
            // Links the tab strip after the adapter is set, so it can read the adapter's titles.
            tl.setViewPager(vp)
        }


    }

    // Leaves the current views unchanged.
    override fun getPerformanceDataFail() {

    }
}
