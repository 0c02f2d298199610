/*
 * Turns a navigation descriptor (GoInterfaceBean) into a click action. The constructor copies its
 * type, uri, permission and parameters into fields, and onClick routes on them. Each click passes
 * the same gates in a fixed order: the context must still be alive, the account needs a token,
 * then a mobile number, then there must be no purchase-auth list. Only then does it dispatch on
 * go_type, and for types "2" and "3" on go_uri. The target is one of: starting an activity,
 * opening a WeChat mini program, switching a MainActivity tab, or launching another installed app.
 * Clicks that match no handler show the no_tip string, except under type "3", which returns
 * silently.
 */
package com.talvonia.uuquan.utils

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.talvonia.uuquan.MainActivity
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.module.GoInterfaceBean
import com.talvonia.uuquan.module.Info.activity.InfoActivity
import com.talvonia.uuquan.module.ShowHtml5Activity
import com.talvonia.uuquan.module.appointment.activity.AppointmentActivity
import com.talvonia.uuquan.module.business.activity.SchoolBusinessActivity
import com.talvonia.uuquan.module.business.activity.SchoolDetailActivity
import com.talvonia.uuquan.module.card.activity.MineCardActivity
import com.talvonia.uuquan.module.common.activity.EmptyActivity
import com.talvonia.uuquan.module.detail.activity.HdDetailActivity
import com.talvonia.uuquan.module.earn.activity.BindBankActivity
import com.talvonia.uuquan.module.fitness.activity.FitnessActivity
import com.talvonia.uuquan.module.fitness.activity.FitnessSignUpActivity
import com.talvonia.uuquan.module.fitness.activity.LossWeightAwardActivity
import com.talvonia.uuquan.module.fitness.activity.LossWeightDailyActivity
import com.talvonia.uuquan.module.fitness.activity.LossWeightIndexActivity
import com.talvonia.uuquan.module.fitness.activity.LossWeightNoticeActivity
import com.talvonia.uuquan.module.fitness.activity.LossWeightRecordActivity
import com.talvonia.uuquan.module.login.activity.LoginActivity
import com.talvonia.uuquan.module.main.activity.MyFineActivity
import com.talvonia.uuquan.module.main.activity.UUGoodGoodsActivity
import com.talvonia.uuquan.module.material.activity.MaterialActivity
import com.talvonia.uuquan.module.mine.activity.MiTeamActivity
import com.talvonia.uuquan.module.mine.activity.UCoinActivity
import com.talvonia.uuquan.module.order.activity.BatchActivity
import com.talvonia.uuquan.module.order.activity.CDOrderActivity
import com.talvonia.uuquan.module.order.activity.MineOrderGoodsActivity
import com.talvonia.uuquan.module.order.activity.OrderActivity
import com.talvonia.uuquan.module.order.activity.YiGouOrderActivity
import com.talvonia.uuquan.module.store.activity.StoreFitmentActivity
import com.talvonia.uuquan.module.store.activity.StoreInfoActivity
import com.talvonia.uuquan.module.store.activity.UserCListActivity
import com.talvonia.uuquan.module_body_calc.home.activity.BodyDataActivity
import com.talvonia.uuquan.module_body_calc.record.activity.BodyRecordActivity
import com.talvonia.uuquan.module_medicine.home.activity.MedicineHomeActivity
import com.talvonia.uuquan.module_medicine.special.activity.SpecialDetailActivity
import com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity
import com.talvonia.uuquan.module_mituan.detail.activity.DetailActivity

import java.lang.ref.WeakReference

/**
 * goInter may be null. Every derived field is then null, and a click still runs the login and
 * mobile gates. With goType null, the when matches nothing and the click ends in the no_tip toast
 * at the bottom of onClick.
 */
