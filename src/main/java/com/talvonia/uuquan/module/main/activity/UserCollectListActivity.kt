/*
 * Hosts two tabs, 收藏 and 点赞, each a UserCollectListFragment, in a ViewPager with a MagicIndicator
 * tab bar above it. No presenter is created, and every screen is built locally in initData.
 * mTitles drives both the number of fragments and the indicator's tab count, so the two always
 * match. Tapping a title sets the pager's current page, and ViewPagerHelper.bind moves the
 * indicator as the pager scrolls. The white, rounded indicator drawn over a rounded background
 * gives the tabs a pill look.
 */
package com.talvonia.uuquan.module.main.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.main.fragment.UserCollectListFragment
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
 * @description:我的收藏
 */
class UserCollectListActivity : BaseActivity<BasePresenter<*>>() {


    /**
     * Order matters: a title's index is the type passed to its fragment and the page it selects.
     */
    val mTitles = arrayOf("收藏", "点赞")

    private val mFragments = ArrayList<Fragment>()

    override fun createP(): BasePresenter<*>? {
        return null
    }

    override fun initLayout(): Int  = R.layout.activity_user_collect_list


    override fun initListener() {

    }

    override fun getData() {

    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "收藏与点赞"
    }

    override fun initData() {
        // Clearing first keeps repeated calls from adding duplicate fragments.
        mFragments.clear()
        // Only the index is used; it becomes the fragment type, so 收藏 gets 0 and 点赞 gets 1.
        for ((type, title) in mTitles.withIndex()) {
            val fragment = UserCollectListFragment.getInstance(type)
            mFragments.add(fragment)
        }
        initMagicIndicator()
        val pagerAdapter =
            MyPagerAdapter(supportFragmentManager, mTitles, mFragments)

        findViewById<ViewPager>(R.id.vp).adapter = pagerAdapter
        // The limit equals the page count (2), so both fragments stay alive while the user
        // switches tabs.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = pagerAdapter.count
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode shares the bar's width evenly between the two titles.
        commonNavigator.isAdjustMode = true
        findViewById<MagicIndicator>(R.id.magic_indicator).setBackgroundResource(
            R.drawable.round_indicator_bg
        )
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView = BoldTitleView(context)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.c_999)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.c_fe1e64)
                // Tapping a title jumps the pager to that index; the indicator then follows
                // through the binding below.
                simplePagerTitleView.setOnClickListener(View.OnClickListener { findViewById<ViewPager>(R.id.vp).currentItem = index })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line is 40dp tall minus a 1dp gap at top and bottom, giving 38dp, and it is
                // offset by 1dp, so the white pill sits just inside the rounded background.
                val height = UIHelper.dip2px(40f)
                val gap = UIHelper.dip2px(1f)
                indicator.lineHeight = (height - gap * 2).toFloat()
                indicator.roundRadius = UIHelper.dip2px(8f).toFloat()
                indicator.yOffset = gap.toFloat()
                indicator.xOffset = gap.toFloat()
                indicator.setColors(
                    ContextCompat.getColor(
                        this@UserCollectListActivity,
                        R.color.white
                    )
                )
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Links pager scroll and page-change events to the indicator so the highlight slides with
        // the page.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magic_indicator),
            findViewById<ViewPager>(R.id.vp)
        )
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserCollectListActivity::class.java))
        }
    }
}
