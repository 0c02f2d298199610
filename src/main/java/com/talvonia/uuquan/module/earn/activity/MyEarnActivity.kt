/*
 * Shows the user's earnings screen: a toolbar title, commission, total income and withdrawn
 * amounts, a withdraw button, and a two-page pager of MyEarnFragment instances switched by a tab
 * strip. The presenter loads the earnings through getData and reports back through
 * getMyEarningsSuccess, which stores the bean and fills the text views. The withdraw button's
 * click reads that stored bean, so it does nothing until a successful load has happened. The list
 * callbacks in IMyEarnView are implemented here with empty bodies.
 */
package com.talvonia.uuquan.module.earn.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.ShowHtml5Activity
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.earn.entity.EarningsListBean
import com.talvonia.uuquan.module.earn.entity.MyEarningsBean
import com.talvonia.uuquan.module.earn.entity.SignUrlBean
import com.talvonia.uuquan.module.earn.fragment.MyEarnFragment
import com.talvonia.uuquan.module.earn.presenter.MyEarnPresenter
import com.talvonia.uuquan.module.earn.view.IMyEarnView
import com.talvonia.uuquan.module.mine.activity.WithdrawActivity
import com.talvonia.uuquan.widget.ScaleBoldTitleView
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.activity_my_earn.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 *    desc   : 我的收益
 */
class MyEarnActivity : BaseActivity<MyEarnPresenter>(),IMyEarnView.IMyEarnConView{

    /**
     * Last earnings result from the presenter; it stays null until the first successful load or if
     * the presenter returns null, and the withdraw click checks it.
     */
    private var myEarningsBean: MyEarningsBean? = null
    /**
     * Tab titles; their order gives each page index, passed both to MyEarnFragment.getInstance and
     * to the tab click handler.
     */
    val mTitles = arrayOf("成功邀请", "未下单好友")
    private val mFragments = ArrayList<Fragment>()

    override fun initLayout(): Int {
        return R.layout.activity_my_earn
    }

    override fun initUI() {
        tv_title.text = "我的收益"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        // Cleared first so a repeated initData call builds exactly one fragment per title instead
        // of adding duplicates.
        mFragments.clear()
        for (i in mTitles.indices) {
            val bean = MyEarnFragment.getInstance(i)
            mFragments.add(bean)
        }
        initMagicIndicator()
        val adapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
        vp!!.adapter = adapter
        // Set to the adapter's page count so every page is kept loaded instead of being destroyed
        // and recreated when swiped off screen.
        vp!!.offscreenPageLimit = adapter.count
    }

    override fun getData() {
        p.getMyEarnings(this, true)
    }

    override fun initListener() {
        //提现
        tv_withdraw.setOnClickListener(object : View.OnClickListener{
            // The return statements exit only this onClick, so the withdraw screen opens only when
            // card_status is neither "0" nor "1". A null card_status also falls through to
            // withdraw.
            override fun onClick(v: View?) {
                /** 0:跳转绑卡界面
                 *  1:获取电子签名地址并打开
                 *  其他:跳转提现界面
                 * */
                myEarningsBean?.let { bean ->
                    when(bean.cuser_info?.card_status){
                        "0"->{ //跳转绑卡界面
                            BindBankActivity.start(this@MyEarnActivity)
                            return
                        }
                        "1"->{
                            p.getSignUrl(this@MyEarnActivity,true)
                            return
                        }
                    }
                    //跳转提现界面
                    WithdrawActivity.start(this@MyEarnActivity)
                }
            }

        })
    }

    override fun createP(): MyEarnPresenter {
        return MyEarnPresenter()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two tabs across the full width rather than letting them scroll.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleBoldTitleView(context)
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.c_666)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.c_333)
                // Tapping a tab moves the pager to that index; the reverse direction, pager to
                // indicator, comes from the bind call below.
                simplePagerTitleView.setOnClickListener { vp!!.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_NORMAL
                // Line height and corner radius are given in dp and converted to pixels for this
                // screen's density.
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                // The accelerating start and decelerating end make the underline stretch and then
                // settle as it moves between tabs.
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.c_fe6693))
                return linePagerIndicator
            }

        }
        magic_indicator!!.navigator = commonNavigator
        // Links pager scroll and page changes to the indicator so the underline follows swipes.
        ViewPagerHelper.bind(magic_indicator,vp)
    }

    override fun getMyEarningsSuccess(bean: MyEarningsBean?) {
        // Stored even when null, which clears the earlier result and leaves the withdraw click
        // inert.
        myEarningsBean = bean
        bean?.cuser_info?.let {
            tv_money.text = it.commission
            tv_total_earnings.text = it.promotion_income
            tv_already_withdraw.text = it.withdrawal
            // Statuses "0" and "1" get the same label even though a click handles them
            // differently. "2" gets its own label, and any other value leaves the previous text
            // unchanged.
            it.card_status?.let { status ->
                when(status){
                    "0" ->{
                        tv_withdraw.text = "提现绑卡"
                    }
                    "1"->{
                        tv_withdraw.text = "提现绑卡"
                    }
                    "2"->{
                        tv_withdraw.text = "提现"
                    }
                    else ->{}
                }
            }
        }
    }

    override fun getSignUrlSuccess(bean: SignUrlBean) {
        // Opens the returned URL in the HTML5 screen with an empty title.
        ShowHtml5Activity.start(this,"", bean.url)
    }

    /**
     * The list callbacks have empty bodies here; the lists themselves are presumably shown inside
     * MyEarnFragment.
     */
    override fun getEarningsListSuccess(bean: EarningsListBean) {}

    override fun getEarningsListFail() { }

    override fun getEarningsNoListSuccess(bean: EarningsListBean) {}

    override fun getEarningsNoListFail() { }

    /**
     * Load failures leave the screen as it was, with no message or retry.
     */
    override fun getSignUrlFail() {
    }

    override fun getMyEarningsFail() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context){
            val intent = Intent(context,MyEarnActivity::class.java)
            context.startActivity(intent)
        }
    }
}
