/*
 * Drives a home screen fragment. On start it asks the presenter for home widgets and turns the
 * response into typed items for a single-column list. When an access token exists, it then asks
 * for store info to fill a floating drag_view and a slide-in shop panel (cl_shop). Presenter
 * callbacks switch between the list and the load-failure layout and end the pull-to-refresh. The
 * shared flag storeClick records whether the shop panel is open: taps on iv_bg or tv_pack_up
 * toggle it, and the scroll listener reads and clears it so that dragging the list closes the
 * panel and slides drag_view partly off screen.
 */
package com.talvonia.uuquan.module.home.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.event.LoginEvent
import com.talvonia.uuquan.module.home.adapter.HomeAdsViewAdapterV3
import com.talvonia.uuquan.module.home.adapter.NewExclusiveIconAdapter
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.MultipleItem
import com.talvonia.uuquan.module.home.entity.WelFaresBean
import com.talvonia.uuquan.module.home.presenter.HomeFragmentV3Presenter
import com.talvonia.uuquan.module.home.view.DrogueAnim
import com.talvonia.uuquan.module.home.view.IHomeV3View
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.utils.ColorStringBuilder
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform
import com.talvonia.uuquan.widget.glide.transformation.RoundedCornersTransformation
import androidx.constraintlayout.widget.ConstraintLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.fragment_home_v3.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for the panel toggles and retry views, and as the view interface the
 * presenter reports its results to.
 */
