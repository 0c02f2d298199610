/*
 * Builds the home screen: it loads a list of widgets from the presenter, turns each into typed
 * MultipleItem rows in a four-column grid, and shows a floating shop card whose content depends on
 * whether the user has a store. initUI, initListener and initData set up views, listeners and the
 * first requests, and the presenter answers through the IHomeView callbacks. The storeClick flag
 * is shared by the click handler and the scroll listener, so they agree on whether the shop panel
 * is unfolded. Store info is only requested while an access token exists, both on refresh and
 * after a login event.
 */
package com.talvonia.uuquan.module.home.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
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
import com.talvonia.uuquan.R
import com.talvonia.uuquan.MainActivity
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.event.LoginEvent
import com.talvonia.uuquan.module.home.adapter.HomeAdsViewAdapterV5
import com.talvonia.uuquan.module.home.adapter.NewExclusiveIconAdapter
import com.talvonia.uuquan.module.home.entity.GoodsDetailBuyLogBean
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.MultipleItem
import com.talvonia.uuquan.module.home.entity.WelFaresBean
import com.talvonia.uuquan.module.home.entity.WelFaresShareBean
import com.talvonia.uuquan.module.home.presenter.HomeFragmentPresenter
import com.talvonia.uuquan.module.home.view.DrogueAnim
import com.talvonia.uuquan.module.home.view.IHomeView
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.utils.ColorStringBuilder
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform
import com.talvonia.uuquan.widget.glide.transformation.RoundedCornersTransformation
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sunfusheng.marqueeview.MarqueeView

