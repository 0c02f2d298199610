/*
 * Hosts a two-tab screen whose pages, FindStarFragment and GoodsLiveFragment, sit in a ViewPager
 * under a MagicIndicator tab strip. initUI sets the header. initData then builds both page
 * fragments, wires the indicator, attaches the adapter and calls setId with the stored id to pick
 * the opening tab. setId can also be called from outside at any time; it records the id and index,
 * and it moves the pager only when the view exists. Title taps and page swipes stay in sync
 * through ViewPagerHelper.
 */
package com.talvonia.uuquan.module.main.fragment

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.mvp.IBasePresenter
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.widget.ScaleColorBoldTitleView

import kotlinx.android.synthetic.main.fragment_star.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class StarFragment(id: String? = null) : BaseFragment<IBasePresenter<*>>() {

    /**
     * Re-applies the white bar each time this fragment is shown again after being hidden, not only
     * when it is first built.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setBarColor(R.color.white)
        }
    }

    /**
     * Returns no presenter, because nothing in this class makes a request of its own.
     */
    override fun createP(): BasePresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_star
    }

    /**
     * Titles match mFragments by position, so the first title labels FindStarFragment and the
     * second labels GoodsLiveFragment.
     */
    val mTitles = arrayOf("发现好物", "好物直播")
    private val mFragments = ArrayList<Fragment>()
    /**
     * Starts at 1, but setId overwrites it before initData first positions the pager.
     */
    private var index = 1

    override fun initUI() {
        setBarColor(R.color.white)
        tv_title.text = "UU好物直播"
        iv_back.visibility = View.INVISIBLE

    }

    //第一个fragment
    private lateinit var findStarFragment: FindStarFragment
    //第二个fragment
    private lateinit var goodsLiveFragment: GoodsLiveFragment

    override fun initData() {
        findStarFragment = FindStarFragment.getInstance()
        mFragments.add(findStarFragment)
        goodsLiveFragment = GoodsLiveFragment.getInstance()
        mFragments.add(goodsLiveFragment)
        initMagicIndicator()
        val myPagerAdapter = MyPagerAdapter(childFragmentManager, mTitles, mFragments)
        vp?.adapter = myPagerAdapter
        // Setting the limit to the page count (2) keeps both pages alive, so switching tabs
        // rebuilds neither one.
        vp?.offscreenPageLimit = myPagerAdapter.count
        // Passes the id held from the constructor or from an earlier setId call, and applies it
        // now that vp exists.
        setId(id)
    }

    private var id: String? = id

    /**
     * vp is null before the view is created, so a call made then only records id and index, and
     * initData's later call moves the pager. A null id falls to the else branch and opens the
     * second tab.
     */
    fun setId(id: String?) {
        this.id = id

        // "1" or an empty id selects the first tab, anything else the second
        index = when (id) {
            "", "1" -> 0
            else -> 1
        }
        vp?.currentItem = index
    }

    override fun initListener() {

    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(mActivity)
        // Adjust mode spreads the two titles across the strip's width instead of letting the strip
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleColorBoldTitleView(context)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.c_333)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.c_fe1e64)
                // index here is the tapped title's position, not the field, so a tap jumps to that
                // page.
                simplePagerTitleView.setOnClickListener { vp?.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line spans the title text's width. The accelerating start and decelerating
                // end make it stretch and shrink as it slides between tabs.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.c_fe1e64))
                return indicator

            }
        }
        magic_indicator.navigator = commonNavigator
        // Binding after the navigator is set makes the strip follow pager swipes and scroll
        // offsets.
        ViewPagerHelper.bind(magic_indicator, vp)
    }

}
