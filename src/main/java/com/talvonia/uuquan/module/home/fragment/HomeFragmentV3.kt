/*
 * Builds the home screen. A load or refresh asks p for home data, and getHomev3Success turns each
 * widget of the reply into a vlayout section in mAdapters: header, banner, menu grid, ad images
 * and a staggered goods section. All sections go to one DelegateAdapter on rv. If an access token
 * exists, it then asks for store info, and getStoreInfoSuccess fills the floating drag_view and
 * the slide-in cl_shop panel after a one-second delay. Scrolling and taps on iv_bg or tv_pack_up
 * drive startDrogueAnim, and storeClick records whether the shop panel is unfolded.
 */
package com.talvonia.uuquan.module.home.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.event.LoginEvent
import com.talvonia.uuquan.module.home.adapter.BaseDelegateAdapter
import com.talvonia.uuquan.module.home.adapter.MyHomeBannerRoundAdapter
import com.talvonia.uuquan.module.home.adapter.NewExclusiveIconAdapter
import com.talvonia.uuquan.module.home.adapter.NewExclusiveAdapter
import com.talvonia.uuquan.module.home.adapter.NewExclusiveV3MultipleItem
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.WelFaresBean
import com.talvonia.uuquan.module.home.presenter.HomeFragmentV3Presenter
import com.talvonia.uuquan.module.home.view.DrogueAnim
import com.talvonia.uuquan.module.home.view.IHomeV3View
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity
import com.talvonia.uuquan.utils.ColorStringBuilder
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.SecondPageListener
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform
import com.talvonia.uuquan.widget.glide.transformation.RoundedCornersTransformation
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.ScaleInTransformer
import kotlinx.android.synthetic.main.fragment_home_v3.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

