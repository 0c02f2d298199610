/*
 * Shows the signed-in user's own profile screen: a header with avatar and nickname, a tabbed pager
 * of MyFineFragment pages, a list of talks with an upload action, and a scrolling message strip.
 * getData sends four presenter requests at once, and each one answers through its own success or
 * fail callback. Those callbacks share state in anchorInfoBean, bean, isRealBean, mTitles and
 * mFragments. The tabs exist only after the anchor info arrives. The upload click reads whatever
 * anchor and verification results have come back by the time it is tapped.
 */
package com.talvonia.uuquan.module.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter
import com.talvonia.uuquan.module.login.activity.LoginActivity
import com.talvonia.uuquan.module.main.adapter.TalksAdapter
import com.talvonia.uuquan.module.main.entity.AnchorInfoBean
import com.talvonia.uuquan.module.main.entity.TalksListBean
import com.talvonia.uuquan.module.main.entity.VedioMessageBean
import com.talvonia.uuquan.module.main.fragment.MyFineFragment
import com.talvonia.uuquan.module.main.presenter.MyFinePresenter
import com.talvonia.uuquan.module.main.view.IMyFineView
import com.talvonia.uuquan.module.mine.entity.IsRealBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.BoldTitleView
import com.talvonia.uuquan.widget.dialog.MyFineNoticeDialog
import com.talvonia.uuquan.widget.dialog.MyFineUploadDialog
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform
import com.sunfusheng.marqueeview.MarqueeView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Implements the presenter's view callbacks. Each success handler stores its result and redraws
 * only the views that depend on it.
 */
