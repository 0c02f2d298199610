/*
 * Shows the cart screen as two pages in a ViewPager, with one child fragment per entry in mTitles
 * and a MagicIndicator tab strip bound to the pager. initData builds the pages only when the
 * account token is non-empty; otherwise it shows the login panel, whose button opens
 * LoginActivity. EventBus, registered in initUI, drives the later changes: a "login_success"
 * LoginEvent hides the panel and builds the pages, and a ReLoginEvent with one of three codes
 * shows the panel again. Each time the fragment is shown again, every child page is refreshed with
 * false.
 */
package com.talvonia.uuquan.module.home.fragment

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.event.LoginEvent
import com.talvonia.uuquan.event.ReLoginEvent
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.login.activity.LoginActivity
import com.talvonia.uuquan.widget.ScaleBoldTitleView

import kotlinx.android.synthetic.main.fragment_b_shopping_cart_title.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BShoppingCartTitleFragment : BaseFragment<BasePresenter<*>>(), View.OnClickListener {
    /**
     * The list order fixes the page order: index 0 becomes BShoppingCartFragment and index 1
     * becomes ShoppingCartFragment. The tab count and tab text are read from this list, so a new
     * title also needs a branch in setData's when.
     */
    val mTitles: ArrayList<String> = arrayListOf("订货单", "物料下单/引流礼包商品")
    /**
     * Holds the pages in tab order. setData fills it, the pager adapter is given it, and
     * onHiddenChanged walks it. It stays empty until a token exists.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Runs only when the fragment becomes visible. The type checks are needed because the list
     * holds plain Fragment. Before login the list is empty, so only the bar colour changes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setBarColor(R.color.white)
            for (fragment in mFragments) {
                if (fragment is BShoppingCartFragment) {
                    fragment.refresh(false)
                }
                if (fragment is ShoppingCartFragment) {
                    fragment.refresh(false)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_b_shopping_cart_title
    }

    override fun initUI() {
        // Registering here lets onReLoginEvent and onLoginEvent receive events posted after the
        // view is set up.
        EventBus.getDefault().register(this)
        setBarColor(R.color.white)
        tv_title.text = "购物车"
        // INVISIBLE hides the back button but keeps its space in the toolbar, which GONE would
        // not.
        iv_back.visibility = View.INVISIBLE
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        // TextUtils.isEmpty is true for both null and "". In that case the pager is left without
        // an adapter.
        if (TextUtils.isEmpty(AccountManager.getInstance().account.token)) {
            lin_login.visibility = View.VISIBLE
            return
        }
        setData()
    }

    private fun setData() {
        // A later login builds the pages again, so the old ones are dropped first.
        mFragments.clear()
        for (i in 0 until mTitles.size) {
            when (i) {
                0 -> {
                    mFragments.add(BShoppingCartFragment.getInstance())
                }
                1 -> {
                    mFragments.add(ShoppingCartFragment.getInstance(false))
                }
            }
        }


        val adapter =
            MyPagerAdapter(childFragmentManager, mTitles, mFragments)
        vp.adapter = adapter
        // With two titles the limit is 2, so both pages stay alive and are not recreated when the
        // user switches tabs.
        vp.offscreenPageLimit = adapter.count
        // The indicator is built after the pager has its adapter, so bind attaches to the pager as
        // it now stands.
        initMagicIndicator()

    }

    override fun initListener() {
        btn_login.setOnClickListener(this)
    }

    override fun createP(): BasePresenter<*>? {
        return null
    }


    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(mActivity)
        // Adjust mode shares the strip's width evenly between the two tabs.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = ScaleBoldTitleView(context)
                pagerTitleView.text = mTitles.get(index)
                pagerTitleView.textSize = 16f
                pagerTitleView.normalColor = ContextCompat.getColor(
                    context, R.color.c_333
                )
                pagerTitleView.selectedColor = ContextCompat.getColor(
                    context,
                    R.color.c_fe6693
                )
                // A tap on a tab moves the pager. ViewPagerHelper.bind carries swipes back to the
                // tab strip.
                pagerTitleView.setOnClickListener { vp.currentItem = index }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_MATCH_EDGE makes the underline span the full width of its title view.
                indicator.mode =
                    LinePagerIndicator.MODE_MATCH_EDGE
                // The 2dp line height and the 3dp corner radius are converted to pixels for the
                // current screen density.
                indicator.lineHeight =
                    UIUtil.dip2px(
                        context,
                        2.0
                    )
                        .toFloat()
                indicator.roundRadius =
                    UIUtil.dip2px(
                        context,
                        3.0
                    )
                        .toFloat()
                // The line's start edge accelerates and its end edge decelerates, so the line
                // stretches while it moves between tabs.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(
                    ContextCompat.getColor(
                        context, R.color.c_fe6693
                    )
                )
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, vp)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLoginEvent(event: ReLoginEvent) {
        // Only these three codes show the login panel. Any other code is ignored, and pages that
        // are already built stay in place.
        if (event.code == 10011 || event.code == 10012 || event.code == 10013) {
            lin_login.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Any other message is ignored. setData clears the pages, rebuilds them and sets a new
        // adapter, so this is safe to run after an earlier build.
        if (event.message == "login_success") {
            lin_login.visibility = View.GONE
            setData()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // When v is null, or has any other id, nothing happens.
            R.id.btn_login -> LoginActivity.start(activity)
        }
    }
}