class SecondPageListener(context: Context, goInter: GoInterfaceBean?) : View.OnClickListener {
    /**
     * Held weakly so a listener attached to a long-lived view does not keep its activity from
     * being collected. Once the context is gone, onClick returns without doing anything.
     */
    private val mContext: WeakReference<Context>
    /**
     * Kept whole alongside the split-out fields because EmptyActivity.start receives the full
     * bean. The gift branch also reads isCanIn and go_param from it at click time rather than at
     * construction.
     */
    private val goInterface: GoInterfaceBean?
    private val goType: String?
    private val goUri: String?
    private val goPermission: GoInterfaceBean.GoPermissionBean?
    private val goParam: GoInterfaceBean.GoParamBean?
    private var title: String? = null
    /**
     * title and url stay null when the bean has no go_param, so ShowHtml5Activity and the
     * mini-program calls may receive null.
     */
    private var url: String? = null

    /**
     * All fields except goInterface are snapshotted here. Later changes to the bean's go_type,
     * go_uri or go_param are not seen by most branches.
     */
    init {
        mContext = WeakReference(context)
        goInterface = goInter
        goType = goInter?.go_type
        goUri = goInter?.go_uri
        goPermission = goInter?.go_permission
        goParam = goInter?.go_param
        if (goParam != null) {
            // TextUtils.isEmpty treats null and "" alike, so an empty title falls back to
            // pageTitle. For example, title "" with pageTitle "Sale" gives "Sale", while title
            // "News" gives "News" whatever pageTitle holds.
            title = if (TextUtils.isEmpty(goParam.title)) goParam?.pageTitle else goParam?.title
            // go_url is copied once and later read by the InfoActivity branch and by all three
            // type "3" mini-program or app branches.
            url = goParam?.go_url
        }
    }

