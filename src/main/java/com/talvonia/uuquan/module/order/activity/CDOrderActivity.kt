/*
 * Shows a shop's orders in a ViewPager with one CDOrderFragment per status code and a tab strip
 * above it. start passes a status, getIntentData stores it, and initData builds the fragments and
 * opens the page whose code matches, so the intent must be read before initData runs.
 * initMagicIndicator links the tab strip to the pager so tapping and swiping stay in sync. Two
 * toggle buttons switch is_baodan between "0" and "1", copy it into every fragment and reload the
 * loaded, visible ones. A third button opens BatchActivity.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.order.fragment.CDOrderFragment
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.BoldTitleView

import kotlinx.android.synthetic.main.activity_cd_order.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CDOrderActivity : BaseActivity<BasePresenter<*>>(), View.OnClickListener {

    /**
     * Position of the page to open first. It stays 0 when the incoming status matches no entry in
     * mStatusArray.
     */
    private var index = 0
    /**
     * mTitles, mStatusArray and mFragments are matched by position, so all three must keep the
     * same length and order.
     */
    private val mTitles = arrayOf("全部", "待发货", "待收货", "待处理", "待结算", "已完成")

    // 0 全部 2待发货  3待收货  6待处理  7待结算  5已完成
    private val mStatusArray = listOf("0", "2", "3", "6", "7", "5")
    /**
     * Built again on each initData call; refreshFragment casts every entry to CDOrderFragment.
     */
    private val mFragments = ArrayList<Fragment>()
    private var status = "" // 商家订单总状态
    /**
     * Holds "0" or "1" and is flipped only by the two toggle buttons in onClick.
     */
    private var is_baodan = "0"

    companion object {
        @JvmStatic
        fun start(context: Context, status: String = "0") {
            val intent = Intent(context, CDOrderActivity::class.java)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }

    override fun createP(): BasePresenter<*>? = null

    override fun getData() {

    }

    override fun initLayout() = R.layout.activity_cd_order

    override fun initUI() {
        tv_title.text = "店铺订单"
    }

    override fun getIntentData(intent: Intent?) {
        // A missing extra falls back to "0", which selects the first page.
        status = intent?.getStringExtra("status") ?: "0"
    }

    override fun initData() {
        // Cleared first so that running initData again does not add a second set of fragments.
        mFragments.clear()
        mStatusArray.forEachIndexed { index, s ->
            val instance = CDOrderFragment.getInstance(s)
            mFragments.add(instance)
            // For example, status "6" matches at position 3, so the pager opens on the fourth tab.
            if (TextUtils.equals(s, status)) {
                this.index = index
            }
        }

        //ViewPager的适配器
        initMagicIndicator()
        val myPagerAdapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
        vp.adapter = myPagerAdapter
        // A limit equal to the page count keeps all six fragments alive, so refreshFragment can
        // reach each one.
        vp.offscreenPageLimit = myPagerAdapter.count
        vp.currentItem = index
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their fixed 75dp width and the strip scrolls instead of
        // stretching to fit.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            // This index parameter hides the activity's index field, so each click listener
            // captures its own tab position.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = BoldTitleView(context)
                simplePagerTitleView.width = UIHelper.dip2px(75f)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.c_666)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.c_fe6693)
                simplePagerTitleView.setOnClickListener {
                    vp.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_NORMAL
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.c_fe6693))
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        // Binds the strip to the pager so page scrolls and selections move the indicator.
        ViewPagerHelper.bind(magic_indicator, vp)
    }

    override fun initListener() {
        tv_our.setOnClickListener(this)
        tv_platform.setOnClickListener(this)
        tv_batch.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_our -> {
                // A tap on the button that is already selected does nothing, which avoids a
                // needless reload.
                if (!TextUtils.equals("0", is_baodan)) {
                    is_baodan = "0"
                    tv_platform.setTextColor(ContextCompat.getColor(this, R.color.c_333))
                    tv_platform.background = ContextCompat.getDrawable(this, R.drawable.shape_e6e6e6_radius_max)
                    tv_our.setTextColor(ContextCompat.getColor(this, R.color.white))
                    tv_our.background = ContextCompat.getDrawable(this, R.drawable.shape_fe6693_radius_max)
                    refreshFragment()
                }
            }
            R.id.tv_platform -> {
                // Mirrors the tv_our branch: it runs only when the value is still "0", then sets
                // "1" and swaps the two button styles.
                if (TextUtils.equals("0", is_baodan)) {
                    is_baodan = "1"
                    tv_our.setTextColor(ContextCompat.getColor(this, R.color.c_333))
                    tv_our.background = ContextCompat.getDrawable(this, R.drawable.shape_e6e6e6_radius_max)
                    tv_platform.setTextColor(ContextCompat.getColor(this, R.color.white))
                    tv_platform.background = ContextCompat.getDrawable(this, R.drawable.shape_fe6693_radius_max)
                    refreshFragment()
                }
            }
            R.id.tv_batch -> {
                BatchActivity.start(this)
            }
        }
    }

    private fun refreshFragment() {
        mFragments.forEach {
            val fragment = it as CDOrderFragment
            fragment.is_baodan = is_baodan
            // Fragments that have not loaded or are not visible get the new value stored but are
            // not reloaded here.
            if (fragment.isLoadOver && fragment.isVisible) {
                fragment.refresh(true)
            }
        }
    }

}
