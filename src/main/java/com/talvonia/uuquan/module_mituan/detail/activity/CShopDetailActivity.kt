/*
 * Shows one store product and lets the user pick attributes, buy, add to cart or share it. A
 * successful detail load fills a RecyclerView header with a banner, prices, attributes and an HTML
 * description, then starts two follow-up checks: parent detail and superior binding. onClick reads
 * the stored results of those checks before it opens the SKU dialog. The dialog gets three
 * callbacks from here: attribute lookup, order preview and add-to-cart. Presenter success
 * callbacks then update the header, close the dialog or open the order screen. Sharing sends a
 * mini program card, or chains auth data into a WeChat code before a share dialog opens.
 */
package com.talvonia.uuquan.module_mituan.detail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.MainActivity
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.AppConfig
import com.talvonia.uuquan.module.card.entity.ShareDataBean
import com.talvonia.uuquan.module.common.adapter.EmptyAdapter
import com.talvonia.uuquan.module.login.activity.LoginActivity
import com.talvonia.uuquan.module.home.adapter.MyBannerAdapter
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module.mine.entity.MineBean
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo
import com.talvonia.uuquan.module_mituan.detail.adapter.DetailAdapter
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartBean
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailBean
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsAttrInfoBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.UserParentDetailBean
import com.talvonia.uuquan.module_mituan.detail.presenter.CShopDetailPresenter
import com.talvonia.uuquan.module_mituan.detail.view.ICShopDetailView
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.StringUtils.convert
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.MyWebView
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog
import com.talvonia.uuquan.widget.dialog.MyCShopDetailDialog
import com.talvonia.uuquan.widget.dialog.MyDetailShareDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.WebViewClient
import com.youth.banner.Banner

/**
 * Every presenter result comes back through the ICShopDetailConView overrides below. Every
 * clickable view registered in initListener goes to the single onClick.
 */
class CShopDetailActivity : BaseActivity<CShopDetailPresenter>(), ICShopDetailView.ICShopDetailConView, View.OnClickListener {
    companion object {
        const val TAG_STORE_ID = "tag_store_id"
        const val TAG_GOODS_ID = "tag_goods_id"
        const val TAG_VEDIO_ID = "tag_vedio_id"

        @JvmStatic
        fun start(context: Context, store_id: String, goods_id: String,vedio_id:String? = "") {
            // Only the account token is checked before launching. isCanBuy later checks
            // access_token separately. A null vedio_id still goes into the intent, and
            // getIntentData turns it into "".
            val account = AccountManager.getInstance()
            if (TextUtils.isEmpty(account.account.token)) {
                LoginActivity.start(context)
                return
            }
            val intent = Intent(context, CShopDetailActivity::class.java)
            intent.putExtra(TAG_STORE_ID, store_id)
            intent.putExtra(TAG_GOODS_ID, goods_id)
            intent.putExtra(TAG_VEDIO_ID,vedio_id)
            context.startActivity(intent)
        }
    }

