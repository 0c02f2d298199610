/*
 * Shows a dealer's orders in swipeable tabs, one tab per order status. getData asks the presenter
 * for the order list using a default request bean. On success, a leading "全部" status with an empty
 * id is added, and the titles and ids are read out. One DealerOrderFragment is built per id, and
 * the indicator and ViewPager are wired to those lists. The filter button opens FiltrateDialog
 * with the same lists and a callback that passes the chosen request bean to the fragment at the
 * chosen index.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.order.entity.DealerOrderRequestBean
import com.talvonia.uuquan.module.order.entity.OrderListBean
import com.talvonia.uuquan.module.order.fragment.DealerOrderFragment
import com.talvonia.uuquan.module.order.presenter.DealerOrderPresenter
import com.talvonia.uuquan.module.order.view.IDealerOrderView
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.BoldTitleView
import com.talvonia.uuquan.widget.dialog.FiltrateDialog

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class DealerOrderActivity : BaseActivity<DealerOrderPresenter>(),
    IDealerOrderView.IDealerOrderConView, View.OnClickListener {

    /**
     * mTitles and mStatus run in parallel: index i holds the title and id of the same status,
     * which is also page i in mFragments. Both stay empty until getOrderListSuccess runs.
     */
    private var mTitles: List<String> = emptyList()
    private var mStatus: List<String> = emptyList()
    /**
     * Rebuilt from scratch on each successful load, in the same order as mStatus.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Created lazily on first use and passed unchanged to the initial list request.
     */
    private val requestBean by lazy { DealerOrderRequestBean() }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "订单管理"
    }

    override fun getData() {
        p?.getOrderList(this, true, requestBean)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_filtrate).setOnClickListener(this)
    }

    override fun createP(): DealerOrderPresenter {
        return DealerOrderPresenter()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_filtrate) {
            // getOrderList() returns a new callback on each click. The dialog gets whatever lists
            // are current, so a click before the first success hands it two empty lists.
            val dialog = FiltrateDialog(mTitles, mStatus, getOrderList())
            dialog.show(supportFragmentManager, "FiltrateDialog")
        }
    }

    // Applies the chosen filter to the fragment of the selected tab and switches to it
    private fun getOrderList(): (Int, DealerOrderRequestBean) -> Unit = { i, rq ->
        val fragment = mFragments[i] as DealerOrderFragment
        if (fragment.isLoadOver && fragment.isInit) {
            // The fragment has already loaded and been set up, so it gets the new filter and then
            // refresh(true) reloads it straight away.
            fragment.setDealerOrderRequestBean(rq)
            fragment.refresh(true)
        } else {
            // The fragment is not ready yet, so the bean is only stored and no refresh is started
            // here. The cast above holds because every page is built as a DealerOrderFragment.
            fragment.setDealerOrderRequestBean(rq)
        }
        findViewById<ViewPager>(R.id.vp).currentItem = i
    }

    override fun getOrderListSuccess(bean: OrderListBean) {
        val statusBean = OrderListBean.StatusBean()
        statusBean.title = "全部"
        statusBean.id = ""
        // This mutates the bean's own list and shifts every server status up one index. For
        // example, server statuses [A, B] become [全部, A, B], giving three tabs with ids "", A and
        // B.
        bean.status.add(0, statusBean)
        mTitles = bean.status.map { it.title }
        mStatus = bean.status.map { it.id }
        // Clearing first keeps a repeated success from appending a second set of fragments.
        mFragments.clear()
        for (s in mStatus) {
            val instance = DealerOrderFragment.getInstance(s)
            mFragments.add(instance)
        }
        // The navigator's count and titles read mTitles at call time, so they must be filled
        // before this runs.
        initMagicIndicator()
        val adapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
        findViewById<ViewPager>(R.id.vp).adapter = adapter
        // Setting the limit to the full page count keeps every fragment alive while switching
        // tabs. For example, four server statuses give five pages and a limit of 5.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = adapter.count
    }

    private fun initMagicIndicator() {
        val navigator = CommonNavigator(this)
        // With adjust mode off, titles keep their fixed 75dp width and the bar scrolls instead of
        // stretching tabs to fill it.
        navigator.setAdjustMode(false)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = BoldTitleView(context)
                titleView.width = UIHelper.dip2px(75f)
                titleView.text = mTitles[index]
                titleView.textSize = 14f
                titleView.normalColor = ContextCompat.getColor(context, R.color.c_666)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.c_fe6693)
                titleView.setOnClickListener {
                    // A tap on a title only moves the pager. The bind call below keeps the
                    // indicator in step.
                    findViewById<ViewPager>(R.id.vp).currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_MATCH_EDGE makes the underline span the whole title view.
                indicator.mode = LinePagerIndicator.MODE_MATCH_EDGE
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.c_fe6693))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(findViewById(R.id.magic_indicator), findViewById(R.id.vp))
    }

    override fun getOrderCancelFail() {
    }

    override fun getOrderCancelSuccess(bean: BaseBean) {
    }

    override fun getOrderListFail() {
    }

    override fun initData() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_dealer_order
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Opens the screen without extras; everything it shows comes from the presenter.
            context.startActivity(Intent(context, DealerOrderActivity::class.java))
        }
    }

}
