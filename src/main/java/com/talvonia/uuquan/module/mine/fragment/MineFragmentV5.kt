/*
 * Builds the profile screen as a list of widget items from the server's widget_list, then fills
 * some of those items in later as further requests return. getSuccess rebuilds multipleItems,
 * records where the later-updated slots sit, installs a new adapter and calls getOtherData. The
 * tocuser, store-info, bind-superior, team-data and share-detail callbacks each store their bean
 * and call update methods, which replace the item at a recorded position through setData. The
 * presenter p makes every request, and the isRefresh and hidden flags decide when onResume or
 * onHiddenChanged fetch the secondary data again.
 */
package com.talvonia.uuquan.module.mine.fragment

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.event.CommonEvent
import com.talvonia.uuquan.event.LoginEvent
import com.talvonia.uuquan.event.ReLoginEvent
import com.talvonia.uuquan.module.AppConfig
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.login.activity.LoginActivity
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module.mine.adapter.MineFragmentV5Adapter
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module.mine.entity.EarnRecordBean
import com.talvonia.uuquan.module.mine.entity.IsRealBean
import com.talvonia.uuquan.module.mine.entity.MineBean
import com.talvonia.uuquan.module.mine.entity.NoticeBean
import com.talvonia.uuquan.module.mine.entity.TocuserBean
import com.talvonia.uuquan.module.mine.entity.UserGoldV2
import com.talvonia.uuquan.module.mine.entity.UserTeamDataBean
import com.talvonia.uuquan.module.mine.presenter.MineFragmentPresenter
import com.talvonia.uuquan.module.mine.view.IMineView
import com.talvonia.uuquan.module.mine.view.MineMultipleItem
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog
import com.talvonia.uuquan.widget.dialog.UUNoticeDialog
import com.talvonia.uuquan.widget.dialog.WeChatCodeDialog
import kotlinx.android.synthetic.main.fragment_mine.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragmentV5 : BaseFragment<MineFragmentPresenter>(), IMineView.IMineConView {

    companion object {
        /**
         * These tags are used as dialog fragment tags. They are also the type passed back to
         * getIsRealSuccess, which uses it to choose between the notice 3 and notice 2 requests.
         */
        const val TAG_UU_NOTICE = "tag_uu_notice"
        const val TAG_UU_MANAGEMENT = "tag_uu_management"
    }

    /**
     * Kept in a field so that passPermission can save the picture from the dialog that is
     * currently shown.
     */
    private var weChatCodeDialog: WeChatCodeDialog? = null

    /**
     * 用于计数multipleItems索引
     */
    private var addItemCount = 0

    /**
     * The order of this list is the order on screen. The recorded slot indices below point into
     * it, and it is handed to each new adapter.
     */
    private val multipleItems: MutableList<MineMultipleItem> = mutableListOf()
    private var mAdapter: MineFragmentV5Adapter? = null

    /**
     * initData请求中，onResume时不重复获取其他数据
     */
    private var isRefresh = false

    private var mineBean: MineBean? = null
    private var checkBindSuperiorBean: CheckBindSuperiorBean? = null
    private var homeStoreBean: HomeStoreBean? = null
    private var tocuserBean: TocuserBean? = null
    private var userTeamDataBean: UserTeamDataBean? = null
    private var earnRecordBean: EarnRecordBean? = null

    /**
     * These are the positions in multipleItems of the items that later responses update. Each is
     * null when widget_list has no matching component, and all are cleared at the start of each
     * getSuccess.
     */
    private var toBShopMoneyIndex: Int? = null
    private var managerClubIndex: Int? = null
    private var myEarningsIndex: Int? = null
    private var myStoreMemberIndex: Int? = null

    override fun createP(): MineFragmentPresenter = MineFragmentPresenter()

    override fun initImmersionBar() {
        setTransparent()
    }

    /**
     * Mirrors onHiddenChanged, so onResume does not fetch data while the fragment is hidden.
     */
    private var hidden = false

    /**
     * On becoming visible again, this re-applies the transparent bar and refetches. getOtherData
     * does nothing until mineBean has arrived.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
        if (!hidden) {
            setTransparent()
            getOtherData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isRefresh && !hidden) {
            getOtherData()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initUI() {
        EventBus.getDefault().register(this)
        initSmartRefreshLayout()
        initAdapter()
    }

    private fun initSmartRefreshLayout() {
        // Pull-to-refresh passes false for isShow, whereas initData and the event handlers pass
        // true.
        srl.setOnRefreshListener {
            refresh(false)
        }
        srl.setEnableLoadMore(false)
    }

    private fun initAdapter() {
        val manager = GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The when has only an else branch, so every view type spans all 4 columns and the
                // grid lays out as one column.
                return when (mAdapter?.getItemViewType(position)) {
                    else -> 4
                }
            }
        }
        rv.layoutManager = manager
        // A cache of 200 keeps off-screen item views bound instead of recycling them.
        rv.setItemViewCacheSize(200)
    }

    override fun initData() {
        refresh(true)
        // The flag is set after the request starts and is cleared by getSuccess. Until then,
        // onResume skips getOtherData, because getSuccess calls it itself.
        isRefresh = true
    }

    private fun refresh(isShow: Boolean) {
        p?.getData(mActivity!!, isShow)
    }

    override fun initListener() {
        btn_login.setOnClickListener {
            //退出登录
            AccountManager.getInstance().logout()
            LoginActivity.start(activity)
        }
    }

    /**
     * On failure only the refresh indicator stops, and the current list stays on screen.
     */
    override fun getFail() {
        stopRefresh()
    }

    override fun getSuccess(bean: MineBean?) {
        stopRefresh()
        // A null bean also leaves the previous list and slot indices untouched.
        if (bean == null) {
            return
        }
        mineBean = bean
        // Clearing the list, the counter and all four slot indices together keeps the indices
        // consistent with the rebuilt list.
        multipleItems.clear()
        addItemCount = 0
        toBShopMoneyIndex = null
        managerClubIndex = null
        myEarningsIndex = null
        myStoreMemberIndex = null
        // Position 0 is always the head item (HEAD, no widget); updateHead reads and replaces it
        // there.
        addItem(null, MineMultipleItem.HEAD)
        val widgetList = mineBean?.widget_list ?: mutableListOf()
        for (widgetListBean in widgetList) {
            // Unknown components are dropped. The six in the first group all render as CENTER, and
            // they, like action_sign, are skipped when block_list is empty.
            when (widgetListBean.component) {
                "center",
                "order_center",
                "controller",
                "my_c_order",
                "my_shop_to_b",
                "other_use" -> {
                    if (!ListUtils.isEmpty(widgetListBean.config_data?.block_list)) {
                        addItem(widgetListBean, MineMultipleItem.CENTER)
                    }
                }
                "action_sign" -> {//签到
                    if (!ListUtils.isEmpty(widgetListBean.config_data?.block_list)) {
                        addItem(widgetListBean, MineMultipleItem.ACTION_SIGN)
                    }
                }
                "manager_club" -> {
                    // addItemCount equals multipleItems.size before the add, so it is this item's
                    // position. Example: [center with blocks, my_earnings, to_b_shop_money] gives
                    // HEAD 0, center 1, myEarningsIndex 2 and toBShopMoneyIndex 3.
                    managerClubIndex = addItemCount
                    addItem(widgetListBean, MineMultipleItem.MANAGER_CLUB)
                }
                "my_earnings" -> {
                    myEarningsIndex = addItemCount
                    addItem(widgetListBean, MineMultipleItem.MY_EARNINGS)
                }
                "my_store_member" -> {
                    myStoreMemberIndex = addItemCount
                    addItem(widgetListBean, MineMultipleItem.MY_STORE_MEMBER)
                }
                "my_shop" -> {
                    addItem(widgetListBean, MineMultipleItem.MY_SHOP)
                }
                "sun_project" -> {
                    addItem(widgetListBean, MineMultipleItem.SUN_PROJECT)
                }
                "to_b_shop_money" -> {
                    toBShopMoneyIndex = addItemCount
                    addItem(widgetListBean, MineMultipleItem.TO_B_SHOP_MONEY)
                }
                else -> {
                }
            }
        }
        // A fresh adapter is built on every successful load, so update methods called later target
        // this one.
        mAdapter = MineFragmentV5Adapter(
            mActivity!!, multipleItems, p as MineFragmentPresenter
        )
        // The adapter hands over a listener, which is stored so getUserGoldV2Success can pass the
        // result back to it.
        mAdapter?.setShopFunction { listener ->
            shopListener = listener
            val account = AccountManager.getInstance()
            // The gold request is sent only when access_token is non-empty. Otherwise the listener
            // is stored but never called.
            if (!TextUtils.isEmpty(account.getAccount().access_token)) {//登录状态
                p?.getUserGoldV2(mActivity!!, false, "1")
            }
        }
        mAdapter?.animationEnable = true
        rv.adapter = mAdapter
        // This runs after rv.adapter is set, so the update methods triggered by these requests
        // reach the new adapter.
        getOtherData()
        isRefresh = false
    }

    private fun getOtherData() {
        mineBean?.let {
            // Store info and bind-superior are fetched only when is_agent is exactly "0". For any
            // other value, updateHead runs only if an earlier load left a checkBindSuperiorBean.
            if (it.user_info?.card_part?.is_agent == "0") {
                p?.getStoreInfo(mActivity!!, false)
                p?.getCheckBindSuperior(mActivity!!, false)
            }
            p?.getTocuser(mActivity!!, false)
            // The team-data request is chained: both its success and its failure go on to request
            // share detail.
            p?.getUserTeamData(mActivity!!, false, "1")
        }
    }

    override fun getIsRealSuccess(bean: IsRealBean, type: String) {
        when (type) {
            TAG_UU_NOTICE -> {
                // Only an is_real of "0" leads to fetching and showing a notice.
                if (TextUtils.equals("0", bean.is_real)) {
                    p?.getNotice3Data(mActivity!!, false)
                }
            }

            TAG_UU_MANAGEMENT -> {
                if (TextUtils.equals("0", bean.is_real)) {
                    p?.getNotice2Data(mActivity!!, false)
                }
            }
        }
    }

    override fun getIsRealFail() {
    }

    override fun getNotice2DataSuccess(bean: NoticeBean?) {
        // The tag becomes the dialog's fragment tag. When bean is null the type stays null, and so
        // does the tag.
        bean?.type = TAG_UU_MANAGEMENT
        val dialog = UUNoticeDialog.newInstance(bean)
        dialog.setListener(object : UUNoticeDialog.DialogListener {
            // Agreeing reports the notice id under the same tag and then closes the dialog. The
            // empty getRealitData callbacks ignore the result.
            override fun onAgreeClick(dialog: Dialog, id: String) {
                p?.getRealitData(mActivity!!, true, TAG_UU_MANAGEMENT, id)
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, bean?.type)
    }

    override fun getNotice2DataFail() {
    }

    override fun getNotice3DataSuccess(bean: NoticeBean?) {
        bean?.type = TAG_UU_NOTICE
        val dialog = UUNoticeDialog.newInstance(bean)
        dialog.setListener(object : UUNoticeDialog.DialogListener {
            override fun onAgreeClick(dialog: Dialog, id: String) {
                p?.getRealitData(mActivity!!, true, TAG_UU_NOTICE, id)
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, bean?.type)
    }

    override fun getNotice3DataFail() {
    }

    override fun getRealitDataSuccess(bean: BaseBean?) {
    }

    override fun getRealitDataFail() {
    }


    /**
     * One tocuser response feeds four items. Each update method checks its own inputs and returns
     * early when its slot or data is missing.
     */
    override fun getTocuserSuccess(bean: TocuserBean?) {
        tocuserBean = bean
        updateHead()
        updateToBShopMoney()
        updateMyEarnings()
        updateManagerClub()
    }

    override fun getTocuserFail() {
    }


    override fun getStoreInfoSuccess(bean: HomeStoreBean) {
        homeStoreBean = bean
        updateHead()
    }

    override fun getStoreInfoFail() {
    }

    override fun getCheckBindSuperiorSuccess(bean: CheckBindSuperiorBean?) {
        checkBindSuperiorBean = bean
        updateHead()
    }

    override fun getCheckBindSuperiorFail() {
    }

    override fun getUserCodeInfoSuccess(bean: CheckBindSuperiorBean, dialog: BindSuperiorDialog) {
        dialog.update(bean)
    }

    override fun getUserCodeInfoFail() {
    }

    /**
     * A successful bind reloads the whole page without the loading indicator, then closes the
     * dialog.
     */
    override fun getBindSuperiorSuccess(bean: CheckBindSuperiorBean, dialog: BindSuperiorDialog) {
        refresh(false)
        dialog.dismiss()
    }

    override fun getBindSuperiorFail() {
    }

    override fun getUserTeamDataSuccess(bean: UserTeamDataBean?) {
        userTeamDataBean = bean
        updateMyStoreMember()
        // Share detail is requested after team data so that getShareDetailSuccess copies the
        // latest userTeamDataBean commission. On failure, whatever value was held before is used.
        p?.getShareDetail(mActivity!!, false, "1")
    }

    override fun getUserTeamDataFail() {
        p?.getShareDetail(mActivity!!, false, "1")
    }

    override fun getShareDetailSuccess(bean: EarnRecordBean?) {
        earnRecordBean = bean
        // This overwrites the share-detail value with the team-data figure. It becomes null when
        // no team data has been received.
        earnRecordBean?.today_commission = userTeamDataBean?.today_commission
        updateToBShopMoney()
    }

    override fun getShareDetailFail() {
    }

    /**
     * Set by the adapter's shop callback, with the latest listener replacing the earlier one.
     */
    private var shopListener: MineFragmentV5Adapter.OnGetListener? = null

    override fun getUserGoldV2Success(bean: UserGoldV2) {
        shopListener?.getData(bean)
    }

    override fun getUserGoldV2Fail() {
    }

    override fun getWeChatCodeSuccess(bean: String?) {
        weChatCodeDialog = WeChatCodeDialog(mActivity, bean,
            object : WeChatCodeDialog.OnClickListener {
                override fun allDownLoad(dialog: DialogFragment) {
                    // When the write permission is already held, this calls passPermission("")
                    // directly instead of requesting it.
                    if (!hasPermission(AppConfig.getPERMISSION_WRITE_EXTERNAL())) {
                        requestNeedPermissions(AppConfig.getPERMISSION_WRITE_EXTERNAL())
                    } else {
                        passPermission("")
                    }
                }
            })
        weChatCodeDialog?.show(childFragmentManager, "WeChatCodeDialog")
    }

    override fun getWeChatCodeFail() {
    }

    override fun passPermission(permission: String) {
        // Does nothing when no WeChat code dialog has been created.
        weChatCodeDialog?.savePhotoToSDCard()
    }


    private fun stopRefresh() {
        // Both are finished so the indicator stops whichever mode started it.
        srl.finishLoadMore()
        srl.finishRefresh()
    }

    private fun updateHead() {
        // All three beans are needed. homeStoreBean may still be null and is passed as it is.
        if (mineBean == null || checkBindSuperiorBean == null || tocuserBean == null) {
            return
        }
        // A new item is built rather than mutating the old one. It keeps the head's widget, which
        // addItem set to null at position 0.
        val item = MineMultipleItem(MineMultipleItem.HEAD)
        item.mineBean = mineBean
        item.widgetListBean = multipleItems[0].widgetListBean
        item.homeStoreBean = homeStoreBean
        item.checkBindSuperiorBean = checkBindSuperiorBean
        item.tocuserBean = tocuserBean

        mAdapter?.setData(0, item)
    }

    private fun updateToBShopMoney() {
        // Needs both tocuser and share-detail data. This is why getTocuserSuccess and
        // getShareDetailSuccess both call it, since either may arrive first.
        if (tocuserBean == null || earnRecordBean == null) {
            return
        }
        val index = toBShopMoneyIndex ?: return
        val item = MineMultipleItem(MineMultipleItem.TO_B_SHOP_MONEY)
        item.earnRecordBean = earnRecordBean
        item.tocuserBean = tocuserBean
        item.widgetListBean = multipleItems[index].widgetListBean
        mAdapter?.setData(index, item)
    }

    private fun updateMyStoreMember() {
        if (userTeamDataBean == null) {
            return
        }
        val index = myStoreMemberIndex ?: return
        val item = MineMultipleItem(MineMultipleItem.MY_STORE_MEMBER)
        item.userTeamDataBean = userTeamDataBean
        item.widgetListBean = multipleItems[index].widgetListBean
        mAdapter?.setData(index, item)
    }

    /**
     * Called only from getTocuserSuccess. The item receives tocuserBean exactly as that callback
     * stored it.
     */
    private fun updateManagerClub() {
        val index = managerClubIndex ?: return
        val item = MineMultipleItem(MineMultipleItem.MANAGER_CLUB)
        item.tocuserBean = tocuserBean
        item.widgetListBean = multipleItems[index].widgetListBean
        mAdapter?.setData(index, item)
    }

    private fun updateMyEarnings() {
        if (tocuserBean == null) {
            return
        }
        val index = myEarningsIndex ?: return
        val item = MineMultipleItem(MineMultipleItem.MY_EARNINGS)
        item.tocuserBean = tocuserBean
        item.widgetListBean = multipleItems[index].widgetListBean
        mAdapter?.setData(index, item)
    }

    /**
     * Every call here uses the default index 0. Incrementing addItemCount keeps it equal to
     * multipleItems.size, and each item captures the mineBean set just before in getSuccess.
     */
    private fun addItem(widgetListBean: HomeInfo.WidgetListBean?, itemType: Int, index: Int = 0) {
        addItemCount++
        val item = MineMultipleItem(itemType)
        item.index = index
        item.widgetListBean = widgetListBean
        item.mineBean = mineBean
        multipleItems.add(item)
    }

    /**
     * 需要重新登录时显示登录入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLoginEvent(event: ReLoginEvent) {
        // For these three codes the login entry is shown and pull-to-refresh is disabled until
        // onLoginEvent turns it back on.
        if (event.code == 10011 || event.code == 10012 || event.code == 10013) {
            srl.setEnableRefresh(false)
            lin_login.visibility = View.VISIBLE
        }
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        if (event.message == "login_success") {
            srl.setEnableRefresh(true)
            lin_login.visibility = View.GONE
            // After a successful login the page reloads with the indicator and rebuilds every
            // item.
            refresh(true)
        }
    }

    /**
     * 修改个人信息成功后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: CommonEvent) {
        if (event.message == "change_user_info_success") {
            // The full reload with the indicator refreshes the head and every other item.
            refresh(true)
        }
    }

}