class MyFineActivity : BaseActivity<MyFinePresenter>(), IMyFineView.IMyFineConView,
        View.OnClickListener {

    /**
     * Tab titles. Empty until anchor info succeeds, then two entries when is_agent is "0" and
     * three otherwise. The fragment list and the navigator count both follow this array.
     */
    @JvmField
    var mTitles = arrayOf<String>()

    /**
     * Last talks result. It is set before the pages are asked to refresh, so they see the new
     * value.
     */
    var bean: TalksListBean? = null

    /**
     * Null until getAnchorInfoSuccess. The upload click treats null like any value other than "0",
     * so it moves on to the verification check.
     */
    var anchorInfoBean: AnchorInfoBean? = null

    /**
     * Null until a verification check returns. A null value makes the upload click run the check
     * again instead of opening the upload screen.
     */
    var isRealBean: IsRealBean? = null

    /**
     * One page per entry of mTitles, in the same order. Rebuilt on every anchor info success.
     */
    private val mFragments = ArrayList<Fragment>()

    /**
     * Keeps the notice dialog from showing on the first verification result. Only a later,
     * user-triggered check can prompt.
     */
    private var isFirstLoad = true

    override fun initImmersionBar() {
        setTransparentBar(false)
    }

    override fun initData() {}

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "我的好物圈"
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.WHITE)
        findViewById<ImageView>(R.id.iv_back).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
     * The requests do not wait on each other, so their callbacks may arrive in any order.
     */
    override fun getData() {
        p?.getAnchorInfo(this, true)
        p?.getTalksList(this,true)
        p?.getVedioMessage(this, false,1)
        invokeIsReal()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_like).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_like).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_chat).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_chat).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_fans).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_fans).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_um).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_um).setOnClickListener(this)
    }

    /**
     * The icon and the label of each pair open the same screen. Any other id matches no branch and
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            (R.id.iv_like),
            (R.id.tv_like) -> {
                UserCollectListActivity.start(this)
            }
            (R.id.iv_chat),
            (R.id.tv_chat) -> {
                CommentActivity.start(this)
            }
            (R.id.iv_fans),
            (R.id.tv_fans) -> {
                FansActivity.start(this)
            }
            (R.id.iv_um),
            (R.id.tv_um) -> {
                UMActivity.start(this)
            }
        }
    }

    override fun createP(): MyFinePresenter {
        return MyFinePresenter()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // A null or empty token sends the user to login instead of this screen.
            if (TextUtils.isEmpty(AccountManager.getInstance().account.token)) {
                LoginActivity.start(context)
            } else {
                context.startActivity(Intent(context, MyFineActivity::class.java))
            }
        }
    }

    override fun getAnchorInfoSuccess(bean: AnchorInfoBean?) {
        anchorInfoBean = bean

        anchorInfoBean?.apply {

            // Any is_agent other than "0", including null, gives the three-tab layout.
            mTitles = if (is_agent == "0") {
                arrayOf("收藏", "赞过")
            } else {
                arrayOf("我的好物", "收藏", "赞过")
            }

            user?.apply {

                // The avatar is center-cropped, then drawn as a circle with a 2dp white border.
                // The placeholder shows while it loads.
                val circleTransform = GlideCircleBorderTransform(0, UIHelper.dip2px(2f), ContextCompat.getColor(this@MyFineActivity, R.color.white), 1)
                val options = RequestOptions()
                        .transform(MultiTransformation(CenterCrop(), circleTransform))
                        .placeholder(R.drawable.shape_head_icon)
                Glide.with(this@MyFineActivity)
                        .load(avatar)
                        .apply(options)
                        .into(findViewById<ImageView>(R.id.iv_head_portrait))

                findViewById<TextView>(R.id.tv_name).text = nickname

                // Clearing first keeps a repeated success from duplicating pages.
                mFragments.clear()
                for (s in mTitles) {
                    // Each page is built from its title and the user's id.
                    mFragments.add(MyFineFragment.getInstance(s, id))
                }

                // Built after mTitles is set, because the navigator's count and titles read that
                // array.
                initMagicIndicator()

                val adapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
                findViewById<ViewPager>(R.id.vp).setAdapter(adapter)
                // The limit equals the page count, so every page stays alive once created. For
                // example, three tabs gives a limit of 3.
                findViewById<ViewPager>(R.id.vp).setOffscreenPageLimit(adapter.count)
            }
        }
    }

    override fun getAnchorInfoFail() {}

    /**
     * Asks for the verification status, which lands in getIsRealSuccess or getIsRealFail. Called
     * from getData and again from the upload click.
     */
    fun invokeIsReal(){
        p?.isReal(this, false, "6")
    }

    override fun getTalksListSuccess(bean: TalksListBean?) {
        this.bean = bean
        // A page whose list answered first built its end tile without the talks.
        mFragments.forEach { (it as? MyFineFragment)?.refreshLastPageTip() }
        this.bean?.apply {
            // Each result installs a fresh layout manager and adapter, replacing the earlier list.
            findViewById<RecyclerView>(R.id.rv_talks).layoutManager = LinearLayoutManager(this@MyFineActivity)
            val adapter = TalksAdapter(list)
            adapter.addChildClickViewIds(R.id.tv_upload)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val listBean = adapter.data[position] as TalksListBean.ListBean
                if (view.id == R.id.tv_upload) {
                    // When is_agent is "0", a dialog is shown instead of the upload path.
                    if (anchorInfoBean?.is_agent == "0") {
                        val dialog = MyFineUploadDialog(anchorInfoBean)
                        dialog.show(supportFragmentManager, "MyFineUploadDialog")
                        return@setOnItemChildClickListener
                    }
                    // Only is_real "1" opens the upload screen, with the tapped item and the whole
                    // talks bean. Any other value, or no result yet, re-runs the check. Because
                    // isFirstLoad is false by then, a "0" answer shows the notice dialog.
                    val isRealDo = isRealBean?.is_real
                    if (isRealDo == "1"){
                        MyFineUploadActivity.start(this@MyFineActivity, listBean, this@apply)
                    }else{
                        invokeIsReal()
                    }
                }
            }
            findViewById<RecyclerView>(R.id.rv_talks).adapter = adapter

            // More than two items caps the list at 86dp. Two or fewer keep the layout's own
            // height.
            if (list.size > 2){
                findViewById<RecyclerView>(R.id.rv_talks).layoutParams.height = UIHelper.dip2px(86f)
            }
        }
    }

    override fun getTalksListFail() {}

    override fun getVedioMessageSuccess(bean: VedioMessageBean) {
        // Only each message's content is shown, and an empty result hides the whole strip.
        val list = bean.list.map { return@map it.content }
        if (ListUtils.isEmpty(list)){
            findViewById<ConstraintLayout>(R.id.cl_mv).visibility = View.GONE
        }else{
            findViewById<ConstraintLayout>(R.id.cl_mv).visibility = View.VISIBLE
            findViewById<MarqueeView<String>>(R.id.marquee_view).startWithList(list)
            // Every item opens the same message screen whatever its position.
            findViewById<MarqueeView<String>>(R.id.marquee_view).setOnItemClickListener { position, textView ->
                MyFineMessageActivity.start(this)
            }
        }
    }

    /**
     * A failed request hides the strip, just like an empty result.
     */
    override fun getVedioMessageFail() {
        findViewById<ConstraintLayout>(R.id.cl_mv).visibility = View.GONE
    }

    override fun getIsRealSuccess(bean: IsRealBean) {
        isRealBean = bean
        // A "0" answer prompts only after the first check. The dialog's action requests
        // getRealitData and then dismisses itself.
        if (bean.is_real == "0" && !isFirstLoad) {
            val dialog = MyFineNoticeDialog{
                p?.getRealitData(this, true, "tag_uu_notice", "6")
                it?.dismiss()
            }
            dialog.show(supportFragmentManager, "UUNoticeDialog")
        }
        // Cleared after the first check, whether it succeeds or fails.
        isFirstLoad = false
    }

    /**
     * Failure also ends the first-load window, so the next check can prompt.
     */
    override fun getIsRealFail() {
        isFirstLoad = false
    }

    override fun getRealitDataSuccess(bean: BaseBean?) {
        // Marks the cached result as verified, so the next upload click opens the upload screen
        // without another check. Does nothing while isRealBean is null.
        isRealBean?.is_real = "1"
    }

    override fun getRealitDataFail() {}

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = BoldTitleView(context)
                titleView.text = mTitles[index]
                titleView.textSize = 15f
                titleView.normalColor = ContextCompat.getColor(context, R.color.c_666)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.c_333)
                // Tapping a title moves the pager to that page. The binding below then moves the
                // indicator.
                titleView.setOnClickListener { findViewById<ViewPager>(R.id.vp).currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line spans the title's text width, 2.5dp tall with 3dp rounded ends, and its
                // start and end move at different rates while switching.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = UIUtil.dip2px(context, 2.5).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.c_fe1e64))
                return indicator
            }
        })
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator

        // Binding makes pager scrolls and page changes drive the indicator.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<ViewPager>(R.id.vp))
    }

    override fun initLayout(): Int {
        return R.layout.activity_my_fine
    }
}
