/*
 * Shows an ordering screen that asks the presenter for goods classes and labels, then builds one
 * fragment page per class in a ViewPager with a MagicIndicator tab strip above it and a horizontal
 * label filter list. getData sends the lazily created request bean to the presenter, and
 * getListsSuccess rebuilds all pages from the result. mTitles and mFragments are filled first
 * because the navigator adapter reads them. Tapping a label pushes its id into every page fragment
 * and reloads only the pages that have finished loading and are visible.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.order.adapter.MineOrderGoodsTitlesAdapter
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsBean
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsRequestBean
import com.talvonia.uuquan.module.order.fragment.MineOrderGoodsFragment
import com.talvonia.uuquan.module.order.presenter.MineOrderGoodsPresenter
import com.talvonia.uuquan.module.order.view.IMineOrderGoodsView

import com.talvonia.uuquan.utils.UIHelper

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import androidx.core.content.ContextCompat

class MineOrderGoodsActivity : BaseActivity<MineOrderGoodsPresenter>(),
    IMineOrderGoodsView.IMineOrderGoodsConView {

    /**
     * Parallel with mFragments: the title at index i labels the fragment at index i, and the
     * navigator reads its size and entries.
     */
    val mTitles = ArrayList<String>()
    val mFragments = ArrayList<Fragment>()
    /**
     * Created on first use in getData, and the same instance is then reused for later requests.
     */
    private val requestBean: MineOrderGoodsRequestBean by lazy {
        MineOrderGoodsRequestBean();
    }

    companion object {
        /**
         * Lets Java callers write MineOrderGoodsActivity.start(context) without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MineOrderGoodsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_mine_order_goods
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "我要订货"
    }

    override fun getData() {
        // If the presenter is null, the safe call skips the request and the screen stays empty.
        p?.getLists(this, true, requestBean)
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun createP(): MineOrderGoodsPresenter {
        return MineOrderGoodsPresenter()
    }

    /**
     * Failure leaves any pages already built unchanged.
     */
    override fun getListsFail() {

    }

    override fun getListsSuccess(bean: MineOrderGoodsBean) {
        // Clearing first stops a repeated success callback from appending duplicate tabs and
        // pages.
        mTitles.clear()
        mFragments.clear()
        bean.cerclass.forEachIndexed { index, data ->
            mTitles.add(data.title)
            // Only the first page receives the fetched bean along with its class id. The other
            // pages get only their class id.
            val fragment: MineOrderGoodsFragment = if (index == 0) {
                MineOrderGoodsFragment.getInstance(data.class_id, bean)

            } else {
                MineOrderGoodsFragment.getInstance(data.class_id)
            }
            mFragments.add(fragment)
        }
        // Must run after the loop, because getCount returns mTitles.size. Calling it earlier would
        // build an empty tab strip.
        initMagicIndicator()
        bean.apply {
            val adapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
            findViewById<ViewPager>(R.id.vp).adapter = adapter
            // The limit equals the page count, so every page stays alive. For example, 4 classes
            // give a limit of 4, and the label click loop can then reach all 4 fragments.
            findViewById<ViewPager>(R.id.vp).offscreenPageLimit = adapter.count
            // A null label list skips the filter row entirely.
            label?.apply {
                // "All" entry is prepended and selected by default
                val bean = MineOrderGoodsBean.LabelBean()
                bean.title = "全部"
                bean.id = ""
                add(0, bean)
                // After the prepend, index 0 is the new entry. Labels [A, B] become [new, A, B]
                // with select set to true, false, false.
                forEachIndexed { index, data ->
                    data.select = index == 0
                }
                findViewById<RecyclerView>(R.id.rv).layoutManager =
                    LinearLayoutManager(this@MineOrderGoodsActivity, RecyclerView.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
                val adapter = MineOrderGoodsTitlesAdapter(this)
                adapter.addChildClickViewIds(R.id.tv)
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    val bean = adapter.data[position] as MineOrderGoodsBean.LabelBean
                    mFragments.forEach {
                        (it as MineOrderGoodsFragment).label_id = bean.id
                        // Pages that are not loaded or not visible keep the new label_id but are
                        // not reloaded now.
                        if (it.isLoadOver && it.isVisible) {
                            it.page = 1;
                            it.refresh(true);
                        }
                    }
                    // This iterates the label list, which is the apply receiver, so exactly one
                    // label ends up selected.
                    forEach {
                        it.select = false
                    }
                    bean.select = true
                    adapter.notifyDataSetChanged()
                }
                findViewById<RecyclerView>(R.id.rv).adapter = adapter
            }
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.35f
        // With adjust mode off, tabs keep their own width and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.isAdjustMode = false

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.setPadding(UIHelper.dip2px(20f), 0, UIHelper.dip2px(20f), 0)
                simplePagerTitleView.text = mTitles[index];
                simplePagerTitleView.textSize = 14f;
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.c_666)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.white)
                simplePagerTitleView.setOnClickListener {
                    // ViewPagerHelper.bind below feeds the page change back to the strip, which
                    // moves the highlight.
                    findViewById<ViewPager>(R.id.vp).currentItem = index;
                }
                return simplePagerTitleView;
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_NORMAL
                // A 35dp line with half that as its radius draws a pill behind the title, and the
                // selected text turns white on that colour.
                val dip2px: Float = UIHelper.dip2px(35f).toFloat()
                indicator.lineHeight = dip2px
                indicator.roundRadius = dip2px / 2
                indicator.setColors(ContextCompat.getColor(this@MineOrderGoodsActivity, R.color.c_fe6693))
                return indicator;
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).setNavigator(commonNavigator);
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<ViewPager>(R.id.vp));
    }

    /**
     * These cart callbacks come from the view interface and do nothing on this screen.
     */
    override fun getCartAddSuccess(bean: BaseBean?) {

    }

    override fun getCartAddFail() {

    }


}