@SuppressLint("NonConstantResourceId")
class HomeFragmentV3Demo : BaseFragment<HomeFragmentV3Presenter>(),
    IHomeV3View.IHomeV3ConView,
    View.OnClickListener {
    /**
     * Supplies the presenter reached through p; every data request in this class goes through it.
     */
    override fun createP(): HomeFragmentV3Presenter {
        return HomeFragmentV3Presenter()
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_v3
    }
    /**
     * Registers with EventBus so onLoginEvent receives events, and sets the toolbar's top margin
     * to the status bar height so the title sits below the status bar.
     */
    override fun initUI() {
        EventBus.getDefault().register(this)
        tv_title.text=resources.getString(R.string.app_name)
        tv_title.setTextColor(Color.WHITE)
        iv_back.visibility=View.INVISIBLE
        (toolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin=ImmersionBar.getStatusBarHeight(this)
        initSmartRefreshLayout()
        initAdapter()
    }

    /**
     * Only becoming visible again reapplies setTransparent; becoming hidden changes nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden){
            setTransparent()
        }
    }
    override fun initImmersionBar() {
        setTransparent()
    }

    override fun initData() {
        refresh(true)
    }
    /**
     * isShow goes straight to the presenter: true from initData and the retry views, false from
     * pull-to-refresh and login.
     */
    private fun refresh(isShow:Boolean){
        p.getHomev3(mActivity,isShow)
    }

    /**
     * 拖拽组件布局完成后，已登录时才执行 func
     */
    private fun getStoreInfo(func:()->Unit){
        // The token is read when the posted runnable runs, not when getStoreInfo is called; a null
        // or empty token skips func silently.
        drag_view.post {
            if(!TextUtils.isEmpty(AccountManager.getInstance().account.access_token)){
                func()
            }
        }
    }




    override fun initListener() {
        cl_shop.setOnClickListener(this)
        iv_empty.setOnClickListener(this)
        tv_message.setOnClickListener(this)
        tv_pack_up.setOnClickListener(this)
        iv_bg.setOnClickListener(this)
        // currentState keeps the previous scroll state, so the slide-out starts only on the change
        // from idle to dragging, not on every dragging callback.
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var currentState: Int = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // While the shop panel is open, coming to rest leaves drag_view where it
                        // is; otherwise iv_bg becomes clickable again and drag_view slides back
                        // in.
                        if (!storeClick) {
                            iv_bg.isClickable = true
                            startDrogueAnim(DrogueAnim.SCROLL_STATE_IDLE)
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Dragging with the panel open first closes it and clears storeClick, so
                        // the check below also passes in the same callback: when starting from
                        // idle, the pack-up and slide-out animations start together.
                        if (storeClick) {
                            startDrogueAnim(DrogueAnim.PACK_UP)
                            storeClick = false
                        }
                        if (!storeClick && currentState == RecyclerView.SCROLL_STATE_IDLE) {
                            // iv_bg stops taking clicks while drag_view is shifted aside, so a tap
                            // cannot open the panel mid-scroll.
                            iv_bg.isClickable = false
                            startDrogueAnim(DrogueAnim.SCROLL_STATE_TOUCH_SCROLL)
                        }
                    }
                    else -> {
                        //do nothing here
                    }
                }
                // Must stay the last step so the checks above compare against the previous state.
                currentState = newState
            }
        })
    }
    /**
     * True while the shop panel is open; both onClick and the scroll listener read and write it.
     */
    private var storeClick = false


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_bg, R.id.tv_pack_up -> {
                // cl_shop is made visible before the first unfold so that animation can be seen;
                // nothing here hides it again, since pack-up only moves it right and fades it out.
                if (cl_shop.visibility != View.VISIBLE) {
                    cl_shop.visibility = View.VISIBLE
                }
                if (!storeClick) {
                    startDrogueAnim(DrogueAnim.UNFOLD)
                } else {
                    startDrogueAnim(DrogueAnim.PACK_UP)
                }
                // Flipped after the animation starts, so the first tap unfolds and the next one
                // packs up.
                storeClick = !storeClick
            }
            R.id.tv_message,R.id.iv_empty->refresh(true)
            else -> {
            }
        }
    }
    /**
     * 界面状态切换
     */
    private fun startDrogueAnim(state: Int) {
        // Each case builds a pair of holders for drag_view; the open and close cases also animate
        // cl_shop the opposite way at the same time.
        var translationXHolder: PropertyValuesHolder? = null
        var alphaHolder: PropertyValuesHolder? = null
        when (state) {
            //常态
            0 -> {
                // Normal state: drag_view slides from 41 dp right of its place back to 0 while
                // alpha goes from 0.5 to 1; UIHelper.dip2px turns the 41 dp into pixels.
                translationXHolder = PropertyValuesHolder.ofFloat(
                    "translationX",
                    UIHelper.dip2px(41f).toFloat(),
                    0f
                )
                alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f)
            }
            //滑动状态
            1 -> {
                // Scrolling state is the exact reverse of case 0, leaving drag_view shifted 41 dp
                // and half transparent.
                translationXHolder = PropertyValuesHolder.ofFloat(
                    "translationX",
                    0f,
                    UIHelper.dip2px(41f).toFloat()
                )
                alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f)
            }
            //打开店铺信息
            2 -> {
                // Opening pushes drag_view right by its full width and fades it out, while cl_shop
                // comes in from its own width to 0 and fades in. Both use the current measured
                // widths, which are 0 before layout.
                translationXHolder = PropertyValuesHolder.ofFloat(
                    "translationX",
                    0f,
                    drag_view.width.toFloat()
                )
                alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
                startShopAnim(
                    cl_shop.width.toFloat(),
                    0f,
                    0f,
                    1f
                )
            }
            //关闭店铺信息
            3 -> {
                // Closing reverses case 2 for both views.
                translationXHolder = PropertyValuesHolder.ofFloat(
                    "translationX",
                    drag_view.width.toFloat(),
                    0f
                )
                alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
                startShopAnim(
                    0f,
                    cl_shop.width.toFloat(),
                    1f,
                    0f
                )
            }
        }
        // Both properties run in one animator over 250 ms, the same duration as startShopAnim, so
        // drag_view and cl_shop move in step.
        ObjectAnimator.ofPropertyValuesHolder(drag_view, translationXHolder, alphaHolder).apply {
            duration = 250
            start()
        }
    }

    /**
     * 店铺信息的动画
     * 0:Float //x轴开始位置
     * 1:Float //x轴结束位置
     * 2:Float //开始的透明度
     * 3:Float //结束的透明度
     */
    private fun startShopAnim(vararg animValue: Float) {
        // Both callers pass four values; a shorter vararg would throw when indexed.
        val translationXHolder =
            PropertyValuesHolder.ofFloat("translationX", animValue[0], animValue[1])
        val alphaHolder = PropertyValuesHolder.ofFloat("alpha", animValue[2], animValue[3])
        ObjectAnimator.ofPropertyValuesHolder(cl_shop, translationXHolder, alphaHolder).apply {
            duration = 250
            start()
        }
    }

    private fun initSmartRefreshLayout(){
        // Pull-to-refresh reloads with the flag false; load-more is turned off, so only the
        // refresh indicator is ever shown.
        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refresh(false)
            }
        })
        srl.setEnableLoadMore(false)
    }

    private var mAdapter: HomeAdsViewAdapterV3? = null
    /**
     * Kept across reloads: getHomev3Success clears and refills it before building a new adapter on
     * it.
     */
    private val multipleItems: MutableList<MultipleItem> = ArrayList()

    private fun initAdapter() {
        // The grid has four spans, but getSpanSize returns 4 for every position, so each item
        // fills a row and the list behaves as a single column.
        val manager = GridLayoutManager(mActivity, 4, RecyclerView.VERTICAL, false)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //每项占满4列
                return 4
            }
        }
        rv.layoutManager=manager

    }

    /**
     * Copies config_data out of the bean so the item carries it directly; with a null bean both
     * fields stay null. index defaults to 0, and no caller here passes another value.
     */
    private fun addItem(widgetListBean: HomeInfo.WidgetListBean?,itemType:Int,index:Int=0) {
        val item = MultipleItem(itemType)
        item.widgetListBean = widgetListBean
        item.config_data=widgetListBean?.config_data
        item.index=index
        multipleItems.add(item)
    }

    /**
     * Shows the list and drag_view and hides the failure layout, then rebuilds the items in the
     * server's order, keeping only banner, new_exclusive, menu and ad_banner.
     */
    override fun getHomev3Success(data: HomeInfo) {
        stopRefresh()
        lin_load_fail.visibility=View.GONE
        srl.visibility=View.VISIBLE
        drag_view.visibility=View.VISIBLE
        val widget_list = data.widget_list
        multipleItems.clear()
        for (widgetListBean in widget_list) {
            // A null entry throws here. Components other than the four listed are skipped.
            when (widgetListBean!!.component) {
                "banner" -> addItem(widgetListBean,MultipleItem.Banner)
                //新人专享
                "new_exclusive" ->  addItem(widgetListBean,MultipleItem.NEW_EXCLUSIVE)
                //菜单
                "menu" ->  addItem(widgetListBean,MultipleItem.menu)
                //广告
                "ad_banner" ->  addItem(widgetListBean,MultipleItem.ad_banner)
            }
        }
        // Each success creates a new adapter over the refilled list and sets it on rv, replacing
        // the previous adapter.
        mAdapter= HomeAdsViewAdapterV3(mActivity, multipleItems)
        mAdapter?.animationEnable = true
        rv.adapter = mAdapter
        // The adapter hands a nested RecyclerView and TextView to this lambda; the presenter later
        // passes the same pair back into getWelFaresSuccess to be filled.
        mAdapter?.setListener { rv, tv-> p.getWelFares(mActivity,rv,tv) }
        mAdapter?.setEmptyView(R.layout.layout_empty_view_v2)
        //数据加载成功后再去获取店铺信息
        getStoreInfo {
            p.getStoreInfo(mActivity,false)
        }
    }
    /**
     * On failure the list is hidden and lin_load_fail is shown; drag_view keeps whatever
     * visibility it already had.
     */
    override fun getHomev3Failed() {
        stopRefresh()
        lin_load_fail.visibility=View.VISIBLE
        srl.visibility=View.GONE
    }
    /**
     * Business results only end the refresh indicator; the data itself is not used.
     */
    override fun getHomeBusinessSuccess(data: HomeBusinessInfoV2) {
        stopRefresh()
    }
    override fun getHomeBusinessFailed() {
        stopRefresh()
    }
    override fun getStoreInfoSuccess(data: HomeStoreBean) {
        val headRound= GlideCircleBorderTransform(UIHelper.dip2px(5f), UIHelper.dip2px(1.5f), ContextCompat.getColor(mActivity,R.color.c_ffdbc4), 0)
        val headOption= RequestOptions()
            .transform(MultiTransformation(CenterCrop(),headRound))
            .placeholder(R.color.c_e6e6e6)
        val shopBgOption= RequestOptions()
            .transform(MultiTransformation(RoundedCornersTransformation(UIHelper.dip2px(5f),0,RoundedCornersTransformation.CornerType.BOTTOM)))
            .placeholder(R.mipmap.ic_home_c_bg)
        // has_store is compared as a string. "1" fills the open-store layout, "0" the not-open
        // layout, and any other value leaves the views unchanged.
        when(data.has_store){
            //已开店
            "1"->{
                drag_view.visibility=View.VISIBLE
                group_shop_open.visibility=View.VISIBLE
                group_shop_unopen.visibility=View.INVISIBLE
                Glide.with(this).asGif().load("https://static.example/image/home/c_float_store.gif").into(iv_bg)
                tv_name.visibility=View.VISIBLE
                tv_name_un_open.visibility=View.INVISIBLE
                tv_name.text=data.sub_name
                Glide.with(this).load(data.banner_img).apply(shopBgOption).into(iv_shop_bg)
                iv_head_portrait.visibility=View.VISIBLE
                // The same avatar is loaded twice: circle-cropped into iv_head_portrait on
                // drag_view, and with the bordered transform into iv_shop_head_portrait in the
                // panel.
                Glide.with(this).load(data.avatar).apply(RequestOptions().circleCrop().placeholder(R.color.white)).into(iv_head_portrait)
                //店铺头像
                Glide.with(this).load(data.avatar).apply(headOption).into(iv_shop_head_portrait)
                tv_shop_personage_name.text=data.name
                tv_shop_tip.text=data.title
                tv_shop_name.text=data.store_type_name
                tv_shop_mobile.text= "店铺联系电话：${data.phone}"
                //微信号
                tv_wechat.text="掌柜微信：${data.wechat}"
                //复制微信号图片
                Glide.with(mActivity)
                    .load("https://static.example/image/my/cStore/wx_copy.png")
                    .apply(RequestOptions().placeholder(R.mipmap.ic_wx_copy))
                    .into(iv_wx_copy)
                //添加复制微信号
                iv_wx_copy.setOnClickListener(object : View.OnClickListener {
                    // Copies the wechat value captured from this response; a later success sets a
                    // new listener carrying its own value.
                    override fun onClick(v: View) {
                        //获取到剪切板管理器
                        val cm = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // "copy" is only the clip label; the toast then reports that the copy
                        // succeeded.
                        val clip = ClipData.newPlainText("copy", data.wechat)
                        cm.setPrimaryClip(clip)
                        ToastUtils.showCenter("复制成功")
                    }
                })
                //文案
                tv_copy_writing.text=data.signature
            }
            //未开店
            "0"->{
                // A self_agent of "0" hides drag_view entirely. Any other value, null included,
                // shows the not-open layout with its texts and button taken from the response.
                when(data.self_agent){
                    "0"->drag_view.visibility=View.GONE

                    else->{
                        drag_view.visibility=View.VISIBLE
                        group_shop_open.visibility=View.INVISIBLE
                        group_shop_unopen.visibility=View.VISIBLE
                        Glide.with(this).asGif().load("https://static.example/image/home/c_float.gif").into(iv_bg)
                        tv_name.visibility=View.INVISIBLE
                        Glide.with(this).load("https://static.example/image/home/c_bg.png").apply(shopBgOption).into(iv_shop_bg)
                        tv_name_un_open.visibility=View.VISIBLE
                        tv_name_un_open .text=data.block_list.sub_name
                        iv_head_portrait.visibility=View.INVISIBLE
                        tv_shop_title.text=data.show_msg
                        tv_shop_add.text=data.button_msg
                        tv_shop_add.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // The button delegates to a SecondPageListener built from
                                // block_list.go_interface, passing null as the view.
                                SecondPageListener(mActivity, data.block_list.go_interface).onClick(null)
                            }
                        })
                    }
                }

            }
        }
    }
    override fun getWelFaresSuccess(data: WelFaresBean,rv:RecyclerView,tv:TextView) {
        // A horizontal linear layout manager is set on the nested list on every call, replacing
        // any earlier one.
        rv.layoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        rv.setHasFixedSize(true)
        rv.adapter=NewExclusiveIconAdapter(data.list)
        //文本
        val builder = ColorStringBuilder()
        builder.append("等", ContextCompat.getColor(mActivity,R.color.c_333))
        builder.append(data.num, ContextCompat.getColor(mActivity,R.color.c_fe1e64))
        builder.append("人已成为店长", ContextCompat.getColor(mActivity,R.color.c_333))
        tv.text=builder.toSpannable()
    }

    /**
     * 刷新加载完成
     */
    private fun stopRefresh(){
        // Called from the home and business callbacks so that whichever indicator is running
        // stops.
        srl.finishLoadMore()
        srl.finishRefresh()
    }
    /**
     * Delivered on the main thread, so refresh can touch views; any message other than
     * "login_success" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        if (TextUtils.equals("login_success", loginEvent.message)) {
            refresh(false)
        }
    }
    /**
     * A failed store-info request leaves the current drag_view and panel as they are.
     */
    override fun getStoreInfoFailed() {
        
    }
    /**
     * A failed welfare request leaves the nested list and text unfilled.
     */
    override fun getWelFaresFailed() {

    }
}