import kotlinx.android.synthetic.main.fragment_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragmentV5: BaseFragment<HomeFragmentPresenter>(), IHomeView.IHomeConView, View.OnClickListener {
    /**
     * Replaced with a new adapter on every successful load; the span lookup reads it to size each
     * row.
     */
    private var mAdapter: HomeAdsViewAdapterV5? = null
    /**
     * Reused list that getSuccess clears and refills, then hands to the new adapter.
     */
    private val multipleItems: MutableList<MultipleItem> = ArrayList()
    /**
     * True while the shop panel cl_shop is unfolded; click and scroll handling both flip it.
     */
    private var storeClick = false

    override fun createP(): HomeFragmentPresenter {
        return HomeFragmentPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initUI() {
        // Registered here so onLoginEvent receives LoginEvent posts on the main thread.
        EventBus.getDefault().register(this)
        setBarColor(R.color.white)
        tv_title.text = resources.getString(R.string.app_name)
        iv_back.visibility = View.INVISIBLE
        toolbar.setBackgroundColor(Color.WHITE)
        initSmartRefreshLayout()
        initAdapter()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again, the status bar color is set back to white,
        // as in initUI.
        if (!hidden) {
            setBarColor(R.color.white)
        }
    }

    override fun initData() {
        // The purchase log feeds the marquee; it is requested once here, not on every
        // pull-to-refresh.
        refresh(true)
        p.getGoodsDetailBuyLog(mActivity, "0")
    }

    /**
     * isShow goes straight to the presenter: the first load and retry clicks pass true, and
     * pull-to-refresh passes false.
     */
    private fun refresh(isShow: Boolean) {
        p.getData(mActivity, isShow)
        getStoreInfo {
           p.getStoreInfo(mActivity, false)
        }
    }

    private fun getStoreInfo(func: () -> Unit) {
        // Runs func only when the account has a non-empty access token, so store info is skipped
        // for a user who is not logged in.
        if (!TextUtils.isEmpty(AccountManager.getInstance().account.access_token)) {
            func()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Only the "login_success" message triggers a store reload; other login messages are
        // ignored.
        if ("login_success" == event.message) {
            getStoreInfo {
                p.getStoreInfo(mActivity, false)
            }
        }
    }

    override fun initListener() {
        cl_shop.setOnClickListener(this)
        iv_empty.setOnClickListener(this)
        tv_message.setOnClickListener(this)
        tv_pack_up.setOnClickListener(this)
        iv_bg.setOnClickListener(this)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The last scroll state seen, so dragging can tell whether it began from rest.
            private var currentState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // When scrolling stops and the panel is folded, the drag view slides back in
                    // and becomes clickable again.
                    RecyclerView.SCROLL_STATE_IDLE -> if (!storeClick) {
                        iv_bg.isClickable = true
                        startDrogueAnim(DrogueAnim.SCROLL_STATE_IDLE)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Dragging while the panel is open folds it away and clears the flag.
                        if (storeClick) {
                            startDrogueAnim(DrogueAnim.PACK_UP)
                            storeClick = false
                        }
                        // A drag that starts from rest half-hides the drag view to the right and
                        // stops it taking clicks until the list settles.
                        if (!storeClick && currentState == RecyclerView.SCROLL_STATE_IDLE) {
                            iv_bg.isClickable = false
                            startDrogueAnim(DrogueAnim.SCROLL_STATE_TOUCH_SCROLL)
                        }
                    }
                    else -> {}
                }
                currentState = newState
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // These clicks retry the full load with the loading indicator, the same as the first
            // load.
            R.id.iv_empty, R.id.tv_message -> refresh(true)
            R.id.iv_bg, R.id.tv_pack_up -> {
                // cl_shop may start hidden, so it is made visible before the first unfold
                // animation runs.
                if (cl_shop.visibility != View.VISIBLE) cl_shop.visibility = View.VISIBLE
                // Toggles the panel: unfold when folded, pack up when open, then flip the flag to
                // match.
                if (!storeClick) startDrogueAnim(DrogueAnim.UNFOLD) else startDrogueAnim(DrogueAnim.PACK_UP)
                storeClick = !storeClick
            }
        }
    }

    private fun startDrogueAnim(state: Int) {
        var ph1: PropertyValuesHolder? = null
        var ph2: PropertyValuesHolder? = null
        // State 0 slides drag_view from 41dp right back to 0 and fades it from 0.5 to 1; state 1
        // is the reverse.
        if (state == 0) {
            ph1 = PropertyValuesHolder.ofFloat("translationX", UIHelper.dip2px(41f).toFloat(), 0f)
            ph2 = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f)
        } else if (state == 1) {
            ph1 = PropertyValuesHolder.ofFloat("translationX", 0f, UIHelper.dip2px(41f).toFloat())
            ph2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f)
        } else if (state == 2) {
            ph1 = PropertyValuesHolder.ofFloat("translationX", 0f, drag_view.width.toFloat())
            ph2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            startShopAnim(cl_shop.width.toFloat(), 0f, 0f, 1f)
        } else if (state == 3) {
            // State 3 reverses state 2, so drag_view returns and the shop panel slides back out.
            ph1 = PropertyValuesHolder.ofFloat("translationX", drag_view.width.toFloat(), 0f)
            ph2 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            startShopAnim(0f, cl_shop.width.toFloat(), 1f, 0f)
        }
        // Both holders run together on drag_view for 250 ms, the same length as the shop
        // animation, so the two move in step.
        val anim = ObjectAnimator.ofPropertyValuesHolder(drag_view, ph1, ph2)
        anim.duration = 250
        anim.start()

    }

    /**
     * Moves cl_shop's translationX from w1 to w2 and its alpha from a1 to a2 over 250 ms.
     */
    private fun startShopAnim(w1: Float, w2: Float, a1: Float, a2: Float) {
        val cl1 = PropertyValuesHolder.ofFloat("translationX", w1, w2)
        val cl2 = PropertyValuesHolder.ofFloat("alpha", a1, a2)
        val animC = ObjectAnimator.ofPropertyValuesHolder(cl_shop, cl1, cl2)
        animC.duration = 250
        animC.start()
    }

    private fun initSmartRefreshLayout() {
        // Pull-to-refresh reloads without the loading indicator, and load-more is turned off
        // because the whole list comes in one response.
        srl.setOnRefreshListener(OnRefreshListener { refresh(false) })
        srl.setEnableLoadMore(false)
    }

    private fun initAdapter() {
        // Four columns: CONTENT_JX items take two spans each, so two fit per row (2 + 2 = 4), and
        // every other type takes the full row of 4.
        val layoutManager = GridLayoutManager(mActivity, 4, RecyclerView.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Before the first load there is no adapter, so every position takes the full 4
                // spans.
                return if (mAdapter != null) {
                    if (mAdapter!!.getItemViewType(position) == MultipleItem.CONTENT_JX) 2 else 4
                } else {
                    4
                }
            }
        }
        rv.layoutManager = layoutManager
        // Keeps up to 200 off-screen item views without rebinding them.
        rv.setItemViewCacheSize(200)
    }

    override fun getSuccess(data: HomeInfo, isShow: Boolean) {
        // Ends the refresh indicator and swaps the failure layout for the list and the drag view.
        stopRefresh()
        lin_load_fail.visibility = View.GONE
        srl.visibility = View.VISIBLE
        drag_view.visibility = View.VISIBLE
        val list = data.widget_list
        multipleItems.clear()
        // Map each widget component to its adapter item view type
        for (widgetListBean in list) {
            // Widgets with a null component are skipped; unknown components fall to the empty else
            // branch and add nothing.
            val type = widgetListBean.component ?: continue
            val configData = widgetListBean.config_data
            when (type) {
                "banner" -> addItem(widgetListBean, MultipleItem.Banner)
                "icon" -> addItem(widgetListBean, MultipleItem.ICON)
                "bigicon" -> addItem(widgetListBean, MultipleItem.CONTENT_ICON)
                "block_5" -> addItem(widgetListBean, MultipleItem.CONTENT_UU)
                "block_4" -> addItem(widgetListBean, MultipleItem.CONTENT_MZB)
                "new_goods" -> addItem(widgetListBean, MultipleItem.BANNER_XPTJ)
                "uu_goods" -> {
                    // A TITLE header is added first, then one CONTENT_JX item per block_list entry.
                    // Each item shares the same widget bean, and its index picks the block to
                    // show, so a list of 3 blocks gives one header and three half-width cards.
                    addItem(widgetListBean, MultipleItem.TITLE)
                    // For example, with two block_list entries this adds CONTENT_JX items with
                    // index 0 and 1, which fill one grid row.
                    for (i in configData.block_list.indices) {
                        addItem(widgetListBean, MultipleItem.CONTENT_JX, i)
                    }
                }
                "ad" -> addItem(widgetListBean, MultipleItem.GOODS_LIST)
                "uu_hao" -> addItem(widgetListBean, MultipleItem.UU_HAO)
                "liveTime" -> addItem(widgetListBean, MultipleItem.LIVE_TIME)
                "new_exclusive" -> addItem(widgetListBean, MultipleItem.NEW_EXCLUSIVE)
                "ad_banner" -> addItem(widgetListBean, MultipleItem.ad_banner)
                "square_banner" -> addItem(widgetListBean, MultipleItem.Banner)
                else -> {
                }
            }
        }
        // A new adapter is built over the refilled list on each success rather than updating the
        // old one.
        mAdapter = HomeAdsViewAdapterV5(mActivity as MainActivity, multipleItems)
        mAdapter?.animationEnable = true
        rv.adapter = mAdapter
        // The adapter passes back its own RecyclerView and TextView; the presenter later fills
        // them through getWelFaresSuccess.
        mAdapter?.setListener { recyclerView, tv_exclusive ->
            p.getWelFares(mActivity, recyclerView, tv_exclusive)
        }
        mAdapter?.setEmptyView(R.layout.layout_empty_view_v2)
    }

    /**
     * Wraps one widget as an item of the given type; index defaults to 0 and only matters for the
     * per-block CONTENT_JX items.
     */
    private fun addItem(widgetListBean: HomeInfo.WidgetListBean?, itemType: Int, index: Int = 0) {
        val multipleItem = MultipleItem(itemType)
        multipleItem.widgetListBean = widgetListBean
        multipleItem.config_data = widgetListBean?.config_data
        multipleItem.index = index
        multipleItems.add(multipleItem)
    }

    /**
     * Shows the failure layout and hides the list; the retry clicks in onClick call refresh(true)
     * again.
     */
    override fun getFailed() {
        stopRefresh()
        lin_load_fail.visibility = View.VISIBLE
        srl.visibility = View.GONE
    }

    /**
     * Business data is not displayed here; both results only end the refresh indicator.
     */
    override fun getHomeBusinessSuccess(data: HomeBusinessInfoV2) {
        stopRefresh()
    }

    override fun getHomeBusinessFailed() {
        stopRefresh()
    }

    override fun getStoreInfoSuccess(data: HomeStoreBean) {
        // The popup avatar gets a center crop plus a circular border; the banner gets 5dp rounded
        // bottom corners.
        val transformShop = GlideCircleBorderTransform(UIHelper.dip2px(5F), UIHelper.dip2px(1.5F), ContextCompat.getColor(mActivity, R.color.c_ffdbc4), 0)
        val popup = RequestOptions().transform(MultiTransformation(CenterCrop(), transformShop)).placeholder(R.color.c_e6e6e6)
        val shopTransform = RoundedCornersTransformation(UIHelper.dip2px(5F), 0, RoundedCornersTransformation.CornerType.BOTTOM)
        val options = RequestOptions().transform(MultiTransformation(shopTransform)).placeholder(R.mipmap.ic_home_c_bg)
        // Only "1" and "0" are handled; any other has_store value leaves the shop views as they
        // were.
        when (data.has_store) {
            "1" -> {
                drag_view.visibility = View.VISIBLE
                group_shop_open.visibility = View.VISIBLE
                group_shop_unopen.visibility = View.INVISIBLE
                val drawableGif = Glide.with(this).asGif()
                drawableGif.load("https://assets.example/image/home/c_float_store.gif").into(iv_bg)
                tv_name.visibility = View.VISIBLE
                tv_name_un_open.visibility = View.INVISIBLE
                tv_name.text = data.sub_name
                iv_head_portrait.visibility = View.VISIBLE
                Glide.with(this).load(data.banner_img).apply(options).into(iv_shop_bg)
                Glide.with(this).load(data.avatar).apply(RequestOptions().circleCrop().placeholder(R.color.white)).into(iv_head_portrait)
                Glide.with(this).load(data.avatar).apply(popup).into(iv_shop_head_portrait)
                tv_shop_personage_name.text = data.name
                tv_shop_tip.text = data.title
                tv_shop_name.text = data.store_type_name
                tv_shop_mobile.text = "店铺联系电话：" + data.phone
                tv_wechat.text = "掌柜微信：" + data.wechat
                Glide.with(mActivity).load("https://assets.example/image/my/cStore/wx_copy.png")
                        .apply(RequestOptions().placeholder(R.mipmap.ic_wx_copy)).into(iv_wx_copy)
                // Copies the WeChat id as plain text to the clipboard and confirms with a centered
                // toast.
                iv_wx_copy.setOnClickListener {
                    val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("copy", data.wechat))
                    ToastUtils.showCenter("复制成功")
                }
                tv_copy_writing.text = data.signature
            }
            "0" -> {
                // Without a store, the unopened card appears only when self_agent is not "0";
                // otherwise the whole floating view is hidden.
                if (data.self_agent != "0") {
                    drag_view.visibility = View.VISIBLE
                    group_shop_open.visibility = View.INVISIBLE
                    group_shop_unopen.visibility = View.VISIBLE
                    val drawableGif = Glide.with(this).asGif()
                    drawableGif.load("https://assets.example/image/home/c_float.gif").into(iv_bg)
                    tv_name.visibility = View.INVISIBLE
                    Glide.with(this).load("https://assets.example/image/home/c_bg.png")
                            .apply(options).into(iv_shop_bg)
                    tv_name_un_open.visibility = View.VISIBLE
                    tv_name_un_open.text = data.block_list.sub_name
                    iv_head_portrait.visibility = View.INVISIBLE
                    tv_shop_title.text = data.show_msg
                    tv_shop_add.text = data.button_msg
                    // The button opens the page named by block_list.go_interface through
                    // SecondPageListener.
                    tv_shop_add.setOnClickListener {
                        SecondPageListener(mActivity, data.block_list.go_interface).onClick(null)
                    }
                } else {
                    drag_view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * rv and tv are the views the adapter listener passed in, so this fills a row inside a list
     * item, not the home list.
     */
    override fun getWelFaresSuccess(data: WelFaresBean, rv: RecyclerView, tv: TextView) {
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.setHasFixedSize(true)
        val list = data.list
        val headerImageAdapter = NewExclusiveIconAdapter(list)
        rv.adapter = headerImageAdapter
        // Builds a three-part styled line: prefix and suffix in c_333, and the count in the
        // c_fe1e64 highlight.
        val str = ColorStringBuilder()
        str.append("等", ContextCompat.getColor(mActivity, R.color.c_333))
        str.append(data.num, ContextCompat.getColor(mActivity, R.color.c_fe1e64))
        str.append("人已成为店长", ContextCompat.getColor(mActivity, R.color.c_333))
        tv.text = str.toSpannable()
    }

    override fun getGoodsDetailBuyLogSuccess(bean: GoodsDetailBuyLogBean) {
        // An empty log leaves the marquee hidden; entries with a null buy_desc are dropped by
        // mapNotNull.
        if (ListUtils.isEmpty(bean.data)) return
        val datalist = bean.data?.mapNotNull { it.buy_desc }
        // Posting to rv queues the marquee start on the main thread behind work already waiting
        // there.
        rv.post {
            (marqueeView as MarqueeView<String>).startWithList(datalist)
            marqueeView.visibility = View.VISIBLE
        }
    }

    /**
     * On this and the other failure callbacks below, nothing changes and the screen keeps its
     * current state.
     */
    override fun getGoodsDetailBuyLogFail() {

    }

    override fun getWelFaresFailed() {

    }

    override fun getWelFaresShareSuccess(bean: WelFaresShareBean) {

    }

    override fun getWelFaresShareFail() {

    }

    override fun getStoreInfoFailed() {

    }

    /**
     * Ends both the refresh and load-more indicators; every home-data and business callback calls
     * it.
     */
    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

}