    /**
     * The adapter is given no items and serves only to host headView, so the whole detail scrolls
     * as one header.
     */
    private val adapter: EmptyAdapter by lazy { EmptyAdapter() }
    private val headView: View by lazy {
        // The view is inflated with attachToRoot false so that setHeaderView in initAdapter can
        // attach it.
        LayoutInflater.from(this).inflate(R.layout.item_c_shop_detail,
                contentLayout as ViewGroup?, false)
    }
    private var store_id = ""
    private var goods_id = ""
    /**
     * This value is read nowhere on this screen. getNewSubmitPreviewSuccess only passes it on to
     * CShopOrderActivity.
     */
    private var vedio_id = ""
    /**
     * Set to null in getDataSuccess, so every fresh detail builds a new dialog around the new
     * bean.
     */
    private var skuDialog: MyCShopDetailDialog? = null
    /**
     * Starts as the stored account code. getMngCenterv3Success may replace it before either share
     * path reads it.
     */
    private var uucode = AccountManager.getInstance().account.uucode
    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "商品详情"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }


    override fun getIntentData(intent: Intent?) {
        if (intent != null) {
            store_id = intent.getStringExtra(TAG_STORE_ID) ?: ""
            goods_id = intent.getStringExtra(TAG_GOODS_ID) ?: ""
            vedio_id = intent.getStringExtra(TAG_VEDIO_ID) ?: ""
        }
    }

    private var cShopDetailBean: CShopDetailBean? = null
    private var checkBindSuperiorBean: CheckBindSuperiorBean? = null//上级绑定状态
    /**
     * Cleared by the forced-binding path in checkBindSuperior, so the isCanBuy toast falls back to
     * the tv_top_tip text.
     */
    private var userParentDetailBean: UserParentDetailBean? = null
    override fun initData() {
        initSmartRefreshLayout()
        initAdapter()
    }


    private fun initSmartRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            // Pull-to-refresh reloads only the detail, passing false where the first load passes
            // true. getMngCenterv3 is not repeated here.
            p.getData(this, false, store_id, goods_id)
        }
        // With load-more off, only the refresh callback can fire. stopRefresh still finishes both.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        adapter.setHeaderView(headView)
        adapter.animationEnable = true
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }

    override fun getData() {
        p?.run {
            getData(this@CShopDetailActivity, true, store_id, goods_id)
            // Only the first load asks for the account centre data that can update uucode.
            getMngCenterv3(this@CShopDetailActivity, false)
        }
    }


    override fun initListener() {
        findViewById<TextView>(R.id.tv_shopping_cart).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buy).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_shopping_cart).setOnClickListener(this)
        // cl_sku belongs to the inflated header, so it is looked up on headView rather than on the
        // activity layout.
        headView.findViewById<ConstraintLayout>(R.id.cl_sku).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_shopping_cart -> {
                MainActivity.start(this, MainActivity.MenuTab.SHOPPING_CART)
            }
            R.id.tv_share -> {
                openMiniProgram()
            }
            R.id.tv_buy -> {
                // Short-circuit order matters here. When checkBindSuperior returns false, a
                // binding dialog has already opened and isCanBuy is never called, so no login
                // screen or toast appears on top of it.
                if (!checkBindSuperior() || isCanBuy()) return
                // The dialog is built once per loaded detail and then reused. Its "1"/"2" mode comes from whichever
                // button opened it first; later taps from the other button reuse that mode.
                if (skuDialog == null) {
                    skuDialog = MyCShopDetailDialog(this, cShopDetailBean, "1", skuFunction(), orderFunction(), addCartFunction())
                }
                skuDialog?.show(supportFragmentManager, "MyCShopDetailDialog")
            }
            R.id.cl_sku, R.id.tv_shopping_cart -> {
                // Same gate as tv_buy, but a newly built dialog opens in mode "2".
                if (!checkBindSuperior() || isCanBuy()) return
                if (skuDialog == null) {
                    skuDialog = MyCShopDetailDialog(this, cShopDetailBean, "2", skuFunction(), orderFunction(), addCartFunction())
                }
                skuDialog?.show(supportFragmentManager, "MyCShopDetailDialog")
            }
            R.id.iv_share -> {
                // This starts the poster-share chain: getAuthDataSuccess, then getWeChatCode, then
                // getWeChatCodeSuccess.
                p?.getAuthData(this, true)
            }
        }
    }

    private fun openMiniProgram() {
        val shareDataBean = ShareDataBean()
        shareDataBean.title = resources.getString(R.string.app_name)
        // Uses the first banner picture, or an empty url when the detail or its pictures are
        // missing.
        shareDataBean.imageUrl = cShopDetailBean?.pic_list?.firstOrNull()?.pic_url ?: ""
        // The share path carries the current uucode and the loaded detail's id.
        shareDataBean.path = "pages/mall/goods/detail/detail?uucode=${uucode}&id=${cShopDetailBean?.id}"
        WXUtils.shareMiniProgram(this, shareDataBean)
    }

    /**
     * 检查当前用户是否绑定了上级
     */
    private fun checkBindSuperior(): Boolean {
        // A null bean, whether the check has not answered or it failed, skips every branch and
        // reaches return true. Any action_code other than "1" or "2" does the same.
        checkBindSuperiorBean?.run {
            when (action_code) {
                "1" -> {
                    //再验证上级绑定状态
                    val dialog = BindSuperiorDialog()
                    // Code "1": the typed code is looked up first; getUserCodeInfoSuccess then shows
                    // the superior and its confirm binds. The current click is still stopped.
                    dialog.setConfirmListener({ code ->
                        p.getUserCodeInfo(this@CShopDetailActivity, true, code, dialog)
                    }, null)
                    dialog.show(supportFragmentManager, "BindSuperiorDialog")
                    // Returning false stops the click, so after binding the user has to tap again.
                    return false
                }
                "2" -> {
                    //上级身份不对,强制绑定
                    val dialog = BindSuperiorDialog(this, "2")
                    // In this mode only the second listener is set. Its lambda parameter shadows
                    // the uucode field, so the typed code is what gets checked.
                    dialog.setConfirmListener(null, { uucode ->
                        userParentDetailBean = null
                        //判断上级绑定是否正确
                        p.getUserCodeInfo(this@CShopDetailActivity, true, uucode, dialog)
                    })
                    dialog.show(supportFragmentManager, "BindSuperiorDialog")
                    // The forced-binding dialog also cancels the current click.
                    return false
                }
                else -> {}
            }
        }
        return true
    }

    /**
     * Cleared by getDataFail and set from the parent-detail code. A later getDataSuccess does not
     * reset it; only getUserParentDetailSuccess can set it back to true.
     */
    private var isCanBuy = true

    /**
     * Sends users without an access_token to login. Returns true (blocked) also when loading the
     * detail failed or the parent check answered with a code other than "0".
     */
    private fun isCanBuy(): Boolean {
        val account = AccountManager.getInstance()
        if (TextUtils.isEmpty(account.account.access_token)) {
            LoginActivity.start(this)
            return true
        }
        if (!isCanBuy) {
            // The parent-detail message wins when it is present. Otherwise the toast repeats the
            // tip set by getDataFail or getUserParentDetailSuccess.
            ToastUtils.show(userParentDetailBean?.data?.msg
                    ?: findViewById<TextView>(R.id.tv_top_tip).text.toString())
            return true
        }
        return false
    }

    private var mch_list = ""
    private fun orderFunction(): (String) -> Unit {
        return {
            // Kept in a field because getNewSubmitPreviewSuccess hands the same mch_list to the
            // order screen after the preview returns.
            mch_list = it
            val newSubmitRequestBean = NewSubmitRequestBean()
            newSubmitRequestBean.store_id = store_id
            // No address is chosen here. The preview is requested with an empty address_id.
            newSubmitRequestBean.address_id = ""//普通商品地址id
            newSubmitRequestBean.mch_list = mch_list
            p.getNewSubmitPreview(this@CShopDetailActivity, true, newSubmitRequestBean)
        }
    }

    /**
     * The dialog passes in its listener and gets back a function that requests attribute info for
     * the chosen attributes (their joined names and their id list).
     */
    private fun skuFunction(): ((MyCShopDetailDialog.MyCShopDetailListener) -> (String?, String) -> Unit) {
        return { dialogListener ->
            listener = dialogListener
            val request: (String?, String) -> Unit = { content, attr_list ->
                p.getGoodsAttrInfo(this@CShopDetailActivity, true, store_id, goods_id, attr_list, content)
            }
            request
        }
    }

    private fun addCartFunction(): (AddCartRequestBean) -> Unit =
            {
                it.store_id = store_id
                it.goods_id = goods_id
                p.getAddCart(this@CShopDetailActivity, true, it)
            }

    private var listener: MyCShopDetailDialog.MyCShopDetailListener? = null

    override fun getDataSuccess(bean: CShopDetailBean?) {
        stopRefresh()
        this.cShopDetailBean = bean
        // A dialog built for an earlier bean is dropped. The next buy or cart tap builds one with
        // the new data and mode.
        skuDialog = null
        // Both follow-up checks run without the second-argument flag set. Until they answer,
        // checkBindSuperior lets clicks through, and isCanBuy keeps its previous value.
        p.getUserParentDetail(this@CShopDetailActivity, false, store_id, goods_id)
        p.getCheckOrderBindSuperior(this@CShopDetailActivity, false)
        bean?.run {
            Glide.with(this@CShopDetailActivity).load("https://media.example/image/activity/recruit/share.png").apply(RequestOptions().placeholder(R.color.c_e6e6e6)).into(findViewById<ImageView>(R.id.iv_share))
            attr_group_list?.forEach {
                // The first attribute of each group is marked as chosen. This matches the default
                // tv_sku text built below.
                it.attr_list[0]?.isSelect = true
            }
            // INVISIBLE rather than GONE keeps the button's space in the bottom bar when the
            // product is not a promotion.
            findViewById<TextView>(R.id.tv_shopping_cart).visibility = if (is_promotion_product == "1")
                View.VISIBLE
            else View.INVISIBLE
            headView.run {
                // Null urls are dropped. When nothing is left, initBanner returns at once and no
                // banner adapter is set.
                val bannerImgs = pic_list.mapNotNull { it.pic_url }
                initBanner(bannerImgs) {
                    findViewById<Banner<String, MyBannerAdapter>>(R.id.banner).setAdapter(MyBannerAdapter(this@CShopDetailActivity, bannerImgs))
                    findViewById<Banner<String, MyBannerAdapter>>(R.id.banner).addBannerLifecycleObserver(this@CShopDetailActivity)
                }
                ad_image_url?.run {
                    // A fixed title image is appended to the end of the ad image list before
                    // DetailAdapter displays it.
                    add("https://media.example/image/miTuan/title.png")
                    findViewById<RecyclerView>(R.id.rv_img).layoutManager = LinearLayoutManager(this@CShopDetailActivity)
                    findViewById<RecyclerView>(R.id.rv_img).adapter = DetailAdapter(R.layout.item_detail_content, this)
                }
                findViewById<TextView>(R.id.tv_price).text = convert(price)
                findViewById<TextView>(R.id.tv_retail_price).text = convert(original_price)
                findViewById<TextView>(R.id.tv_retail_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                findViewById<TextView>(R.id.tv_retail_price).paint.isAntiAlias = true
                // When is_agent is "0", the two buttons show the profit and own-purchase amounts
                // with "¥" and a prefix. Any other value gives plain share and buy labels.
                when (is_agent) {
                    "0" -> {
                        this@CShopDetailActivity.findViewById<TextView>(R.id.tv_share).text = convert("¥" + goods_max_profit, "分享赚:", 0.9f)
                        this@CShopDetailActivity.findViewById<TextView>(R.id.tv_buy).text = convert("¥" + buy_price, "自购:", 0.9f)
                        // Only the detail whose id is "445" gets the replacement buy label and a
                        // hidden cl_sku row. Tapping tv_buy still goes through onClick as usual.
                        if (bean.id == "445") {
                            this@CShopDetailActivity.findViewById<TextView>(R.id.tv_buy).text = "试用申请"
                            findViewById<ConstraintLayout>(R.id.cl_sku).visibility = View.GONE
                        }
                    }
                    else -> {
                        this@CShopDetailActivity.findViewById<TextView>(R.id.tv_share).text = "分享"
                        this@CShopDetailActivity.findViewById<TextView>(R.id.tv_buy).text = "立即抢购"
                    }
                }
                user_level_desc?.run {
                    findViewById<TextView>(R.id.tv_star).text = this
                }
                findViewById<TextView>(R.id.tv_content).text = bean.name
                // Each group's first attribute name is joined with "、". For example, first
                // attributes "Red" and "L" give "Red、L". With no groups, the text becomes null.
                findViewById<TextView>(R.id.tv_sku).text = bean.attr_group_list?.joinToString(separator = "、", transform = {
                    it.attr_list[0]?.attr_name ?: ""
                })
                // Every <img tag gets height auto and width 100% so that images in the description
                // scale to the WebView width.
                var data = bean.detail.replace("<img", "<img height=\"auto\"; width=\"100%\"")
                // The HTML is loaded with no base URL, so any relative links in the description
                // have nothing to resolve against.
                findViewById<MyWebView>(R.id.web_view).loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
                findViewById<MyWebView>(R.id.web_view).setWebViewClient(object : WebViewClient() {
                })
                // Returning false leaves every touch to the WebView's own handling.
                findViewById<MyWebView>(R.id.web_view).setOnTouchListener { _, _ ->
                    false
                }

            }
        }
    }


    override fun getDataFail(msg: String?) {
        stopRefresh()
        findViewById<TextView>(R.id.tv_top_tip).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_top_tip).text = "提示：" + msg
        // A failed load blocks buying. isCanBuy then shows this tip text as its toast.
        isCanBuy = false
    }

    /**
     * 获取自己是否能访问该商品
     */
    override fun getCheckOrderBindSuperiorSuccess(bean: CheckBindSuperiorBean?) {
        // Stored only. checkBindSuperior reads it on the next buy or cart tap.
        this.checkBindSuperiorBean = bean
    }

    /**
     * On failure the previous bean, or null, is kept, so binding is not enforced.
     */
    override fun getCheckOrderBindSuperiorFail() {

    }

    override fun getUserParentDetailSuccess(bean: UserParentDetailBean?) {
        this.userParentDetailBean = bean
        // Only code "0" allows buying. For example, code "1" sets isCanBuy false, hides tv_star
        // and shows the server message in tv_top_tip.
        isCanBuy = bean?.code == "0"
        headView.findViewById<TextView>(R.id.tv_star).visibility = if (isCanBuy) View.VISIBLE else View.GONE
        if (bean?.code != "0") {
            findViewById<TextView>(R.id.tv_top_tip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_top_tip).text = "提示：" + bean?.data?.msg
        } else {
            findViewById<TextView>(R.id.tv_top_tip).visibility = View.GONE
        }
    }

    /**
     * A failed parent check leaves isCanBuy and the tip as they were.
     */
    override fun getUserParentDetailFail() {
    }

    override fun getUserCodeInfoSuccess(bean: CheckBindSuperiorBean?, dialog: BindSuperiorDialog) {
        // The dialog now shows the superior found; its confirm binds to that code.
        dialog.updateListener = { code -> p.getBindSuperior(this, true, code, dialog) }
        dialog.update(bean)
    }

    override fun getUserCodeInfoFail() {

    }

    override fun getRealitSuccess(bean: BaseBean?, dialog: BindSuperiorDialog) {
        // Reloading the detail also repeats both follow-up checks, so the stored binding state and
        // isCanBuy are refreshed before the next tap.
        p.getData(this, true, store_id, goods_id)
        dialog.dismiss()
    }

    override fun getRealitFail() {
    }

    override fun getGoodsAttrInfoSuccess(bean: GoodsAttrInfoBean?, content: String?) {
        // The result goes to the dialog first. The header then switches its label and shows the
        // chosen attribute text passed in with the request.
        listener?.getDataSuccess(bean)
        headView.findViewById<TextView>(R.id.tv_sku_title).text = "已选择"
        headView.findViewById<TextView>(R.id.tv_sku).text = content
    }

    override fun getGoodsAttrInfoFail() {
        listener?.getDataFail()
    }

    /**
     * Dismissed before the order screen opens. The order screen gets the preview, store id, saved
     * mch_list, detail id and vedio_id.
     */
    override fun getNewSubmitPreviewSuccess(bean: NewSubmitPreviewBean?) {
        skuDialog?.dismiss()
        CShopOrderActivity.start(this, bean, store_id, mch_list, cShopDetailBean?.id ?: "",vedio_id)
    }

    override fun getNewSubmitPreviewFail() {
    }

    override fun getAddCartSuccess(bean: AddCartBean?) {
        // A cart add only closes the dialog. Nothing on this screen changes.
        skuDialog?.dismiss()
    }

    override fun getAddCartFail() {
    }

    private fun stopRefresh() {
        // Both finish calls are made whichever kind of loading was running, so the indicator stops
        // on success and on failure.
        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }

    /**
     * 先获取第一张图片的宽高，再进行banner控件适配
     */
    private fun initBanner(imgs: List<String>, callback: (List<String>) -> Unit) {
        // With no images the callback never runs, and the banner keeps its layout height.
        if (ListUtils.isEmpty(imgs)) return
        Glide.with(this).asBitmap().load(imgs[0])
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The height follows the first image's aspect ratio. For example, 750×1000
                        // gives ratio 1.333, and on a 1080-pixel-wide display fitHeight is 1440.
                        val ratio = resource.height.toFloat() / resource.width
                        val fitHeight = (UIHelper.getDisplayWidth() * ratio).toInt()
                        val layoutParams = headView.findViewById<Banner<*, *>>(R.id.banner).layoutParams
                        layoutParams.height = fitHeight
                        headView.findViewById<Banner<*, *>>(R.id.banner).layoutParams = layoutParams
                        // The adapter is attached only after the size is set, so the banner first
                        // draws at its fitted height.
                        callback.invoke(imgs)
                    }
                })
    }

    override fun initLayout(): Int {
        return R.layout.activity_c_shop_detail
    }

    override fun createP() = CShopDetailPresenter()

    /**
     * Rebuilt on each WeChat code success. passPermission saves from the dialog currently held
     * here.
     */
    private var shareDialog: MyDetailShareDialog? = null

    /**
     * Set before the WeChat code request, so the share dialog built in getWeChatCodeSuccess gets
     * the matching auth data.
     */
    private var authDataInfo: AuthDataInfo? = null

    override fun getAuthDataSuccess(bean: AuthDataInfo?) {
        // The code request uses the index page path with the current uucode, not the product
        // detail path used by openMiniProgram.
        authDataInfo = bean
        p?.run {
            //获取小程序二维码
            getWeChatCode(this@CShopDetailActivity, true, "pages/index/index?uucode=$uucode")
        }

    }

    override fun getAuthDataFail() {

    }

    override fun getWeChatCodeSuccess(path: String?) {
        // The dialog gets the loaded detail, the stored auth data and the code path returned by
        // the presenter.
        shareDialog = MyDetailShareDialog(this, cShopDetailBean, authDataInfo, path, object : MyDetailShareDialog.OnClickListener {
            override fun allDownLoad(dialog: DialogFragment) {
                // Without write permission, the permission is only requested here. With it, saving
                // starts at once through passPermission.
                if (!hasPermission(AppConfig.PERMISSION_WRITE_EXTERNAL)) {
                    requestNeedPermissions(AppConfig.PERMISSION_WRITE_EXTERNAL)
                } else {
                    passPermission("")
                }

            }
        })
        shareDialog?.show(supportFragmentManager, "MyShareDialog")
    }

    override fun getWeChatCodeFail() {

    }

    override fun getMngCenterv3Success(bean: MineBean?) {
        // The share paths use the user code from the account centre when it has one.
        bean?.user_code?.takeIf { it.isNotEmpty() }?.let { uucode = it }
    }

    /**
     * On failure uucode keeps its earlier value.
     */
    override fun getMngCenterv3Fail() {
    }

    override fun passPermission(permission: String?) {
        // Does nothing when no share dialog has been built.
        shareDialog?.savePhotoToSDCard()
    }

}