class HomeFragmentV3 : BaseFragment<HomeFragmentV3Presenter>(), IHomeV3View.IHomeV3ConView,
    View.OnClickListener {
    /**
     * True while the shop panel is unfolded. Taps on iv_bg or tv_pack_up toggle it, and it is
     * cleared when a drag starts with the panel open.
     */
    private var storeClick = false
    /**
     * Width of one lane in the two-lane goods section: display width minus dip2px(30f), halved.
     * With a 1080 px display and dip2px(30f) giving 90, it is 495; the section's background image
     * height is scaled to it.
     */
    private val itemWidth = (UIHelper.getDisplayWidth() - UIHelper.dip2px(30f)) / 2
    /**
     * Section adapters in display order; every add* call appends here, so the order of the calls
     * is the on-screen order.
     */
    private val mAdapters = LinkedList<DelegateAdapter.Adapter<*>>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_v3
    }

    override fun createP(): HomeFragmentV3Presenter {
        return HomeFragmentV3Presenter()
    }

    override fun initUI() {
        // Registers this fragment so onLoginEvent receives LoginEvent posts.
        EventBus.getDefault().register(this)
        tv_title.text = resources.getString(R.string.app_name)
        tv_title.setTextColor(Color.WHITE)
        iv_back.visibility = View.INVISIBLE
        val layoutParams = toolbar.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the toolbar down by the status bar height so it is not drawn under the status
        // bar.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        initSmartRefreshLayout()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reapplies setTransparent whenever the fragment is shown again after being hidden.
        if (!hidden) setTransparent()
    }

    override fun initImmersionBar() {
        setTransparent()
    }

    override fun initData() {
        refresh(true)
    }

    /**
     * Every load goes through p; isShow is true for the first load and retry taps, and false for
     * pull-to-refresh and login reloads.
     */
    private fun refresh(isShow: Boolean) {
        p?.getHomev3(mActivity, isShow)
    }

    override fun initListener() {
        cl_shop.setOnClickListener(this)
        iv_empty.setOnClickListener(this)
        tv_message.setOnClickListener(this)
        tv_pack_up.setOnClickListener(this)
        iv_bg.setOnClickListener(this)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Previous scroll state, so a drag counts as a new scroll only when it starts from
            // idle.
            private var currentState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // When scrolling settles with the panel closed, iv_bg becomes tappable again
                    // and drag_view plays its settle-back animation.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!storeClick) {
                            iv_bg.isClickable = true
                            startDrogueAnim(DrogueAnim.SCROLL_STATE_IDLE)
                        }
                    }
                    // A drag with the panel open first packs it up and clears storeClick. Because
                    // storeClick is then false, the next check also passes when the previous state
                    // was idle, so both animations start in the same call.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (storeClick) {
                            startDrogueAnim(DrogueAnim.PACK_UP)
                            storeClick = false
                        }
                        if (!storeClick && currentState == RecyclerView.SCROLL_STATE_IDLE) {
                            // iv_bg cannot be tapped while drag_view is half hidden during a
                            // scroll.
                            iv_bg.isClickable = false
                            startDrogueAnim(DrogueAnim.SCROLL_STATE_TOUCH_SCROLL)
                        }
                    }
                    else -> {
                    }
                }
                // Stored after handling, so the DRAGGING branch compares against the state before
                // this change.
                currentState = newState
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_bg, R.id.tv_pack_up -> {
                // cl_shop must be visible before its slide-in animation runs; this file only moves
                // and fades it afterwards and never hides it.
                if (cl_shop.visibility != View.VISIBLE) {
                    cl_shop.visibility = View.VISIBLE
                }
                if (!storeClick) {
                    startDrogueAnim(DrogueAnim.UNFOLD)
                } else {
                    startDrogueAnim(DrogueAnim.PACK_UP)
                }
                // Toggled after the animation is chosen: a tap that played unfold leaves
                // storeClick true, so the next tap packs up.
                storeClick = !storeClick
            }
            // Retry taps reload with isShow true.
            R.id.iv_empty, R.id.lin_load_fail, R.id.tv_message -> {
                refresh(true)
            }
            else -> {
            }
        }
    }

    private fun initSmartRefreshLayout() {
        // Pull-to-refresh reloads with isShow false; load-more is disabled.
        srl.setOnRefreshListener { refresh(false) }
        srl.setEnableLoadMore(false)
    }

    override fun getHomev3Success(data: HomeInfo) {
        // Ends the pull indicator, then swaps lin_load_fail for the list so that any earlier
        // failure view goes away.
        stopRefresh()
        lin_load_fail.visibility = View.GONE
        srl.visibility = View.VISIBLE

        // Cleared first because every add* call appends, and sections from an earlier load would
        // otherwise pile up.
        mAdapters.clear()

        // A new layout manager, view pool and DelegateAdapter are created on each success,
        // replacing whatever rv had.
        val virtualLayoutManager = VirtualLayoutManager(mActivity)
        rv.layoutManager = virtualLayoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        rv.setRecycledViewPool(viewPool)
        // Pool limits are keyed by view type. These ids match the last constructor argument of the
        // banner (1), ad image (14) and goods (13) sections below.
        viewPool.setMaxRecycledViews(1, 5)
        viewPool.setMaxRecycledViews(14, 5)
        viewPool.setMaxRecycledViews(13, 10)
        val delegateAdapter = DelegateAdapter(virtualLayoutManager, true)
        rv.adapter = delegateAdapter

        val widgetList = data.widget_list
        // Keeps up to 200 scrolled-off item views cached, so they come back without being bound
        // again.
        rv.setItemViewCacheSize(200)
        // The one-item header section always comes first, whatever the widget list contains.
        mAdapters.add(BaseDelegateAdapter(mActivity, LinearLayoutHelper(), R.layout.item_home_head, 1, 0))
        for (widget in widgetList) {
            // A widget without config_data or block_list gets an empty list, so each add* call
            // gets a non-null list.
            val list = widget.config_data?.block_list
                ?: ArrayList()
            // Sections follow widget_list order. A component other than the four handled here adds
            // nothing.
            when (widget.component) {
                "banner" -> { //首页顶部主banner
                    addBanner(list)
                }
                "menu" -> { //首页导航栏宫格
                    addMenu(list)
                }
                "ad_banner" -> { //首页广告banner
                    addAdBanner(list)
                }
                "new_exclusive" -> {
                    addNewExclusive(widget, list)
                }
                else -> {
                }
            }
        }

        // The adapters are handed over only after every widget has added its section.
        delegateAdapter.addAdapters(mAdapters)
        //如果有token说明已登录，再查询店铺信息
        if (!TextUtils.isEmpty(AccountManager.getInstance().account.access_token)) {
            p?.getStoreInfo(mActivity, false)
        }
    }

    override fun getHomev3Failed() {
        // On failure, lin_load_fail replaces the list; taps on iv_empty or tv_message reload.
        stopRefresh()
        lin_load_fail.visibility = View.VISIBLE
        srl.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    override fun getStoreInfoSuccess(data: HomeStoreBean) {
        val transForm = GlideCircleBorderTransform(
            UIHelper.dip2px(5f),
            UIHelper.dip2px(1.5f),
            ContextCompat.getColor(mActivity, R.color.c_ffdbc4),
            0
        )
        // Centre crop plus circle border; used only for iv_shop_head_portrait in the opened-store
        // case.
        val requestOptions = RequestOptions()
            .transform(MultiTransformation(CenterCrop(), transForm))
            .placeholder(R.color.c_e6e6e6)

        val rouCor =
            RoundedCornersTransformation(
                UIHelper.dip2px(5f),
                0,
                RoundedCornersTransformation.CornerType.BOTTOM
            )
        // Rounds only the bottom corners; used for the panel background iv_shop_bg in both store
        // states.
        val requestOptions2 = RequestOptions()
            .transform(MultiTransformation(rouCor))
            .placeholder(R.mipmap.ic_home_c_bg)
        // Waits 1000 ms on tv_name's handler before applying the store state, so the views are set
        // when the delay ends, not at this call.
        tv_name.postDelayed(
            {
                // A has_store of "0" shows the not-opened panel only when self_agent is not "0",
                // and otherwise hides drag_view. "1" shows the opened-store panel. Any other value
                // leaves the views unchanged.
                when (data.has_store) {
                    "0" -> {
                        if (data.self_agent != "0") {
                            drag_view.visibility = View.VISIBLE
                            group_shop_open.visibility = View.INVISIBLE
                            group_shop_unopen.visibility = View.VISIBLE
                            Glide.with(this).asGif()
                                .load("https://static.example/image/home/c_float.gif")
                                .into(iv_bg)
                            // In this state the name and avatar views are hidden, and
                            // tv_name_un_open shows the block's sub_name instead.
                            tv_name.visibility = View.INVISIBLE
                            Glide.with(this)
                                .load("https://static.example/image/home/c_bg.png")
                                .apply(requestOptions2)
                                .into(iv_shop_bg)
                            tv_name_un_open.visibility = View.VISIBLE
                            tv_name_un_open.text = data.block_list.sub_name
                            iv_head_portrait.visibility = View.INVISIBLE
                            tv_shop_title.text = data.show_msg
                            tv_shop_add.text = data.button_msg
                            // The add button opens data.block_list.go_interface through
                            // SecondPageListener, as banner and menu taps do.
                            tv_shop_add.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(p0: View?) {
                                    SecondPageListener(mActivity, data.block_list.go_interface).onClick(null)
                                }
                            })
                        } else {
                            drag_view.visibility = View.GONE
                        }
                    }
                    "1" -> {
                        // Looked up within drag_view, taking the first view with each id under it.
                        val mTvName = drag_view.findViewById<TextView>(R.id.tv_name)
                        val mIvHeadPortrait = drag_view.findViewById<ImageView>(R.id.iv_head_portrait)
                        drag_view.visibility = View.VISIBLE
                        group_shop_open.visibility = View.VISIBLE
                        group_shop_unopen.visibility = View.INVISIBLE
                        Glide.with(this).asGif()
                            .load("https://static.example/image/home/c_float_store.gif")
                            .into(iv_bg)
                        mTvName.visibility = View.VISIBLE
                        mIvHeadPortrait.visibility = View.VISIBLE
                        tv_name_un_open.visibility = View.INVISIBLE
                        //获取店铺名称
                        mTvName.text = data.sub_name
                        //获取店铺背景图片
                        Glide.with(this).load(data.banner_img).apply(requestOptions2)
                            .into(iv_shop_bg)
                        //获取店铺头像
                        Glide.with(this).load(data.avatar)
                            .apply(
                                RequestOptions().circleCrop()
                                    .placeholder(R.color.white)
                            )
                            .into(mIvHeadPortrait)
                        // The panel avatar uses the circle-border options, while the drag_view
                        // avatar above uses a plain circle crop.
                        Glide.with(this).load(data.avatar).apply(requestOptions)
                            .into(iv_shop_head_portrait)
                        tv_shop_personage_name.text = data.name
                        tv_shop_tip.text = data.title
                        tv_shop_name.text = data.store_type_name
                        tv_shop_mobile.text = "店铺联系电话：${data.phone}"
                        tv_wechat.text = "掌柜微信：${data.wechat}"
                        Glide.with(mActivity)
                            .load("https://static.example/image/my/cStore/wx_copy.png")
                            .apply(RequestOptions().placeholder(R.mipmap.ic_wx_copy))
                            .into(iv_wx_copy)
                        // Copies data.wechat to the clipboard as plain text labelled "copy", then
                        // shows a centred toast; WechatCopyListener does the same.
                        iv_wx_copy.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                (mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                                    ClipData.newPlainText(
                                        "copy",
                                        data.wechat
                                    )
                                )
                                ToastUtils.showCenter("复制成功")
                            }
                        })
                        tv_copy_writing.text = data.signature
                    }
                }
            }, 1000
        )
    }

    override fun getStoreInfoFailed() {
    }

    override fun getHomeBusinessFailed() {
    }
    override fun getHomeBusinessSuccess(data: HomeBusinessInfoV2) {
    }

    /**
     * Fills a caller-supplied horizontal RecyclerView and TextView. The text has three coloured
     * parts: data.num in c_fe1e64 between two c_333 pieces.
     */
    override fun getWelFaresSuccess(
        data: WelFaresBean,
        rv: RecyclerView,
        tv: TextView
    ) {
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.setHasFixedSize(true)
        rv.adapter = NewExclusiveIconAdapter(data.list)
        val builder = ColorStringBuilder()
        builder.append(
            "等",
            ContextCompat.getColor(mActivity, R.color.c_333)
        )
        builder.append(data.num, ContextCompat.getColor(mActivity, R.color.c_fe1e64))
        builder.append(
            "人已成为店长",
            ContextCompat.getColor(mActivity, R.color.c_333)
        )
        tv.text = builder.toSpannable()
    }

    override fun getWelFaresFailed() {
    }

    /**
     * Adds a one-item banner section. The banner is set up during bind only after the first
     * block's image loads, because the banner height follows that image's aspect ratio at display
     * width.
     */
    private fun addBanner(blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) {
        // Guards the one-time banner setup; it turns false only inside the image callback, after
        // the banner is configured.
        var first = true
        mAdapters.add(object :
            BaseDelegateAdapter(mActivity, LinearLayoutHelper(), R.layout.item_banner_v3, 1, 1) {

            @SuppressLint("CheckResult")
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                // With an empty block list, the item is bound but the banner is never configured.
                if (first && blockList.isNotEmpty()) {
                    val banner = holder.getView<Banner<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean, MyHomeBannerRoundAdapter>>(R.id.home_banner)
                    // Attaches the banner to the Activity's lifecycle.
                    banner.addBannerLifecycleObserver(mActivity)

                    Glide.with(context)
                        .asBitmap()
                        .load(blockList[0].block_pic)
                        .into(object : SimpleTarget<Bitmap?>() {

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                // A 750×300 first image on a 1080 px display gives 300/750×1080 =
                                // 432 px, and every page shares that height.
                                val i =
                                    (resource.height.toFloat() / resource.width.toFloat() * UIHelper.getDisplayWidth()).toInt()
                                val layoutParams = banner.layoutParams
                                layoutParams.height = i

                                val adapter = MyHomeBannerRoundAdapter(context, blockList)
                                banner.setScrollTime(200)
                                banner.layoutParams = layoutParams
                                banner.setAdapter(adapter)
                                banner.setIndicator(CircleIndicator(banner.context))
                                banner.setPageTransformer(ScaleInTransformer())
                                banner.setOnBannerListener(object : OnBannerListener<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean> {
                                    // position indexes blockList, which is also the list given to
                                    // the adapter.
                                    override fun OnBannerClick(data: HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?, position: Int) {
                                        SecondPageListener(
                                            banner.context,
                                            blockList[position].go_interface
                                        ).onClick(null)
                                    }
                                })
                                first = false
                            }
                        })
                }
            }
        })
    }

    /**
     * One two-lane staggered section. Its first item (goods) carries every block when block_list
     * is non-empty, followed by one item (goods_content) per goods entry.
     */
    private fun addNewExclusive(
        item: HomeInfo.WidgetListBean,
        blockList: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>
    ) {
        val goods_list = item.config_data?.goods_list
            ?: ArrayList()
        val staggeredGridLayoutHelper = StaggeredGridLayoutHelper().apply {
            setLane(2)
            setPadding(UIHelper.dip2px(10f), 0, 0, 0)
        }
        val list = ArrayList<NewExclusiveV3MultipleItem>()
        // The block item is added only for a non-empty block_list. With blocks and 3 goods the
        // list has 4 items, and position 0 is the block item; without blocks, position 0 is the
        // first goods entry.
        if (!ListUtils.isEmpty(blockList)) {
            NewExclusiveV3MultipleItem(NewExclusiveV3MultipleItem.goods).apply {
                this.blockList = blockList
            }.also {
                list.add(it)
            }
        }
        if (!ListUtils.isEmpty(goods_list)) {
            for (goodsListBean in goods_list) {
                NewExclusiveV3MultipleItem(NewExclusiveV3MultipleItem.goods_content).apply {
                    this.goodsListBean = goodsListBean
                }.also {
                    list.add(it)
                }
            }
        }
        // The item count is list.size. View type 13 matches the pool limit of 10 set in
        // getHomev3Success.
        mAdapters.add(object : BaseDelegateAdapter(
            mActivity, staggeredGridLayoutHelper,
            R.layout.layout_new_exclusive_v3_goods_content,
            list.size,
            13
        ) {

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                // Both kinds share one layout. A non-empty blockList shows cl_exclusive and hides
                // cl_contain; otherwise the goods card is shown.
                if (!ListUtils.isEmpty(list[position].blockList)) {
                    holder.setGone(R.id.cl_exclusive, false)
                        .setGone(R.id.cl_contain, true)
                    val blockList = list[position].blockList
                    if (blockList != null) {
                        val view = holder.getView<ImageView>(R.id.iv_bg)
                        //高度自适应
                        Glide.with(context)
                            .asBitmap()
                            .load("https://static.example/image/index/ad_bg.png")
                            .into(object : SimpleTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    // Scales the background to one lane: a 600×400 image with
                                    // itemWidth 495 gives 330 px. The same image is then loaded a
                                    // second time straight into the view.
                                    val i =
                                        (resource.height.toFloat() / resource.width.toFloat() * itemWidth).toInt()
                                    val layoutParams = view.layoutParams
                                    layoutParams.height = i
                                    view.layoutParams = layoutParams
                                    Glide.with(context)
                                        .load("https://static.example/image/index/ad_bg.png")
                                        .into(view)
                                }
                            })
                        val newExclusiveAdapter = NewExclusiveAdapter(blockList)
                        val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
                        // All blocks appear in a two-column grid inside the single block item.
                        rvContent.layoutManager = GridLayoutManager(context, 2)//添加RecyclerView.LayoutManager
                        rvContent.adapter = newExclusiveAdapter//添加Adapter
                    }
                } else {
                    holder.setGone(R.id.cl_exclusive, true)
                        .setGone(R.id.cl_contain, false)
                    val goodsListBean = list[position].goodsListBean
                    if (goodsListBean != null) {
                        // Tapping a goods card opens CShopDetailActivity with "1" and that entry's
                        // goods_id.
                        holder.getView<ConstraintLayout>(R.id.cl_contain).setOnClickListener {
                            CShopDetailActivity.start(
                                mActivity,
                                "1",
                                goodsListBean.goods_id
                            )
                        }
                        holder.setText(R.id.tv_name, goodsListBean.name)
                            .setText(R.id.tv_money, "¥" + goodsListBean.price)
                        // Rounds only the top corners of the cover, after a centre crop.
                        val rouCor =
                            RoundedCornersTransformation(
                                UIHelper.dip2px(8f),
                                0,
                                RoundedCornersTransformation.CornerType.TOP
                            )
                        val requestOptions = RequestOptions()
                            .transform(MultiTransformation(CenterCrop(), rouCor))
                            .placeholder(R.color.c_e6e6e6)
                        Glide.with(context).load(goodsListBean.cover_pic).apply(requestOptions)
                            .into(holder.getView<ImageView>(R.id.iv_cover_pic))
                    }
                }
            }
        })
    }

    //首页导航栏宫格
    private fun addMenu(blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) {
        //只显示非直播的选项
        val list: MutableList<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean?> =
            blockList.filter { it.go_interface.go_uri != "module_live" }.toMutableList()
        // Four columns: 10 blocks, 2 of them with go_uri "module_live", give 8 items in two full
        // rows. With auto-expand off, a short last row keeps the column width.
        mAdapters.add(object : BaseDelegateAdapter(
            mActivity, GridLayoutHelper(4).apply {
                setAutoExpand(false)
                setPadding(0, UIHelper.dip2px(10f), 0, UIHelper.dip2px(10f))
            },
            R.layout.view_icon_title_v3,
            list.size,
            15
        ) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                val requestOptions = RequestOptions().circleCrop()
                    .placeholder(R.drawable.shape_e6e6e6_circle)
                Glide.with(context).load(list[position]?.block_pic)
                    .apply(requestOptions).into(holder.getView<ImageView>(R.id.iv_icon))
                holder.setText(R.id.tv_icon_title, list[position]?.name)
                // The listener uses the position from this bind to look up the block it opens.
                holder.itemView.setOnClickListener {
                    SecondPageListener(
                        context,
                        list[position]?.go_interface
                    ).onClick(null)
                }
            }
        })
    }

    /**
     * One row per ad block, with view type 14 and a pool limit of 5. Each image opens its block's
     * go_interface when tapped.
     */
    private fun addAdBanner(blockList: List<HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean>) {
        mAdapters.add(object : BaseDelegateAdapter(
            mActivity, LinearLayoutHelper(),
            R.layout.layout_ad_image, blockList.size, 14
        ) {

            @SuppressLint("CheckResult")
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                val radius = UIHelper.dip2px(8f)
                val options = RequestOptions.bitmapTransform(
                    GlideCircleBorderTransform(
                        radius, 15
                    )
                )
                    .placeholder(R.drawable.shape_e6e6e6_radius_8)
                val view = holder.getView<ImageView>(R.id.ad_banner)

                Glide.with(context).load(blockList[position].block_pic).apply(options)
                    .into(view)
                view.setOnClickListener {
                    SecondPageListener(context, blockList[position].go_interface).onClick(null)
                }
            }
        })
    }

    /**
     * Called on both success and failure, so the pull indicator stops either way.
     */
    private fun stopRefresh() {
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    /**
     * Animates drag_view for 250 ms by state. State 0 slides it back from a 41dp offset to full
     * alpha, and 1 does the reverse down to half alpha. State 2 slides it out by its own width to
     * alpha 0 while cl_shop slides in from its width; 3 reverses that.
     */
    private fun startDrogueAnim(state: Int) {
        var translationX: PropertyValuesHolder? = null
        var alpha: PropertyValuesHolder?=null
        when (state) {
            0 -> {
                //默认状态
                translationX = PropertyValuesHolder.ofFloat(
                    "translationX",
                    UIHelper.dip2px(41f).toFloat(),
                    0f
                )
                alpha = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f)
            }
            1 -> {
                //滚动状态，半隐藏
                translationX = PropertyValuesHolder.ofFloat(
                    "translationX",
                    0f,
                    UIHelper.dip2px(41f).toFloat()
                )
                alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f)
            }
            2 -> {
                //移动到店铺状态
                translationX =
                    PropertyValuesHolder.ofFloat("translationX", 0f, drag_view.width.toFloat())
                alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
                // Widths are read at call time, so a view that is not yet laid out gives a slide
                // distance of zero.
                startShopAnim(cl_shop.width.toFloat(), 0f, 0f, 1f)
            }
            3 -> {
                //还原到初始状态
                translationX =
                    PropertyValuesHolder.ofFloat("translationX", drag_view.width.toFloat(), 0f)
                alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
                startShopAnim(0f, cl_shop.width.toFloat(), 1f, 0f)
            }
            else -> {
            }
        }
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(drag_view, translationX, alpha)
        objectAnimator.duration = 250
        objectAnimator.start()
    }

    /**
     * Moves and fades cl_shop over the same 250 ms as the drag_view animation.
     */
    private fun startShopAnim(start: Float, end: Float, alphaStart: Float, alphaEnd: Float) {
        val translationX = PropertyValuesHolder.ofFloat("translationX", start, end)
        val alpha = PropertyValuesHolder.ofFloat("alpha", alphaStart, alphaEnd)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(cl_shop, translationX, alpha)
        objectAnimator.duration = 250
        objectAnimator.start()
    }

    /**
     * Delivered on the main thread. Only "login_success" reloads, and that reload also asks for
     * store info if a token is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        when (event.message) {
            "login_success" -> refresh(false)
            else -> {
            }
        }
    }
}
