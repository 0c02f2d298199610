/*
 * Shows a store's members split into tabs by level, with a horizontal row of sort options and a
 * search box that feed every tab. getData asks the presenter for the member list, and
 * getUserCListSuccess builds one UserCListFragment per level, binds them to the ViewPager and the
 * MagicIndicator tab strip, and fills the sort row. A sort click or a search action pushes its
 * value into every fragment and resets each to page 1. A search made before the first success
 * finds no fragments and changes nothing.
 */
package com.talvonia.uuquan.module.store.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.store.adapter.UserCListAdapter
import com.talvonia.uuquan.module.store.entity.UserCListBean
import com.talvonia.uuquan.module.store.entity.UserCListRequestBean
import com.talvonia.uuquan.module.store.fragment.UserCListFragment
import com.talvonia.uuquan.module.store.presenter.UserCListPresenter
import com.talvonia.uuquan.module.store.view.IUserCListView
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

class UserCListActivity : BaseActivity<UserCListPresenter>(), IUserCListView.IUserCListConView, TextView.OnEditorActionListener {

    override fun initData() {

    }

    override fun getUserCListFail() {

    }

    override fun getStoreToLinkFail() {

    }

    override fun getStoreToLinkSuccess(bean: BaseBean) {

    }

    override fun initLayout() = R.layout.activity_user_c_list

    override fun initUI() {
                val view = findViewById<TextView>(R.id.tv_title)
                view.setText("店铺会员")
    }

    /**
     * Created on first use and then reused, so every getData call passes the same request object.
     */
    private val requestBean by lazy { UserCListRequestBean() }

    override fun getData() {
                p.getUserCList(this,true, requestBean)
    }

    override fun initListener() {
                val view = findViewById<EditText>(R.id.et_search)
                // The keyboard's search key reaches onEditorAction below, which filters every tab
                // by the typed name.
                view.setOnEditorActionListener(this)
    }

    override fun createP() = UserCListPresenter()

    /**
     * Parallel lists: index i holds the title and fragment of the i-th level, and both the pager
     * adapter and the tab strip read them by that index.
     */
    val mTitles = ArrayList<String>()
    val mFragments = ArrayList<Fragment>()

    override fun getUserCListSuccess(bean: UserCListBean) {
        // Cleared first so a repeated success call rebuilds the tabs instead of appending
        // duplicates; levels must be non-null or the next step throws.
        mTitles.clear()
        mFragments.clear()
        //Tab
        bean.levels!!.forEachIndexed { index, levelsBean ->
            mTitles.add(levelsBean.title)
            // only the first tab receives the already loaded data
            val fragment = if (index == 0) {
                // With three levels, fragment 0 is built with the key and the fetched bean, while
                // fragments 1 and 2 get only their key.
                UserCListFragment.getInstance(levelsBean.key, bean)
            } else {
                UserCListFragment.getInstance(levelsBean.key)
            }
            mFragments.add(fragment)
        }
        //ViewPager
        initMagicIndicator()
        val adapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
                val pager = findViewById<ViewPager>(R.id.vp)
            pager.setAdapter(adapter)
                val pager1 = findViewById<ViewPager>(R.id.vp)
            // The limit equals the page count, so the pager keeps every fragment alive while
            // swiping and each keeps the orderby, username and page values written by the loops
            // below.
            pager1.setOffscreenPageLimit(adapter.count)
        //排序
        val orderby = bean.orderby
        // The row is built only when orderby is non-null; inside apply, this is the orderby list,
        // so the bare forEach further down walks the options, and the context must be named as
        // this@UserCListActivity.
        orderby?.apply {
            // The first option starts selected; with three options the flags become true, false,
            // false.
            forEachIndexed { index, orderbyBean ->
                orderbyBean.isSelect = index == 0
            }
                val view = findViewById<RecyclerView>(R.id.rv)
            view.setLayoutManager(LinearLayoutManager(this@UserCListActivity, RecyclerView.HORIZONTAL, false))
                findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
            val adapter = UserCListAdapter(this)
            // Only taps on the child view R.id.tv reach the listener below.
            adapter.addChildClickViewIds(R.id.tv)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as UserCListBean.OrderbyBean
                // Every tab stores the new order key and goes back to page 1, but only the visible
                // tab that has finished loading reloads at once.
                mFragments.forEach { fragment ->
                    val fragment1 = (fragment as UserCListFragment)
                    // The option's key must be non-null, or this assignment throws.
                    fragment1.orderby = item.getKey()!!
                    fragment1.page = 1
                    if (fragment1.isLoadOver && fragment1.isVisible) {
                        fragment1.refresh(true)
                    }
                }
                // Clearing every option before marking the tapped one, then redrawing the whole
                // list, leaves exactly one option highlighted.
                forEach {
                    it.isSelect = false
                }
                item.isSelect = true
                adapter.notifyDataSetChanged()
            }
                val view1 = findViewById<RecyclerView>(R.id.rv)
            view1.setAdapter(adapter)
        }
    }

    /**
     * Reads mTitles through getCount and getTitleView, so it must run after the titles are filled.
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.textSize = 14.0f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.c_666)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.white)
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                                val pager = findViewById<ViewPager>(R.id.vp)
                            // Each title captures its own index, so tapping the third title shows
                            // page 2.
                            pager.setCurrentItem(index)
                    }
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_NORMAL
                // The 35dp height is converted to pixels, and a radius of half that height gives
                // the line fully rounded ends.
                val lineHeight = UIHelper.dip2px(35.0f).toFloat()
                indicator.lineHeight = lineHeight
                indicator.roundRadius = lineHeight / 2
                indicator.setColors(ContextCompat.getColor(this@UserCListActivity, R.color.c_fe6693))
                return indicator
            }
        }
                val indicator = findViewById<MagicIndicator>(R.id.magic_indicator)
            indicator.setNavigator(commonNavigator)
        // Binding makes page swipes move the indicator; taps on titles are handled by the listener
        // above.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<ViewPager>(R.id.vp))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, UserCListActivity::class.java)
            // Starts the screen with no extras, so the first request always uses a fresh request
            // object.
            context.startActivity(intent)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed; any other action returns false so the default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = findViewById<EditText>(R.id.et_search).getText().toString()
                    // Leading and trailing spaces are dropped, so "  ann " filters by "ann".
                    val trim = text.trim().toString()
                // Same rule as the order click: every tab stores the trimmed name and page 1, and
                // only the visible tab that has finished loading reloads at once.
                mFragments.forEach { fragment ->
                    val fragment1 = (fragment as UserCListFragment)
                    fragment1.username = trim
                    fragment1.page = 1
                    if (fragment1.isLoadOver && fragment1.isVisible) {
                        fragment1.refresh(true)
                    }
                }


                return true
        }
        return false
    }
}
