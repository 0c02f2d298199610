/*
 * Order management screen with five swipeable tabs. Each tab is an OrderFragment created for one
 * status code, and the caller's status picks the starting tab. initData builds the fragments, sets
 * up the tab indicator and then attaches the pager adapter. No presenter is used, so all loading
 * happens inside the fragments.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.order.fragment.OrderFragment
import com.talvonia.uuquan.widget.BoldTitleView

import kotlinx.android.synthetic.main.activity_order.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 订单管理
 */
class OrderActivity : BaseActivity<BasePresenter<*>>() {

    companion object {

        @JvmStatic
        fun start(context: Context, status: String) {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }

    private var status = ""
    private var index: Int = 0
    /**
     * Matched by position with mStatusArray. For example, tab 2 "待发货" gets status "2".
     */
    val mTitles = arrayOf("全部", "待付款", "待发货", "待收货", "已收货")
    private val mStatusArray = listOf("0", "1", "2", "3", "4")
    private val mFragments = ArrayList<Fragment>()


    override fun initLayout(): Int = R.layout.activity_order

    override fun initUI() {
        tv_title.text = "订单管理"
    }

    override fun getIntentData(intent: Intent?) {
        // A missing extra defaults to "0", which is the "全部" tab.
        status = intent?.getStringExtra("status") ?: "0"
    }

    override fun initData() {
        // Cleared so that a repeated initData call does not add a second set of fragments.
        mFragments.clear()
        for ((i, statusStr) in mStatusArray.withIndex()) {
            val fragment = OrderFragment.getInstance(statusStr)
            mFragments.add(fragment)
            // Records the tab whose code equals the requested status. If nothing matches, index
            // stays 0.
            if (TextUtils.equals(statusStr, status)) {
                index = i
            }
        }
        initMagicIndicator()

        val mPagerAdapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
        vp.setAdapter(mPagerAdapter)
        // A limit equal to the page count keeps all five fragments alive, so switching tabs does
        // not recreate them.
        vp.offscreenPageLimit = mPagerAdapter.count
        // For example, start(context, "3") sets index to 3 and opens on "待收货".
        vp.currentItem = index
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the five titles evenly across the available width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: BoldTitleView = BoldTitleView(context)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.c_666)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.c_fe6693)
                simplePagerTitleView.setOnClickListener {
                    // This index is the getTitleView parameter, which shadows the activity's index
                    // field, so each title jumps to its own page.
                    vp.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_MATCH_EDGE makes the underline as wide as the selected title view.
                indicator.mode = LinePagerIndicator.MODE_MATCH_EDGE
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then catches up while sliding between tabs.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.c_fe6693))
                return indicator
            }
        }
        magic_indicator.setNavigator(commonNavigator)
        // Forwards the pager's scroll and selection events to the indicator so it tracks swipes as
        // well as taps.
        ViewPagerHelper.bind(magic_indicator, vp)
    }

    override fun getData() {
    }

    /**
     * No presenter is created because this screen only hosts the fragments.
     */
    override fun createP(): BasePresenter<*>? = null

    override fun initListener() {
    }



}
