/*
 * Hosts two tabs, follows and fans, as FansFragment pages in a ViewPager with a MagicIndicator tab
 * bar above them. initData builds one fragment per title, indexed 0 and 1 in title order, and then
 * sets up the indicator and the pager adapter. ViewPagerHelper.bind lets the pager drive the
 * indicator, and clicking a title sets the pager's current item. The screen has no presenter and
 * loads no data itself.
 */
package com.talvonia.uuquan.module.main.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.main.fragment.FansFragment
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.BoldTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * @功能：关注及粉丝
 */
class FansActivity : BaseActivity<BasePresenter<*>?>() {
    /**
     * The order here fixes both the tab titles and the type index each fragment receives.
     */
    val mTitles = arrayOf("我的关注", "我的粉丝")
    private val mFragments = ArrayList<Fragment>()
    override fun initLayout(): Int = R.layout.activity_user_collect_list
    override fun initData() {
        // Cleared first so that a repeated initData call does not stack a second set of fragments.
        mFragments.clear()
        var type = 0
        for (str in mTitles) {
            // The post-increment gives the first title type 0 and the second type 1.
            val fragment = FansFragment.getInstance(type++)
            mFragments.add(fragment)
        }
        initMagicIndicator()
        val mAdapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
        findViewById<ViewPager>(R.id.vp).adapter = mAdapter
        // The limit equals the page count, 2, so both fragments stay alive when the user switches
        // tabs.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = mAdapter.count
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        findViewById<MagicIndicator>(R.id.magic_indicator).setBackgroundResource(R.drawable.round_indicator_bg)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = BoldTitleView(context)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.c_999)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.c_fe1e64)
                // Each title moves the pager to its own index; this is the indicator-to-pager
                // direction, which bind does not provide.
                simplePagerTitleView.setOnClickListener { findViewById<ViewPager>(R.id.vp).currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // The line height is 40dp minus 1dp at the top and 1dp at the bottom. If
                // dip2px(40f) gives 80 and dip2px(1f) gives 2, the height is 80 - 4 = 76 px.
                val innerHeight: Float = (UIHelper.dip2px(40f) -
                        2 * UIHelper.dip2px(1f)).toFloat()

                indicator.setLineHeight(innerHeight.toFloat())
                indicator.roundRadius = UIHelper.dip2px(8f).toFloat()
                // The 1dp offsets inset the white rounded line from the bar's edges, so the
                // round_indicator_bg background shows around it as a border.
                indicator.setYOffset(UIHelper.dip2px(1f).toFloat())
                indicator.xOffset = UIHelper.dip2px(1f).toFloat()
                indicator.setColors(ContextCompat.getColor(this@FansActivity, R.color.white))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).setNavigator(commonNavigator)
        // Pager scrolling and page changes now move the indicator.
        ViewPagerHelper.bind(findViewById(R.id.magic_indicator), findViewById(R.id.vp))
    }

    override fun initUI()  {
        val tvTitle: TextView = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "关注及粉丝"
    }
    override fun initListener() {}

    override fun getData() {}
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FansActivity::class.java))
        }
    }

    /**
     * There is no presenter; this screen only hosts the fragments, so the nullable type parameter
     * allows null.
     */
    override fun createP(): BasePresenter<*>? {
        return null
    }
}