    override fun onClick(v: View?) {
        // The weak reference is resolved on every click, not cached.
        val context = mContext.get() ?: return
        // 登录
        if (TextUtils.isEmpty(AccountManager.getInstance().account.token)) {
            // An empty or null token sends the user to login and ends the click. This listener
            // does not carry on to the target afterwards, so the user must click again.
            LoginActivity.start(context)
            return
        }
        // 绑定手机号
        if (TextUtils.isEmpty(AccountManager.getInstance().account.mobile)) {
            // The message is a literal here, while the fallback toasts use a string resource.
            ToastUtils.show("当前未绑定手机号")
            return
        }
        // 判断是否购买权限
        val checkAuth = goPermission?.checkAuthBean
        // A non-empty auth_list diverts every go_type to EmptyActivity, which gets the whole bean.
        // A null bean or empty list lets the click continue. This check runs only after the login
        // and mobile gates have passed.
        if (checkAuth != null && !ListUtils.isEmpty(checkAuth.auth_list)) {
            EmptyActivity.start(context, goInterface)
            return
        }
        // Types are compared as strings. Any value other than "1", "2", "3" or "6", for example
        // "4", falls through to the toast at the end of onClick.
        when (goType) {
            // 应用内打开H5
            "1" -> {
                // goUri is passed as the page address. Type "6" makes the identical call,
                // differing only in the goType value handed over.
                ShowHtml5Activity.start(context, title, goUri, goType)
                return
            }
            "2" -> {
                // A null goUri skips every case and reaches the toast right after this block.
                if (goUri != null) {
                    when (goUri) {
                        "module_info" -> {
                            InfoActivity.start(context, url)
                            return
                        }
                        "module_articleDetail", "module_broadDetail" -> {
                            // Without an articleId the branch returns with no page and no toast.
                            if (goParam?.articleId != null) {
                                SchoolDetailActivity.start(context, goParam?.articleId, false)
                            }
                            return
                        }
                        // 打开参数中指定页面的小程序
                        "module_award_index", "module_hainan3", "module_activity_shop",
                        "module_activity_experience", "module_uu_sanya_zs_sq",
                        "module_gift_July", "module_uu_mbh",
                        "module_uu_bbwy_award", "module_activity_thin_cm", "module_activity_end_earth",
                        "module_uu_cxo", "module_uu_drainage_goods", "module_uu_foretaste_box" -> {
                            if (goParam?.go_url != null) {
                                // go_url is used as the mini-program page path. If it is null, the
                                // click ends silently.
                                WXUtils.openMiniProgram(context, "YOUR_UU_MINI_PROGRAM_ID", goParam?.go_url!!)
                            }
                            return
                        }
                        "module_gift_uu", "module_gift_ms" -> {
                            // goInterface cannot be null here because goUri was read from it, so
                            // only isCanIn decides. A false value sends the bean to EmptyActivity
                            // instead.
                            if (goInterface != null && !goInterface.isCanIn) {
                                EmptyActivity.start(context, goInterface)
                                return
                            }
                            // This reads go_param from the live bean, not the goParam snapshot,
                            // and returns silently if it is null.
                            val param = goInterface?.go_param ?: return
                            // The path is built by plain concatenation. cid 5, title "Gifts" and
                            // number 3 give
                            // "pages/discount/products/list/list?cid=5&title=Gifts&number=3", and
                            // a null field becomes the text "null".
                            WXUtils.openMiniProgram(context,
                                    "YOUR_UU_MINI_PROGRAM_ID",
                                    "pages/discount/products/list/list?cid=" + param.cid
                                            + "&title=" + param.title
                                            + "&number=" + param.number)
                            return
                        }
                        "module_live" -> {
                            // When no MainActivity is found, the safe call does nothing. A missing
                            // id defaults to "0".
                            mainActivity(context)?.switchFragment(MainActivity.MenuTab.STAR, goParam?.id ?: "0")
                            return
                        }
                        "module_mall_products" -> {
                            if (goParam?.activ != null) {
                                // Switches to the STORE tab only when activ is present. Otherwise
                                // the click ends without feedback.
                                mainActivity(context)?.switchFragment(MainActivity.MenuTab.STORE, goParam?.activ!!)
                            }
                            return
                        }
                        "module_video_detail" -> {
                            // Does nothing when goParam is null. id and page are passed on even if
                            // either is null.
                            goParam?.let { UUGoodGoodsActivity.start(context, it.id, it.page) }
                            return
                        }
                        "module_store_info" -> {
                            StoreInfoActivity.start(context)
                            return
                        }
                        "module_store_fitment" -> {
                            StoreFitmentActivity.start(context)
                            return
                        }
                        "module_store_member" -> {
                            UserCListActivity.start(context)
                            return
                        }
                        "module_my_fine" -> {
                            MyFineActivity.start(context)
                            return
                        }
                        "module_declaration" -> {
                            BatchActivity.start(context)
                            return
                        }
                        "module_ucoin" -> {
                            UCoinActivity.start(context)
                            return
                        }
                        "module_store_order" -> {
                            CDOrderActivity.start(context)
                            return
                        }
                        "module_open_shop", "module_bind_card" -> {
                            // Both uris open the same page with the same "1" argument.
                            BindBankActivity.start(context, "1")
                            return
                        }
                        "module_dealer_order" -> {
                            MineOrderGoodsActivity.start(context)
                            return
                        }
                        "order_query" -> {
                            YiGouOrderActivity.start(context)
                            return
                        }
                        "module_mall_detail" -> {
                            if (goParam?.id != null) {
                                // Opens the detail page with the fixed first argument "1" and the
                                // param id. A missing id ends the click silently.
                                CShopDetailActivity.start(context, "1", goParam?.id!!)
                            }
                            return
                        }
                        "module_store_orderList" -> {
                            if (goParam?.status != null) {
                                // status is forwarded only when present. Otherwise no page opens.
                                OrderActivity.start(context, goParam?.status!!)
                            }
                            return
                        }
                        "module_health" -> {
                            FitnessActivity.start(context)
                            return
                        }
                        "module_lossWeight_index" -> {
                            LossWeightIndexActivity.start(context)
                            return
                        }
                        "module_lossWeight_award" -> {
                            if (goParam?.lossweight != null) {
                                // The lossweight value is required, and its absence ends the click
                                // silently.
                                LossWeightAwardActivity.start(context, goParam?.lossweight!!)
                            }
                            return
                        }
                        "module_lossWeight_daily" -> {
                            LossWeightDailyActivity.start(context)
                            return
                        }
                        "module_lossWeight_notice" -> {
                            LossWeightNoticeActivity.start(context)
                            return
                        }
                        "module_lossWeight_signup" -> {
                            FitnessSignUpActivity.start(context)
                            return
                        }
                        "module_lossWeight_record" -> {
                            LossWeightRecordActivity.start(context)
                            return
                        }
                        "module_fitHome" -> {
                            // Inside a FitnessActivity, the click calls that activity's own method
                            // instead of opening a page. From anywhere else it opens
                            // BodyRecordActivity.
                            if (context is FitnessActivity) {
                                context.invokeBodyfatBasicInfo()
                            } else {
                                BodyRecordActivity.start(context)
                            }
                            return
                        }
                        "module_hdDetail" -> {
                            HdDetailActivity.start(context)
                            return
                        }
                        "module_articleStorage" -> {
                            SchoolBusinessActivity.start(context)
                            return
                        }
                        "module_wealOrder" -> {
                            // The page path is fixed and takes nothing from goParam.
                            WXUtils.openMiniProgram(context, "YOUR_UU_MINI_PROGRAM_ID",
                                    "pages/discount/order/list/list")
                            return
                        }
                        "module_mt_detail" -> {
                            if (goParam?.id != null) {
                                // Requires an id, as the mall-detail branch does.
                                DetailActivity.start(context, goParam?.id!!)
                            }
                            return
                        }
                        "module_articleStorage" -> {
                            SchoolBusinessActivity.start(context)
                            return
                        }
                        "module_materialStorage" -> {
                            MaterialActivity.start(context)
                            return
                        }
                        "module_mt_index" -> {
                            MiTeamActivity.start(context)
                            return
                        }
                        "card" -> {
                            if (goParam?.card_id != null) {
                                // card_id selects the detail page, and without it nothing opens.
                                SpecialDetailActivity.start(context, goParam?.card_id!!)
                            }
                            return
                        }
                        "module_beautyHome" -> {
                            MedicineHomeActivity.start(context)
                            return
                        }
                        "card_bag" -> {
                            MineCardActivity.start(context)
                            return
                        }
                        "module_infoSaveFit" -> {
                            BodyDataActivity.start(context, "")
                            return
                        }
                        "my_appointment" -> {
                            AppointmentActivity.start(context)
                            return
                        }
                    }
                }
                // Reached when goUri is null or matches none of the cases above, since every
                // matching case returns first.
                ToastUtils.show(context.resources.getString(R.string.no_tip))
                return
            }
            "3" -> {
                // Under type "3" a null goUri ends the click without the toast.
                if (goUri == null) return
                when (goUri) {
                    "schemeJudge_appMazibao" -> {
                        // url is passed through even when null.
                        WXUtils.openMiniProgram(context, "YOUR_MAZIBAO_MINI_PROGRAM_ID", url)
                        return
                    }
                    "uuwxapp" -> {
                        if (url == null) return
                        // The account token is appended as a query. url "pages/a" with token "t1"
                        // becomes "pages/a?token=t1".
                        WXUtils.openMiniProgram(context, "YOUR_UU_MINI_PROGRAM_ID",
                                url + "?token=" + AccountManager.getInstance().account.token)
                        return
                    }
                    "schemeJudge_appMeipin" -> {
                        // 已安装应用时直接打开，否则打开小程序
                        if (TextUtils.isEmpty(AppUtils.getAppInfo(context, "UU易购"))) {
                            // getAppInfo is called twice: once to test whether the named app is
                            // found, and again to get the value handed to openApp.
                            WXUtils.openMiniProgram(context, "YOUR_MEIPIN_MINI_PROGRAM_ID", url)
                            return
                        }
                        AppUtils.openApp(context, AppUtils.getAppInfo(context, "UU易购"))
                        return
                    }
                }
                // A type "3" uri matching no case returns here, so it never reaches the toast
                // below.
                return
            }
            "6" -> {
                ShowHtml5Activity.start(context, title, goUri, goType)
                return
            }
        }
        // Reached only when goType is null or none of the handled types, since every type branch
        // returns on its own.
        ToastUtils.show(context.resources.getString(R.string.no_tip))
    }

    /**
     * The MainActivity to switch tabs on: the context itself, or else the one open below it
     * (EmptyActivity forwards here with itself as the context).
     */
    private fun mainActivity(context: Context): MainActivity? =
        context as? MainActivity ?: AppManager.getInstance().activities.lastOrNull { it is MainActivity } as MainActivity?
}
