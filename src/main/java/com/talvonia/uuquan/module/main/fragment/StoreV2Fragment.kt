/*
 * Shows a tabbed goods screen. The presenter loads goods data; on success each entry of
 * widget_list becomes one pager page (a GoodsTypeV2Fragment built from its go_url) and one
 * indicator title showing widget_desc and go_title. On failure the app bar and pager are hidden
 * and a retry panel is shown, and tapping iv_empty or tv_message reloads. initIndex then selects
 * the page whose go_url equals the stored id. The status bar is made transparent on first show and
 * again whenever the fragment is unhidden.
 */
package com.talvonia.uuquan.module.main.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.main.entity.HomeGoodsBean
import com.talvonia.uuquan.module.main.presenter.StoreV2Presenter
import com.talvonia.uuquan.module.main.view.IStoreV2View
import com.talvonia.uuquan.utils.UIHelper
import kotlinx.android.synthetic.main.fragment_store_v2.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * id holds the go_url of the page to open; it is kept so the first successful load can select that
 * page.
 */
class StoreV2Fragment(private var id : String? = null) : BaseFragment<StoreV2Presenter>(),
    IStoreV2View.IStoreV2ConView, View.OnClickListener {

    /**
     * mTitles and mFragments are parallel lists in widget_list order, cleared and refilled on each
     * success so a reload replaces the pages instead of appending to them.
     */
    private val mTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    /**
     * Latest successful response, read by initIndex; while it is null, initIndex falls back to
     * page 0.
     */
    private var homeGoodsBean : HomeGoodsBean? = null
    override fun getLayoutId(): Int = R.layout.fragment_store_v2

    override fun initUI() {
        tv_title.text = "精选商品"
        tv_title.setTextColor(Color.WHITE)
        iv_back.visibility = View.INVISIBLE

        // The status bar is transparent and content draws under it, so the toolbar is pushed down
        // by the status bar height.
        var p = toolbar.layoutParams as LinearLayout.LayoutParams
        p.topMargin = ImmersionBar.getStatusBarHeight(this)
    }

    override fun initImmersionBar() {
        setTransparent()
    }

    override fun createP(): StoreV2Presenter = StoreV2Presenter()

    override fun initData() {
        // The initial load passes false, while both retry taps below pass true.
        p?.getHomeGoods(mActivity,false)
    }

    override fun initListener() {
        iv_empty.setOnClickListener(this)
        tv_message.setOnClickListener(this)
    }

    /**
     * Both retry views trigger the same reload.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_empty -> {
                p.getHomeGoods(mActivity,true)
            }

            R.id.tv_message -> {
                p.getHomeGoods(mActivity,true)
            }
        }
    }

    override fun getHomeGoodsSuccess(bean: HomeGoodsBean) {
        this.homeGoodsBean = bean
        app_bar.visibility = View.VISIBLE
        vp.visibility = View.VISIBLE
        lin_load_fail.visibility = View.GONE
        mTitles.clear()
        mFragments.clear()
        // Each widget yields one title and one page, so an empty widget_list leaves the pager and
        // indicator with zero pages.
        for (item in bean.widget_list) {
            mTitles.add(item.widget_desc)
            mFragments.add(GoodsTypeV2Fragment.getInstance(item.go_url))
        }

        val mAdapter: MyPagerAdapter =
            MyPagerAdapter(childFragmentManager, mTitles.toTypedArray(), mFragments)
        vp.adapter = mAdapter
        // A limit equal to the page count keeps every page alive. For example, 5 widgets give a
        // limit of 5, so switching tabs does not recreate pages.
        vp.offscreenPageLimit = mAdapter.count

        initMagicIndicator(bean)
        // This runs after the adapter is set and the indicator is bound, so the selection lands on
        // a populated pager and the titles follow it.
        initIndex(id)

    }


    /**
     * Failure leaves mTitles, mFragments and homeGoodsBean as they were; only visibility changes.
     */
    override fun getHomeGoodsFail() {
        app_bar.visibility = View.GONE
        vp.visibility = View.GONE
        lin_load_fail.visibility = View.VISIBLE
    }
    private fun initMagicIndicator(bean: HomeGoodsBean) {
        val commonNavigator = CommonNavigator(mActivity)
        // With adjust mode off, titles keep their own width and scroll rather than being stretched
        // to fill the bar.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return bean.widget_list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // load custom layout
                commonPagerTitleView.setContentView(R.layout.layout_store_v2_title)

                val titleTv = commonPagerTitleView.findViewById<TextView>(R.id.tv_widget_desc)
                titleTv.text = bean.widget_list[index].widget_desc


                commonPagerTitleView.findViewById<TextView>(R.id.tv_go_title).text =
                    bean.widget_list[index].go_title
                // Selection turns both text views c_ff2d50 and deselection turns them back to
                // c_333. onLeave and onEnter are empty, so colors switch at once rather than
                // fading during a swipe.
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            commonPagerTitleView.findViewById<TextView>(R.id.tv_widget_desc)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.c_ff2d50
                                    )
                                )
                            commonPagerTitleView.findViewById<TextView>(R.id.tv_go_title)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.c_ff2d50
                                    )
                                )
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            commonPagerTitleView.findViewById<TextView>(R.id.tv_widget_desc)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.c_333
                                    )
                                )
                            commonPagerTitleView.findViewById<TextView>(R.id.tv_go_title)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.c_333
                                    )
                                )
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {

                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {

                        }
                    }
                // Tapping a title moves the pager to that index, and the indicator follows through
                // the ViewPagerHelper binding.
                commonPagerTitleView.setOnClickListener {
                    vp.currentItem = index

                }
                return commonPagerTitleView
            }

            // Returning no indicator means there is no underline; only the text color marks the
            // selected tab.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        magic_indicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        // Dividers appear only between titles, not at the ends, with 10dp of padding converted to
        // pixels.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIHelper.dip2px(10F)
        titleContainer.dividerDrawable =
            ContextCompat.getDrawable(mActivity, R.drawable.simple_splitter)


        // Forwards the pager's scroll and selection events to the indicator so the title colors
        // track swipes.
        ViewPagerHelper.bind(magic_indicator, vp)
    }
    /**
     * Stores id, then scans widget_list for the entry whose go_url equals it. The loop does not
     * stop early, so the last match wins; with no match or no data it picks page 0. For example,
     * if id equals the go_url of item 2, the pager shows page 2.
     */
    fun initIndex(id: String?){
        this.id = id
        var index = 0
        homeGoodsBean?.let {
            it.widget_list?.forEachIndexed { i, importantPhotosBean ->
                if (importantPhotosBean.go_url == id){
                    index =i
                }

            }
        }
        vp?.setCurrentItem(index)
    }
    /**
     * Reapplies the transparent status bar each time the fragment is shown again after being
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            setTransparent()
        }
    }
}
