/*
 * Shows a club screen built from a block list handed over as JSON, plus data about the current
 * user fetched through the presenter. start() serializes the list into the "json" extra, and
 * getIntentData() decodes it back into blockList. initData() reads blockList, so the grid appears
 * only if getIntentData() has already set it. initData() also builds two MyEarnFragment pages in a
 * ViewPager, with a tab strip bound to it, and fills a four-column grid whose item clicks are
 * routed through SecondPageListener. getData() asks the presenter for the user, and
 * getTocuserSuccess() fills the header, the level progress bar and the tip text.
 */
package com.talvonia.uuquan.module.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.earn.fragment.MyEarnFragment
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.mine.adapter.MineManagerClubItemAdapter
import com.talvonia.uuquan.module.mine.entity.TocuserBean
import com.talvonia.uuquan.module.mine.presenter.ManagerClubPresenter
import com.talvonia.uuquan.module.mine.view.IManagerClubView
import com.talvonia.uuquan.utils.ColorStringBuilder
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.widget.ScaleBoldTitleView
import com.talvonia.uuquan.widget.decoration.GridItemDecoration
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

class ManagerClubActivity : BaseActivity<ManagerClubPresenter>(),
    IManagerClubView.IManagerClubConView {
    /**
     * Stays null when the extra is missing or holds the JSON literal null, and initData() then
     * skips the grid.
     */
    private var blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>? = null
    override fun getIntentData(intent: Intent?) {
        intent?.run {
            val json = getStringExtra("json")
            // The anonymous TypeToken keeps the element type, which the JVM erases from List.
            // Without it Gson would return generic map objects instead of BlockListBean items.
            blockList = Gson().fromJson<List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>>(
                json, object :
                    TypeToken<List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>>() {}.type
            )
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_manager_club
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "店长俱乐部"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
        Glide.with(this)
            .load("https://cdn.example/image/my/cStore/clue_top.png")
            .into(findViewById<ImageView>(R.id.iv_bg))
    }

    private val mFragments = ArrayList<Fragment>()
    /**
     * The length of this array sets the number of pages, the pager adapter's count and the
     * navigator's tab count, so these stay in step.
     */
    private val mTitles = arrayOf("成功邀请", "未下单好友")
    override fun initData() {
        mFragments.clear()
        // Each title gets a fragment built from its position, so the first tab receives 0 and the
        // second receives 1.
        var i = 0
        for (tab in mTitles) {
            val emptyFragment = MyEarnFragment.getInstance(i++)
            mFragments.add(emptyFragment)
        }
        initMagicIndicator()
        val adapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
        findViewById<ViewPager>(R.id.vp).adapter = adapter
        // With two pages this limit is 2, so both fragments are kept alive instead of being
        // recreated on swipe.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = adapter.count//预加载

        // Returns before any grid setup, leaving the RecyclerView without an adapter when there is
        // no block list.
        blockList ?: return
        val adapterItem = MineManagerClubItemAdapter(blockList!!.toMutableList())
        // Reads the adapter's own data at click time, so the position indexes the list the adapter
        // currently holds.
        adapterItem.setOnItemClickListener { _, _, position ->
            SecondPageListener(this, adapterItem.data[position].go_interface).onClick(null)
        }
        findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(this, 4)
        // Only horizontal spacing of 10dp is set. The divider colour is transparent, so it shows
        // as a gap rather than a line.
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            GridItemDecoration.Builder(this)
                .setHorizontalSpan(UIHelper.dip2px(10f))
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build()
        )
        findViewById<RecyclerView>(R.id.rv).adapter =adapterItem

    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs across the full width in equal parts instead of letting
        // them scroll.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView: ScaleBoldTitleView = ScaleBoldTitleView(context)
                titleView.setText(mTitles[index])
                titleView.setTextSize(15f)
                titleView.normalColor = ContextCompat.getColor(context, R.color.c_666)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.c_333)
                // Tapping a tab moves the pager to that tab's index, and ViewPagerHelper then
                // moves the indicator with it.
                titleView.setOnClickListener { findViewById<ViewPager>(R.id.vp).setCurrentItem(index) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_NORMAL
                // The underline is 2dp thick with 3dp rounded ends. It accelerates at the start of
                // a swipe and decelerates at the end.
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.c_fe6693))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator_club).navigator = commonNavigator
        // The binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // tab highlight follows swipes.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator_club), findViewById(R.id.vp))
    }

    override fun getData() {
        p.getTocuser(this, true)
    }

    override fun createP(): ManagerClubPresenter {
        return ManagerClubPresenter()
    }

    /**
     * Each section is filled only when its part of the response is non-null, so a partial response
     * updates only the matching views.
     */
    override fun getTocuserSuccess(tocuserBean: TocuserBean?) {
        tocuserBean?.cuser_info?.let {
            Glide.with(this).load(it.avatar)
                .apply(RequestOptions().circleCrop().placeholder(R.drawable.shape_head_icon))
                .into(findViewById<ImageView>(R.id.iv_head_portrait))
            findViewById<TextView>(R.id.tv_name).text = it.username
        }
        tocuserBean?.cuser_shop?.let {
            findViewById<TextView>(R.id.tv_level_title).text = it.level_title
            findViewById<TextView>(R.id.tv_shop_manager).text = it.title
            // The bar spans the screen width minus 20dp of margin.
            var fl_width = UIHelper.getDisplayWidth() - UIHelper.dip2px(20f)
            // Progress is (level+1)/(level_max+1). For example, a 1000px track with level 2 and
            // level_max 4 gives 1000*3/5 = 600px. Level 0 still shows one step, and level equal to
            // level_max fills the track.
            var fl_pro_width = fl_width * ((it.level.toFloat() + 1) / (it.level_max.toFloat()+1))
            findViewById<View>(R.id.v_fg).layoutParams.width=fl_pro_width.toInt()
            // Builds one styled string: the subtitle in grey followed by the level-up text in
            // pink.
            val builder = ColorStringBuilder()
            builder.append(it.subtitle, ContextCompat.getColor(this, R.color.c_666))
            builder.append(it.level_up, ContextCompat.getColor(this, R.color.c_fb326d))
            findViewById<TextView>(R.id.tv_tip).text=builder.toSpannable()
        }
    }

    override fun getTocuserFailed() {
    }

    override fun initListener() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context, blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>?) {
            context.startActivity(Intent(context, ManagerClubActivity::class.java).apply {
                // Writes the list to the "json" key that getIntentData() reads. A null list is
                // written as null and decodes back to null.
                putExtra("json", GsonBuilder().create().toJson(blockList))
            })
        }
    }


}
