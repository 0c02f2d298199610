/*
 * Wraps each remote endpoint the app calls in one method that builds an IDataService proxy from
 * retrofit, fills its arguments from a request bean, a plain id or page, or the current account,
 * and subscribes the caller's callback. Each request chain built here subscribes upstream on the
 * RxJava io scheduler, delivers results on the Android main thread, and passes through the
 * caller's LifecycleTransformer so the caller's lifecycle can end the stream. Paged lists start
 * from getMap(), which comes with retrofit from BaseModel, and add a page key plus a pageSize or
 * limit key. Many calls also read access_token from AccountManager at the moment they run. The
 * methods return nothing, so results reach the caller only through the callback handed to
 * subscribe.
 */
package com.talvonia.uuquan.module;

import android.text.TextUtils;

import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BaseModel;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.base.net.NoDataRequestCallBack;
import com.talvonia.uuquan.module.appointment.entity.AppointmentDetailInfo;
import com.talvonia.uuquan.module.appointment.entity.AppointmentInfo;
import com.talvonia.uuquan.module.appointment.entity.AppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.entity.CancelAppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.entity.MakeQrcodeInfo;
import com.talvonia.uuquan.module.appointment.entity.MakeQrcodeRequestBean;
import com.talvonia.uuquan.module.business.entity.CatSearchBean;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessBean;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessTitleBean;
import com.talvonia.uuquan.module.business.entity.SchoolDetailBean;
import com.talvonia.uuquan.module.business.view.CatSearchRequestBean;
import com.talvonia.uuquan.module.business.view.SchoolDetailRequestBean;
import com.talvonia.uuquan.module.card.entity.GiveBean;
import com.talvonia.uuquan.module.card.entity.GiveDataBean;
import com.talvonia.uuquan.module.card.entity.GiveToFriendBean;
import com.talvonia.uuquan.module.card.entity.GransferToFriendBean;
import com.talvonia.uuquan.module.card.entity.MineCardBean;
import com.talvonia.uuquan.module.card.entity.TransferCardBean;
import com.talvonia.uuquan.module.card.view.GiveDataRequestBean;
import com.talvonia.uuquan.module.card.view.GransferSendCodeRequestBean;
import com.talvonia.uuquan.module.card.view.GransferToFriendRequsetBean;
import com.talvonia.uuquan.module.common.entity.UsageCheckBean;
import com.talvonia.uuquan.module.common.view.EmptyRequestBean;
import com.talvonia.uuquan.module.detail.entity.HdDetailBean;
import com.talvonia.uuquan.module.earn.entity.BindCardRequestBean;
import com.talvonia.uuquan.module.earn.entity.CardViewBean;
import com.talvonia.uuquan.module.earn.entity.DocumentInfoBean;
import com.talvonia.uuquan.module.earn.entity.EarningsListBean;
import com.talvonia.uuquan.module.earn.entity.MyEarningsBean;
import com.talvonia.uuquan.module.earn.entity.NewPhoneConfirmBean;
import com.talvonia.uuquan.module.earn.entity.SignUrlBean;
import com.talvonia.uuquan.module.fitness.entity.ActivityEndBean;
import com.talvonia.uuquan.module.fitness.entity.EndLogBean;
import com.talvonia.uuquan.module.fitness.entity.FitnessBean;
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockBean;
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockSuccessBean;
import com.talvonia.uuquan.module.fitness.entity.FitnessSignUpBean;
import com.talvonia.uuquan.module.fitness.entity.LossWeightDailyBean;
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean;
import com.talvonia.uuquan.module.fitness.entity.LossWeightRecordBean;
import com.talvonia.uuquan.module.fitness.entity.PastRankBean;
import com.talvonia.uuquan.module.home.entity.CartListBean;
import com.talvonia.uuquan.module.home.entity.CartPriceBean;
import com.talvonia.uuquan.module.home.entity.GoodsDetailBuyLogBean;
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2;
import com.talvonia.uuquan.module.home.entity.HomeInfo;
import com.talvonia.uuquan.module.home.entity.OrderInfoBean;
import com.talvonia.uuquan.module.home.entity.ShoppingCartBean;
import com.talvonia.uuquan.module.home.entity.WelFaresBean;
import com.talvonia.uuquan.module.home.entity.WelFaresShareBean;
import com.talvonia.uuquan.module.login.entity.LoginRequestBean;
import com.talvonia.uuquan.module.login.entity.PassportUUToken;
import com.talvonia.uuquan.module.login.entity.SetRealNameRequestBean;
import com.talvonia.uuquan.module.login.entity.UserInfo;
import com.talvonia.uuquan.module.login.entity.VerificationCodeRequestBean;
import com.talvonia.uuquan.module.main.entity.AnchorCommissionBean;
import com.talvonia.uuquan.module.main.entity.AnchorInfoBean;
import com.talvonia.uuquan.module.main.entity.ContentListBean;
import com.talvonia.uuquan.module.main.entity.FindStarBean;
import com.talvonia.uuquan.module.main.entity.FollowListBean;
import com.talvonia.uuquan.module.main.entity.GoodsLiveBean;
import com.talvonia.uuquan.module.main.entity.HomeGoodsBean;
import com.talvonia.uuquan.module.main.entity.HomeStoreBean;
import com.talvonia.uuquan.module.main.entity.MyFineListBean;
import com.talvonia.uuquan.module.main.entity.MyFineUploadRequestBean;
import com.talvonia.uuquan.module.main.entity.ReportListBean;
import com.talvonia.uuquan.module.main.entity.StoreBean;
import com.talvonia.uuquan.module.main.entity.StoreItemBean;
import com.talvonia.uuquan.module.main.entity.TalksListBean;
import com.talvonia.uuquan.module.main.entity.UUCatGoodsListLevelBean;
import com.talvonia.uuquan.module.main.entity.UUGoodGoods;
import com.talvonia.uuquan.module.main.entity.UserCollectListBean;
import com.talvonia.uuquan.module.main.entity.UserContentListBean;
import com.talvonia.uuquan.module.main.entity.UserEarningsListBean;
import com.talvonia.uuquan.module.main.entity.VedioMessageBean;
import com.talvonia.uuquan.module.main.entity.VedioMessageInfoBean;
import com.talvonia.uuquan.module.main.entity.VesioContentBean;
import com.talvonia.uuquan.module.main.view.UUGoodGoodsRequestBean;
import com.talvonia.uuquan.module.manage.entity.MNGCenterBean;
import com.talvonia.uuquan.module.material.entity.MaterialBean;
import com.talvonia.uuquan.module.material.entity.MaterialFragmentBean;
import com.talvonia.uuquan.module.material.entity.TagListBean;
import com.talvonia.uuquan.module.material.view.MaterialFragmentRequestBean;
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean;
import com.talvonia.uuquan.module.mine.entity.EarnRecordBean;
import com.talvonia.uuquan.module.mine.entity.IsRealBean;
import com.talvonia.uuquan.module.mine.entity.MiTeamDataBean;
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean;
import com.talvonia.uuquan.module.mine.entity.MineBean;
import com.talvonia.uuquan.module.mine.entity.MineInfo;
import com.talvonia.uuquan.module.mine.entity.MineStockBean;
import com.talvonia.uuquan.module.mine.entity.MtHomeBean;
import com.talvonia.uuquan.module.mine.entity.NoticeBean;
import com.talvonia.uuquan.module.mine.entity.PerformanceCenterBean;
import com.talvonia.uuquan.module.mine.entity.ShareListBean;
import com.talvonia.uuquan.module.mine.entity.TocuserBean;
import com.talvonia.uuquan.module.mine.entity.UploadImageBean;
import com.talvonia.uuquan.module.mine.entity.UseCardBean;
import com.talvonia.uuquan.module.mine.entity.UserCardBean;
import com.talvonia.uuquan.module.mine.entity.UserGoldV2;
import com.talvonia.uuquan.module.mine.entity.UserTeamDataBean;
import com.talvonia.uuquan.module.mine.entity.UserWalletBean;
import com.talvonia.uuquan.module.mine.entity.UserWalletListBean;
import com.talvonia.uuquan.module.mine.entity.UserWalletListRequestBean;
import com.talvonia.uuquan.module.mine.view.ChangeUserInfoRequsetBean;
import com.talvonia.uuquan.module.mine.view.PerformanceDataRequestBean;
import com.talvonia.uuquan.module.mine.view.ShareListRequestBean;
import com.talvonia.uuquan.module.order.entity.AddressDetailBean;
import com.talvonia.uuquan.module.order.entity.BatchManageOrderBean;
import com.talvonia.uuquan.module.order.entity.BatchOrderInfoBean;
import com.talvonia.uuquan.module.order.entity.CDOrderListBean;
import com.talvonia.uuquan.module.order.entity.DealerOrderRequestBean;
import com.talvonia.uuquan.module.order.entity.ExpressBean;
import com.talvonia.uuquan.module.order.entity.ExpressLogisticsBean;
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsBean;
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsRequestBean;
import com.talvonia.uuquan.module.order.entity.NewDetailBean;
import com.talvonia.uuquan.module.order.entity.OrderAgreeV2Bean;
import com.talvonia.uuquan.module.order.entity.OrderGoodsDetailBean;
import com.talvonia.uuquan.module.order.entity.OrderListBean;
import com.talvonia.uuquan.module.order.entity.OrderPayPriceBean;
import com.talvonia.uuquan.module.order.entity.OrderPayRequestBean;
import com.talvonia.uuquan.module.order.entity.OrderRequestBean;
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean;
import com.talvonia.uuquan.module.order.entity.OrderSendfreeBean;
import com.talvonia.uuquan.module.order.entity.RefundInfoBean;
import com.talvonia.uuquan.module.order.entity.SendGoodsRequestBean;
import com.talvonia.uuquan.module.order.entity.SubUserBean;
import com.talvonia.uuquan.module.order.entity.UnOrderPlistBean;
import com.talvonia.uuquan.module.order.entity.UnOrderPriceBean;
import com.talvonia.uuquan.module.order.entity.YiGouOrderBean;
import com.talvonia.uuquan.module.order.entity.ZMOrderPriceBean;
import com.talvonia.uuquan.module.order.entity.ZmForPayBean;
import com.talvonia.uuquan.module.order.entity.ZmOrderBean;
import com.talvonia.uuquan.module.order.entity.ZmOrderInfoBean;
import com.talvonia.uuquan.module.orderCenter.entity.OrderCenterBean;
import com.talvonia.uuquan.module.register.entity.RegisterRequestBean;
import com.talvonia.uuquan.module.store.entity.DecorSaveRequestBean;
import com.talvonia.uuquan.module.store.entity.StoreFitmentBean;
import com.talvonia.uuquan.module.store.entity.UserCListBean;
import com.talvonia.uuquan.module.store.entity.UserCListRequestBean;
import com.talvonia.uuquan.module.team.entity.MyTeamInfo;
import com.talvonia.uuquan.module_body_calc.bluetooth.entity.BluetoothConnectViewRequestBean;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyDayDataRequestBean;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyfatRecordsDetails;
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo;
import com.talvonia.uuquan.module_body_calc.home.entity.CreateArchivesRequestBean;
import com.talvonia.uuquan.module_body_calc.record.entity.BodyRecordInfo;
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean;
import com.talvonia.uuquan.module_mituan.address.view.AddAddressRequestBean;
import com.talvonia.uuquan.module_mituan.address.view.AddressRequestBean;
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartBean;
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartRequestBean;
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddAddressRequestBean;
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddressBean;
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailBean;
import com.talvonia.uuquan.module_mituan.detail.entity.DetailBean;
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsAttrInfoBean;
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsPriceBean;
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean;
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean;
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;
import com.talvonia.uuquan.module_mituan.detail.entity.UserParentDetailBean;
import com.talvonia.uuquan.module_mituan.detail.view.DetailRequestBean;
import com.talvonia.uuquan.module_mituan.gift.entity.GiftOrderBean;
import com.talvonia.uuquan.module_mituan.order.entity.MtAuditOrderBean;
import com.talvonia.uuquan.module_mituan.order.entity.MtManageOrderBean;
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitOrderBean;
import com.talvonia.uuquan.module_mituan.submit_order.view.SubmitOrderRequestBean;
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamBean;
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamFragmentBean;
import com.talvonia.uuquan.module_mituan.team.view.MtXploitListRequestBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Declares no fields of its own and depends only on the inherited retrofit and getMap(), so any
 * presenter can call its methods in any order without setup. retrofit must already be assigned by
 * BaseModel before the first call, because each method dereferences it at once to create the
 * service proxy.
 */
public class DataModel extends BaseModel {

    /**
     * Only mobile, captcha and event are read from loginRequestBean, in that order, and go to
     * loginByVerificationCode. Any other field the bean carries is not sent. The response payload
     * is UserInfo wrapped in BaseResponse.
     */
    public void login(LoginRequestBean loginRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserInfo>> baseRequestCallBack) {
        // subscribeOn(Schedulers.io()) decides where the upstream request is subscribed even
        // though it sits after observeOn. observeOn(AndroidSchedulers.mainThread()) moves every
        // emission below it onto the main thread. compose then applies the caller's lifecycle
        // transformer, and subscribe starts the request. The request methods below all end with
        // this chain, so each one returns immediately and answers later on the main thread.
        retrofit.create(IDataService.class).loginByVerificationCode(loginRequestBean.mobile, loginRequestBean.captcha, loginRequestBean.event).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }


    /**
     * Five bean fields go out positionally: mobile, captcha, password, invitationCode, event.
     * Because the arguments are matched by position, this order must follow the parameter order of
     * IDataService.register. Swapping two fields of the same type still compiles but sends each
     * value under the wrong parameter.
     */
    public void register(RegisterRequestBean registerRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).register(registerRequestBean.mobile, registerRequestBean.captcha, registerRequestBean.password, registerRequestBean.invitationCode, registerRequestBean.event).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Unlike most calls here, the token comes from setRealNameRequestBean.token rather than
     * AccountManager, so the caller must fill it before calling. username and id_card follow it in
     * that order.
     */
    public void commitRealName(SetRealNameRequestBean setRealNameRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).setRealName(setRealNameRequestBean.token, setRealNameRequestBean.username, setRealNameRequestBean.id_card).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Takes no request values. Whatever marks the session to end is not added by this method.
     */
    public void exitLogin(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getExitLogin()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Forwards only vo.mobile and vo.event. The mobile and event values here match the field names
     * login and register send.
     */
    public void getSms(VerificationCodeRequestBean vo, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getVerificationCode(vo.mobile, vo.event).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }


    /**
     * Takes no arguments and delivers HomeInfo. getHomev3 below delivers the same type, so one
     * callback class can serve either endpoint.
     */
    public void getHomeData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<HomeInfo>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getHomeData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Same response type as getHomeData, with a different endpoint on IDataService. Which one a
     * screen calls decides the source of the HomeInfo it shows.
     */
    public void getHomev3(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<HomeInfo>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getHomev3()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }


    /**
     * No arguments are sent, so the endpoint alone decides what detail comes back.
     */
    public void getHdDetailData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<HdDetailBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getHdDetailData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Despite the bean's name, two of its fields are used: rvo.auth_tag first, then rvo.according.
     */
    public void getUsageCheck(EmptyRequestBean rvo, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UsageCheckBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getUsageCheck(rvo.auth_tag, rvo.according).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * The access token is read when this method runs, so a call made after the account in
     * AccountManager changes uses the new account's token. The literal "1" is always the second
     * argument.
     */
    public void getCheckFuli(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getCheckFuli(AccountManager.getInstance().getAccount().access_token, "1").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }


    /**
     * Same shape as getCheckFuli: the current access token plus the fixed "1", sent to a different
     * endpoint, with a BaseBean payload.
     */
    public void getCheckPromotion(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getCheckPromotion(AccountManager.getInstance().getAccount().access_token, "1").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    public void getHomeBusinessData(String id, int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<HomeBusinessInfoV2>> baseRequestCallBack) {
        // Each paged list starts from getMap() and adds its paging keys. Map.put replaces any key
        // of the same name already in the map. Both go in as Strings, so page 3 is sent as "3" with
        // pageSize "10".
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        // id is passed as its own first argument, ahead of params, and is not put into the map.
        retrofit.create(IDataService.class).getHomeBuSchoolListData(id, params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * No request values. The payload type is WelFaresBean.
     */
    public void getWelFares(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<WelFaresBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getWelFares()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Paired with getWelFares but delivers WelFaresShareBean from its own endpoint. Neither call
     * depends on the other having run.
     */
    public void getWelFaresShare(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<WelFaresShareBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getWelFaresShare()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * page is a String forwarded as given, with no page-size value and no getMap() call. The
     * callback is a NoDataRequestCallBack typed with the bean itself instead of a BaseResponse
     * wrapper, so its handling differs from the BaseRequestCallBack methods.
     */
    public void getGoodsDetailBuyLog(String page, LifecycleTransformer lifecycleTransformer, NoDataRequestCallBack<GoodsDetailBuyLogBean> baseRequestCallBack) {
        retrofit.create(IDataService.class).getGoodsDetailBuyLog(page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * No arguments. Delivers MineBean.
     */
    public void getMineData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MineBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getMineData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Builds the relative path passed to getIsRealData. When tag equals "tag_uu_management", the
     * path is bare. Any other tag, including null (TextUtils.equals then returns false), appends
     * notice_id. For example, tag "tag_uu_notice" with str "12" gives
     * "api/notice/isreal?notice_id=12". str is concatenated as given, so it must already be text a
     * query string can carry.
     */
    public void getIsRealData(String tag, String str, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<IsRealBean>> baseRequestCallBack) {
        String temp;
        if (TextUtils.equals("tag_uu_management", tag)) {
            temp = "api/notice/isreal";
        } else
            temp = "api/notice/isreal?notice_id=" + str;
        // The whole path, query string included, is one argument. The endpoint choice therefore
        // lives in temp, not in the IDataService method signature.
        retrofit.create(IDataService.class).getIsRealData(temp)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * No arguments. NoticeBean is also the payload type of getNotice3Data.
     */
    public void getNotice2Data(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<NoticeBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getNotice2Data()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Same payload type as getNotice2Data, from a separate endpoint.
     */
    public void getNotice3Data(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<NoticeBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getNotice3Data()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Argument order here is str first and the access token second, the reverse of most
     * token-bearing calls in this class. The callback is a NoDataRequestCallBack typed with
     * UserGoldV2 directly.
     */
    public void getUserGoldV2Data(String str, LifecycleTransformer lifecycleTransformer, NoDataRequestCallBack<UserGoldV2> baseRequestCallBack) {
        retrofit.create(IDataService.class).getUserGoldV2Data(str, AccountManager.getInstance().getAccount().access_token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * The test is the mirror of getIsRealData. Only tag "tag_uu_notice" adds the query, and every
     * other tag, null included, gets the bare path. For example, tag "tag_uu_notice" with str "5"
     * gives "api/notice/realit?notice_id=5", while tag "tag_uu_management" gives
     * "api/notice/realit".
     */
    public void getRealitData(String tag, String str, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallBack) {
        String temp;
        if (TextUtils.equals("tag_uu_notice", tag)) {
            temp = "api/notice/realit?notice_id=" + str;
        } else
            temp = "api/notice/realit";

        // temp is the complete relative path, so the notice id travels inside it rather than as a
        // separate argument.
        retrofit.create(IDataService.class).getRealitData(temp).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * The public name differs from the service method it calls, getmngCenterData. Searching for
     * either name finds only one side.
     */
    public void getMyManage(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MNGCenterBean>> baseRequestCallBack) {
        retrofit.create(IDataService.class).getmngCenterData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallBack);
    }

    /**
     * Only detailRequestBean.id is sent. Other fields of DetailRequestBean, such as json, code and
     * goods_num, feed different methods below.
     */
    public void getDetailData(DetailRequestBean detailRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<DetailBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getDetailData(detailRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * One of two getAddressList overloads. This one takes an AddressRequestBean and sends only its
     * num. The String overload further down sends the access token and other_id and delivers
     * CShopAddressBean. The compiler picks the overload from the argument type.
     */
    public void getAddressList(AddressRequestBean addressRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<AddressBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAddressList(addressRequestBean.num).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends addressRequestBean.address_id alone. The num field used by getAddressList is ignored
     * here.
     */
    public void delUserOneAddress(AddressRequestBean addressRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).delUserOneAddress(addressRequestBean.address_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The callback is typed List<Object>, so the elements arrive untyped and the receiving code
     * must cast or convert them.
     */
    public void getAllAddress(LifecycleTransformer lifecycleTransformer, NoDataRequestCallBack<List<Object>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAllAddress().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same untyped List<Object> payload as getAllAddress, from a separate endpoint.
     */
    public void getCShopAllAddress(LifecycleTransformer lifecycleTransformer, NoDataRequestCallBack<List<Object>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCShopAllAddress().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Delivers a single AddressBean.ListBean, the nested type, instead of the whole AddressBean
     * list wrapper. Only address_id is sent.
     */
    public void getOneAddress(AddressRequestBean addressRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<AddressBean.ListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOneAddress(addressRequestBean.address_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Ten fields go out positionally: user_name, mobile, province_id, province, city_id, city,
     * district_id, district, detail, is_default. Both the id and the name of each region level are
     * sent.
     */
    public void addUserOneAddress(AddAddressRequestBean addAddressRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).addUserOneAddress(addAddressRequestBean.user_name, addAddressRequestBean.mobile, addAddressRequestBean.province_id, addAddressRequestBean.province, addAddressRequestBean.city_id, addAddressRequestBean.city, addAddressRequestBean.district_id, addAddressRequestBean.district, addAddressRequestBean.detail, addAddressRequestBean.is_default).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The access token is read from AccountManager and placed first, then id, then addressId.
     * Swapping id and addressId at the call site compiles and sends them the wrong way round.
     */
    public void getAddressSetDefault(String id, String addressId, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAddressSetDefault(AccountManager.getInstance().getAccount().access_token, id, addressId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The access token goes first, followed by store_id, address_id, province_id, city_id,
     * district_id, detail, mobile and name from the bean's getters. Only region ids are sent, not
     * region names as in addUserOneAddress.
     */
    public void getAddressSave(CShopAddAddressRequestBean addressRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAddressSave(AccountManager.getInstance().getAccount().access_token, addressRequestBean.getStore_id(), addressRequestBean.getAddress_id(), addressRequestBean.getProvince_id(), addressRequestBean.getCity_id(), addressRequestBean.getDistrict_id(), addressRequestBean.getDetail(), addressRequestBean.getMobile(), addressRequestBean.getName()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same ten fields as addUserOneAddress with address_id added in front, so the order is
     * address_id, user_name, mobile, province_id, province, city_id, city, district_id, district,
     * detail, is_default.
     */
    public void editUserOneAddress(AddAddressRequestBean addAddressRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).editUserOneAddress(addAddressRequestBean.address_id, addAddressRequestBean.user_name, addAddressRequestBean.mobile, addAddressRequestBean.province_id, addAddressRequestBean.province, addAddressRequestBean.city_id, addAddressRequestBean.city, addAddressRequestBean.district_id, addAddressRequestBean.district, addAddressRequestBean.detail, addAddressRequestBean.is_default).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends detailRequestBean.json as the single argument, so the caller builds the request body
     * text before calling.
     */
    public void getOrderPreview(DetailRequestBean detailRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<OrderPreviewBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderPreview(detailRequestBean.json).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Only the code field of DetailRequestBean is sent. The payload is a plain BaseBean.
     */
    public void setCode(DetailRequestBean detailRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).setCode(detailRequestBean.code).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends id then goods_num, so the price that comes back is for that quantity of that item.
     */
    public void getGoodsPrice(DetailRequestBean detailRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<GoodsPriceBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getGoodsPrice(detailRequestBean.id, detailRequestBean.goods_num).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * page becomes a map entry while status goes as its own argument after the map. For example,
     * page 2 with status "1" sends the map page "2", pageSize "10" alongside status "1".
     */
    public void getAppointment(int page, AppointmentRequestBean appointmentRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<AppointmentInfo>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getAppointment(params, appointmentRequestBean.status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Paged like getAppointment. The page number comes from the int parameter, and only status is
     * read from the bean.
     */
    public void getMtOrder(int page, MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MtOrderBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getMtOrder(params, mtOrderRequestBean.status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same paging and status handling as getMtOrder, delivering GiftOrderBean.
     */
    public void getGiftOrder(int page, MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<GiftOrderBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getGiftOrder(params, mtOrderRequestBean.status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Also delivers GiftOrderBean, the same payload type as getGiftOrder, though it calls
     * getPayOrder on the service.
     */
    public void getPayOrder(int page, MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<GiftOrderBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getPayOrder(params, mtOrderRequestBean.status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Page from the parameter, status from the bean, payload MtManageOrderBean.
     */
    public void getMtManageOrder(int page, MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MtManageOrderBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getMtManageOrder(params, mtOrderRequestBean.status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Unlike the paged methods above, the page number comes from mtOrderRequestBean.page rather
     * than a separate parameter. The caller must set it on the bean before each call.
     */
    public void getCShopUnOrderList(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BatchManageOrderBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(mtOrderRequestBean.page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getCShopUnOrderList(params, mtOrderRequestBean.status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Also reads page from the bean. The size is fixed at "10" and status is passed after the map.
     */
    public void getUnOrderPlist(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UnOrderPlistBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(mtOrderRequestBean.page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getUnOrderPlist(params, mtOrderRequestBean.status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only mtOrderRequestBean.id. page and status on the same bean play no part here.
     */
    public void getUnOrderPrice(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UnOrderPriceBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUnOrderPrice(mtOrderRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the order id and delivers OrderAgreeV2Bean. getCsPay below uses the same payload type.
     */
    public void getOrderAgreeV2(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<OrderAgreeV2Bean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderAgreeV2(mtOrderRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Shares OrderAgreeV2Bean with getOrderAgreeV2, but the request goes to getCsPay with the same
     * id field.
     */
    public void getCsPay(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<OrderAgreeV2Bean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCsPay(mtOrderRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Takes the order id as a plain String rather than through a bean.
     */
    public void getBatchOrderInfo(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BatchOrderInfoBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getBatchOrderInfo(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The parameter name says audit but its type is MtOrderRequestBean, and only status is read
     * from it. page comes from the int parameter.
     */
    public void getMtAuditOrder(int page, MtOrderRequestBean mtAuditOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MtAuditOrderBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getMtAuditOrder(params, mtAuditOrderRequestBean.status)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends submitOrderRequestBean.data, the same field submit sends, so one bean instance can
     * feed both the preview and the submission.
     */
    public void orderPreview(SubmitOrderRequestBean submitOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<SubmitOrderBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).orderPreview(submitOrderRequestBean.data).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers MtTeamBean.
     */
    public void getMtxploitIndex(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MtTeamBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getMtxploitIndex()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Page from the parameter and star from the bean. star follows the map in the argument list.
     */
    public void getMtXploitList(int page, MtXploitListRequestBean mtXploitListRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MtTeamFragmentBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getMtXploitList(params, mtXploitListRequestBean.star)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the same data field as orderPreview but expects SubmitBean back instead of
     * SubmitOrderBean.
     */
    public void submit(SubmitOrderRequestBean submitOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<SubmitBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).submit(submitOrderRequestBean.data).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only the order id. The payload is a bare BaseBean.
     */
    public void getOrderAgree(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderAgree(mtOrderRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same id-only request as getOrderAgree, sent to the reject endpoint.
     */
    public void getOrderReject(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderReject(mtOrderRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Id-only request. getGiftOrderCancel below has the same shape but a separate endpoint.
     */
    public void getOrderCancel(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderCancel(mtOrderRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id of a gift order to its own cancel endpoint, separate from getOrderCancel.
     */
    public void getGiftOrderCancel(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getGiftOrderCancel(mtOrderRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only the order id.
     */
    public void getOrderConfirm(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderConfirm(mtOrderRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the order id followed by address_id, so both must be set on the bean.
     */
    public void getOrderAddress(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderAddress(mtOrderRequestBean.id, mtOrderRequestBean.address_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends id and is_app. The gift variant below sends only id.
     */
    public void getExpressPay(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ExpressPayBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getExpressPay(mtOrderRequestBean.id, mtOrderRequestBean.is_app).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id alone, without the is_app value getExpressPay includes, and delivers the same
     * ExpressPayBean.
     */
    public void getGiftExpressPay(MtOrderRequestBean mtOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ExpressPayBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getGiftExpressPay(mtOrderRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Only the id of CancelAppointmentRequestBean is sent.
     */
    public void cancelAppointment(CancelAppointmentRequestBean cancelAppointmentRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).cancelAppointment(cancelAppointmentRequestBean.id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Reuses CancelAppointmentRequestBean for completion. Only its id field matters.
     */
    public void completeAppointment(CancelAppointmentRequestBean cancelAppointmentRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).completeAppointment(cancelAppointmentRequestBean.id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Also reads only the id from CancelAppointmentRequestBean, and delivers
     * AppointmentDetailInfo.
     */
    public void getAppointmentDetail(CancelAppointmentRequestBean cancelAppointmentRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<AppointmentDetailInfo>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAppointmentDetail(cancelAppointmentRequestBean.id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends makeQrcodeRequestBean.path as the single value.
     */
    public void getMakeQrcode(MakeQrcodeRequestBean makeQrcodeRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MakeQrcodeInfo>> baseRequestCallback) {
        retrofit.create(IDataService.class).getMakeQrcode(makeQrcodeRequestBean.path)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers BodyfatBasicInfo.
     */
    public void getBodyfatBasicInfo(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BodyfatBasicInfo>> baseRequestCallback) {
        retrofit.create(IDataService.class).getBodyfatBasicInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * str is forwarded untouched as the only argument.
     */
    public void getCreateToBodyFat(String str, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCreateToBodyFat(str)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Four fields in order: gender, birth_date, height, target_weight. updateArchives sends the
     * same four in the same order.
     */
    public void createArchives(CreateArchivesRequestBean createArchivesRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).createArchives(createArchivesRequestBean.gender, createArchivesRequestBean.birth_date, createArchivesRequestBean.height, createArchivesRequestBean.target_weight)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Identical argument list to createArchives. Only the service method differs.
     */
    public void updateArchives(CreateArchivesRequestBean createArchivesRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).updateArchives(createArchivesRequestBean.gender, createArchivesRequestBean.birth_date, createArchivesRequestBean.height, createArchivesRequestBean.target_weight)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The map carries page and pageSize "10" only. No filter value is added.
     */
    public void getBodyfatRecordsList(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BodyRecordInfo>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getBodyfatRecordsList(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends bluetoothConnectViewRequestBean.data as the single argument.
     */
    public void addBodyfatRecord(BluetoothConnectViewRequestBean bluetoothConnectViewRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).addBodyfatRecord(bluetoothConnectViewRequestBean.data)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only bodyDayDataRequestBean.id.
     */
    public void getBodyfatRecordsDetails(BodyDayDataRequestBean bodyDayDataRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BodyfatRecordsDetails>> baseRequestCallback) {
        retrofit.create(IDataService.class).getBodyfatRecordsDetails(bodyDayDataRequestBean.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers MineCardBean.
     */
    public void getMineCardData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MineCardBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getMineCardData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Uses a "limit" key instead of "pageSize". mRecord picks the endpoint: "give" calls
     * getGiveData and "transfer" calls getMakeGiveGransfer, and both feed GiveBean to the same
     * callback. For any other mRecord, null included, nothing is subscribed and the callback is
     * never invoked.
     */
    public void getGiveData(GiveDataRequestBean giveDataRequestBean, int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<GiveBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        // TextUtils.equals is used so a null mRecord compares as unequal instead of throwing.
        if (TextUtils.equals("give", giveDataRequestBean.mRecord))
            retrofit.create(IDataService.class).getGiveData(params, giveDataRequestBean.status).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
        else if (TextUtils.equals("transfer", giveDataRequestBean.mRecord))
            retrofit.create(IDataService.class).getMakeGiveGransfer(params, giveDataRequestBean.status).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Paged with "limit" rather than "pageSize". Page 4 sends page "4", limit "10".
     */
    public void getYiGouOrderList(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<YiGouOrderBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        retrofit.create(IDataService.class).getYiGouOrderList(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same "limit" paging as getYiGouOrderList, delivering MtHomeBean.
     */
    public void getMtHomeData(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MtHomeBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        retrofit.create(IDataService.class).getMtHomeData(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. The payload type is UseCardBean.
     */
    public void getCardData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UseCardBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCardData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Delivers the nested MineInfo.BeautyBean rather than a whole MineInfo.
     */
    public void getUser(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MineInfo.BeautyBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUser()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Reads the month through performanceDataRequestBean.getYearmonth() and sends it as the only
     * value.
     */
    public void getPerformanceData(PerformanceDataRequestBean performanceDataRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<PerformanceCenterBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getPerformanceData(performanceDataRequestBean.getYearmonth())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }


    /**
     * No arguments. Delivers UserWalletBean.
     */
    public void getUserWallet(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserWalletBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUserWallet()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * page comes from the bean's getPage(), then start, end and moneys follow the map as separate
     * arguments, in that order.
     */
    public void getUserWalletList(UserWalletListRequestBean userWalletListRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserWalletListBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(userWalletListRequestBean.getPage()));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getUserWalletList(params, userWalletListRequestBean.getStart(), userWalletListRequestBean.getEnd(), userWalletListRequestBean.getMoneys())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers MineStockBean.
     */
    public void getStockList(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MineStockBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getStockList()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends username, gender and avatar in that order as separate values.
     */
    public void changeUserInfo(ChangeUserInfoRequsetBean changeUserInfoRequsetBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).changeUserInfo(changeUserInfoRequsetBean.username, changeUserInfoRequsetBean.gender, changeUserInfoRequsetBean.avatar)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The caller builds the MultipartBody.Part, including its form name and body. This method only
     * forwards it.
     */
    public void uploadImage(MultipartBody.Part multipartBody, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UploadImageBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).uploadImage(multipartBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }


    public void uuHealthUploadImages(MultipartBody.Part multipartBody, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UploadImageBean>> baseRequestCallback) {
    }

    /**
     * The caller's HashMap is passed as the whole request parameter set. It is not merged with
     * getMap().
     */
    public void uuHealthLossWeightSignUp(HashMap<String, String> map, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).uuHealthLossWeightSignUp(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers MiTeamDataBean.
     */
    public void getMiTeamData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MiTeamDataBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getMiTeamData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Delivers MiTeamGiftBean. getMy below uses the same payload type.
     */
    public void getGiftData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MiTeamGiftBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getGiftData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Calls the service method getGetMy and delivers MiTeamGiftBean, the same type getGiftData
     * uses.
     */
    public void getMy(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MiTeamGiftBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getGetMy()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * This getGiveData overload takes no request values and delivers GiveDataBean. The paged
     * overload above takes a bean and a page and delivers GiveBean.
     */
    public void getGiveData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<GiveDataBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getGiveData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers TransferCardBean.
     */
    public void getTransferCardData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<TransferCardBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getTransferCardData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The parameter is a GransferToFriendRequsetBean, the same type gransferToFriend takes. Four
     * fields go out: mobile, event, number, captcha.
     */
    public void giveToFriend(GransferToFriendRequsetBean giveToFriendRequsetBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<GiveToFriendBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).giveToFriend(giveToFriendRequsetBean.mobile, giveToFriendRequsetBean.event, giveToFriendRequsetBean.number, giveToFriendRequsetBean.captcha)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same four fields in the same order as giveToFriend, sent to the transfer endpoint, with
     * GransferToFriendBean as the payload.
     */
    public void gransferToFriend(GransferToFriendRequsetBean gransferToFriendRequsetBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<GransferToFriendBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).gransferToFriend(gransferToFriendRequsetBean.mobile, gransferToFriendRequsetBean.event, gransferToFriendRequsetBean.number, gransferToFriendRequsetBean.captcha)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only gransferSendCodeRequestBean.code.
     */
    public void gransferSendCode(GransferSendCodeRequestBean gransferSendCodeRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).gransferSendCode(gransferSendCodeRequestBean.code)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers MaterialBean.
     */
    public void getMaterialData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MaterialBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getMaterialData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Here the map is the last argument, after catId and tagId. Most paged calls put the map
     * first, so the argument order differs per service method.
     */
    public void getMaterialFragmentData(int page, MaterialFragmentRequestBean materialFragmentRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MaterialFragmentBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getMaterialFragmentData(materialFragmentRequestBean.catId, materialFragmentRequestBean.tagId, params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers TagListBean.
     */
    public void getTagList(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<TagListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getTagList()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. The payload type is SchoolBusinessTitleBean.
     */
    public void getCatList(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<SchoolBusinessTitleBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCatList()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The map with page and pageSize "10" is the only argument.
     */
    public void getBusSchoolList(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<SchoolBusinessBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getBusSchoolList(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only articleId.
     */
    public void getSchoolDetail(SchoolDetailRequestBean schoolDetailRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<SchoolDetailBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getSchoolDetail(schoolDetailRequestBean.articleId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the search key before the paging map. CatSearchBean is also what getCatSearch
     * delivers.
     */
    public void getSearch(int page, CatSearchRequestBean catSearchRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CatSearchBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getSearch(catSearchRequestBean.key, params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same paging and payload as getSearch, but filters by catId instead of a key.
     */
    public void getCatSearch(int page, CatSearchRequestBean catSearchRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CatSearchBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getCatSearch(catSearchRequestBean.catId, params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. The payload type is OrderCenterBean.
     */
    public void getMyCoin(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<OrderCenterBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getMyCoin()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The page size here is "20", not "10", so page 3 asks for the third block of 20 entries: page
     * "3", pageSize "20".
     */
    public void getFindStarData(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<FindStarBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "20");
        retrofit.create(IDataService.class).getFindStarData(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id read through uuGoodGoodsRequestBean.getId().
     */
    public void getVideoDetail(UUGoodGoodsRequestBean uuGoodGoodsRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UUGoodGoods>> baseRequestCallback) {
        retrofit.create(IDataService.class).getVideoDetail(uuGoodGoodsRequestBean.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Paged with pageSize "10", delivering UserCollectListBean, the same type getUserZanList
     * delivers.
     */
    public void getUserCollectList(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserCollectListBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getUserCollectList(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same paging and payload type as getUserCollectList, sent to the getUserZanList endpoint.
     */
    public void getUserZanList(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserCollectListBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getUserZanList(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The map goes first and id second. getHomeBusinessData puts its id first, so the order
     * follows each service method.
     */
    public void getFollowList(String id, int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<FollowListBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getFollowList(params, id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Paged with pageSize "10". No user id is sent.
     */
    public void getUserContentList(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserContentListBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getUserContentList(params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id alone. The payload is BaseBean.
     */
    public void getUserFollow(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUserFollow(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id and delivers AnchorCommissionBean.
     */
    public void getAnchorCommission(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<AnchorCommissionBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAnchorCommission(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Calls getFollowUserCancel. getUserFollowCancel further down is a separate service method
     * with a near-identical name, so the two are easy to confuse.
     */
    public void getFollowUserCancel(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getFollowUserCancel(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id from the bean's getter. getDianZanCancelVedio takes the same bean and field.
     */
    public void getDianZan(UUGoodGoodsRequestBean uuGoodGoodsRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getDianZan(uuGoodGoodsRequestBean.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same id source as getDianZan, sent to the cancel endpoint.
     */
    public void getDianZanCancelVedio(UUGoodGoodsRequestBean uuGoodGoodsRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getDianZanCancelVedio(uuGoodGoodsRequestBean.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }


    /**
     * Sends the plain id. getCollectsCancel takes the same argument.
     */
    public void getCollects(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCollects(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }


    /**
     * Counterpart of getCollects with the same single id argument.
     */
    public void getCollectsCancel(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCollectsCancel(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }


    /**
     * Only getId() of the bean is used.
     */
    public void getShare(UUGoodGoodsRequestBean uuGoodGoodsRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getShare(uuGoodGoodsRequestBean.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Passes is_vedio(), getPage() and a literal int 10 as the page size directly, without
     * building a map.
     */
    public void getVedioLists(UUGoodGoodsRequestBean uuGoodGoodsRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<FindStarBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getVedioLists(uuGoodGoodsRequestBean.is_vedio(), uuGoodGoodsRequestBean.getPage(), 10)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }


    /**
     * Sends id, page and a literal page size of 10 as separate arguments.
     */
    public void getContentList(UUGoodGoodsRequestBean uuGoodGoodsRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ContentListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getContentList(uuGoodGoodsRequestBean.getId(), uuGoodGoodsRequestBean.getPage(), 10)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends id, parent_id and content in that order.
     */
    public void getVesioContent(UUGoodGoodsRequestBean uuGoodGoodsRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<VesioContentBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getVesioContent(uuGoodGoodsRequestBean.getId(), uuGoodGoodsRequestBean.getParent_id(), uuGoodGoodsRequestBean.getContent())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends id, parent_id and page, with no page-size value.
     */
    public void getSecondContent(UUGoodGoodsRequestBean uuGoodGoodsRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ContentListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getSecondContent(uuGoodGoodsRequestBean.getId(), uuGoodGoodsRequestBean.getParent_id(), uuGoodGoodsRequestBean.getPage())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Calls getUserFollowCancel, distinct from getFollowUserCancel above.
     */
    public void getUserFollowCancel(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUserFollowCancel(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id alone. The payload is BaseBean.
     */
    public void getVedioCancel(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getVedioCancel(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers GoodsLiveBean.
     */
    public void getLiveListData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<GoodsLiveBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getLiveListData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers StoreBean.
     */
    public void getStoreData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<StoreBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getStoreData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers HomeGoodsBean.
     */
    public void getHomeGoods(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<HomeGoodsBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getHomeGoods()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Forwards pid and str unchanged, in that order.
     */
    public void getStoreItemData(String pid, String str, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<StoreItemBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getStoreItemData(pid, str)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Page and size are converted to Strings before the call. Page 2 sends "2" and "10" after the
     * access token and id.
     */
    public void getUUCatGoodsListLevel(String id, int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UUCatGoodsListLevelBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUUCatGoodsListLevel(AccountManager.getInstance().getAccount().access_token, id, String.valueOf(page), String.valueOf(10))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The only call here that reads the account's token field instead of access_token.
     */
    public void getPassportUUToken(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<PassportUUToken>> baseRequestCallback) {
        retrofit.create(IDataService.class).getPassportUUToken(AccountManager.getInstance().getAccount().token)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only the access token. getStoreDetail does the same and shares the HomeStoreBean
     * payload.
     */
    public void getStoreInfo(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<HomeStoreBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getStoreInfo(AccountManager.getInstance().getAccount().access_token)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same single token argument and payload type as getStoreInfo, sent to a different endpoint.
     */
    public void getStoreDetail(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<HomeStoreBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getStoreDetail(AccountManager.getInstance().getAccount().access_token)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers TocuserBean.
     */
    public void getTocuser(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<TocuserBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getTocuser()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. CheckBindSuperiorBean is also what getUserCodeInfo, getBindSuperior and
     * getCheckOrderBindSuperior deliver.
     */
    public void getCheckBindSuperior(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCheckBindSuperior()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers MyTeamInfo.
     */
    public void getTeamData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MyTeamInfo>> baseRequestCallback) {
        retrofit.create(IDataService.class).getTeamData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id and delivers CheckBindSuperiorBean.
     */
    public void getUserCodeInfo(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUserCodeInfo(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id and delivers CheckBindSuperiorBean, like getUserCodeInfo.
     */
    public void getBindSuperior(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getBindSuperior(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token first, then other_id.
     */
    public void getUserTeamData(String other_id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserTeamDataBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUserTeamData(AccountManager.getInstance().getAccount().access_token, other_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Always sends the fixed "3". Unlike getRealitData it builds no path.
     */
    public void getRealit(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getRealit("3")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token, goods_id, attr_1 and attr_2, so each attribute choice is a separate
     * value.
     */
    public void getGoodsAttrInfo(String goods_id, String attr_1, String attr_2, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<GoodsAttrInfoBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getGoodsAttrInfo(AccountManager.getInstance().getAccount().access_token, goods_id, attr_1, attr_2)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token, store_id, address_id and mch_list. getNewSubmit sends the same
     * values plus vedio_id.
     */
    public void getNewSubmitPreview(NewSubmitRequestBean newSubmitRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<NewSubmitPreviewBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getNewSubmitPreview(AccountManager.getInstance().getAccount().access_token,
                newSubmitRequestBean.getStore_id(),
                newSubmitRequestBean.getAddress_id(),
                newSubmitRequestBean.getMch_list()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same leading values as getNewSubmitPreview with vedio_id appended last.
     */
    public void getNewSubmit(NewSubmitRequestBean newSubmitRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<NewSubmitBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getNewSubmit(AccountManager.getInstance().getAccount().access_token,
                newSubmitRequestBean.getStore_id(),
                newSubmitRequestBean.getAddress_id(), newSubmitRequestBean.getMch_list(), newSubmitRequestBean.getVedio_id())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token, store_id, goods_id, num and attr in that order.
     */
    public void getAddCart(AddCartRequestBean addCartRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<AddCartBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAddCart(AccountManager.getInstance().getAccount().access_token, addCartRequestBean.getStore_id(), addCartRequestBean.getGoods_id(), addCartRequestBean.getNum(), addCartRequestBean.getAttr())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    ///商品详情传参数
    public void getCShopDetailData(String pid, String other_id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CShopDetailBean>> baseRequestCallback) {
        // Sends the access token, then pid, then other_id.
        retrofit.create(IDataService.class).getCShopDetailData(AccountManager.getInstance().getAccount().access_token, pid, other_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The String overload of getAddressList. It sends the access token and other_id and delivers
     * CShopAddressBean, unlike the bean-based overload above.
     */
    public void getAddressList(String other_id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CShopAddressBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAddressList(AccountManager.getInstance().getAccount().access_token, other_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * storeId and addressId go out in the order received, after the access token.
     */
    public void getAddressDelete(String storeId, String addressId, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAddressDelete(AccountManager.getInstance().getAccount().access_token, storeId, addressId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers CheckBindSuperiorBean.
     */
    public void getCheckOrderBindSuperior(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCheckOrderBindSuperior()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Uses a NoDataRequestCallBack typed with UserParentDetailBean. It sends the access token,
     * page and other_id.
     */
    public void getUserParentDetail(String page, String other_id, LifecycleTransformer lifecycleTransformer, NoDataRequestCallBack<UserParentDetailBean> baseRequestCallback) {
        retrofit.create(IDataService.class).getUserParentDetail(AccountManager.getInstance().getAccount().access_token, page, other_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * page is a String sent as the only argument, with no size.
     */
    public void getFitnessData(String page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<FitnessBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getFitnessData(page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers FitnessSignUpBean.
     */
    public void getFitnessSignData(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<FitnessSignUpBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getFitnessSignData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only other_id.
     */
    public void getLossWeightIndex(String other_id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<LossWeightIndexBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getLossWeightIndex(other_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers ActivityEndBean.
     */
    public void getEndLogInfo(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ActivityEndBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getEndLogInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends other_id and uses a NoDataRequestCallBack typed with EndLogBean.
     */
    public void getEndLog(String other_id, LifecycleTransformer lifecycleTransformer, NoDataRequestCallBack<EndLogBean> baseRequestCallback) {
        retrofit.create(IDataService.class).getEndLog(other_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers LossWeightDailyBean.
     */
    public void getLossWeightDaily(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<LossWeightDailyBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getLossWeightDaily()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers LossWeightRecordBean.
     */
    public void getLossWeightRecord(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<LossWeightRecordBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getLossWeightRecord()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The payload is a list of string lists, handed to a NoDataRequestCallBack without any bean
     * wrapper.
     */
    public void getLossWeightAward2(LifecycleTransformer lifecycleTransformer, NoDataRequestCallBack<List<List<String>>> baseRequestCallback) {
        retrofit.create(IDataService.class).getLossWeightAward2().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The payload is a flat List<String> through a NoDataRequestCallBack.
     */
    public void getLossWeightNotice(LifecycleTransformer lifecycleTransformer, NoDataRequestCallBack<List<String>> baseRequestCallback) {
        retrofit.create(IDataService.class).getLossWeightNotice().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers FitnessPunchClockBean.
     */
    public void getFitnessPunchClock(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<FitnessPunchClockBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getFitnessPunchClock().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The caller's HashMap is the whole parameter set. This method adds nothing to it.
     */
    public void getUpdateFitnessPunchClock(HashMap<String, String> map, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<FitnessPunchClockSuccessBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUpdateFitnessPunchClock(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }


    /**
     * Six getters in this order: contents, cover_url, goods_id, talks_id, title, vedio_id.
     */
    public void getVedioAdd(MyFineUploadRequestBean myFineUploadRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getVedioAdd(
                myFineUploadRequestBean.getContents(),
                myFineUploadRequestBean.getCover_url(),
                myFineUploadRequestBean.getGoods_id(),
                myFineUploadRequestBean.getTalks_id(),
                myFineUploadRequestBean.getTitle(),
                myFineUploadRequestBean.getVedio_id())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers ReportListBean.
     */
    public void getReportList(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ReportListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getReportList()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends id then other_id.
     */
    public void getReportAct(String id, String other_id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getReportAct(id, other_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token and id. getCartList below sends no token.
     */
    public void getShoppingCart(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ShoppingCartBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getShoppingCart(AccountManager.getInstance().getAccount().access_token, id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments, not even the access token that getShoppingCart sends.
     */
    public void getCartList(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CartListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCartList()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id alone and delivers CartPriceBean.
     */
    public void getCartPrice(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CartPriceBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCartPrice(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);

    }

    /**
     * Sends the id alone and delivers OrderInfoBean.
     */
    public void getOrderInfo(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<OrderInfoBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderInfo(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Eight getters in this order: status, page, start, end, consignee, province, city, district.
     */
    public void getOrderList(DealerOrderRequestBean dealerOrderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<OrderListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderList(dealerOrderRequestBean.getStatus(), dealerOrderRequestBean.getPage(), dealerOrderRequestBean.getStart(), dealerOrderRequestBean.getEnd(), dealerOrderRequestBean.getConsignee(), dealerOrderRequestBean.getProvince(), dealerOrderRequestBean.getCity(), dealerOrderRequestBean.getDistrict()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id alone. The payload is BaseBean.
     */
    public void getZmorderOrderCancel(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getZmorderOrderCancel(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends the id and delivers ZmOrderInfoBean.
     */
    public void getZmOrderInfo(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ZmOrderInfoBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getZmOrderInfo(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends page and other_id in that order.
     */
    public void getOrderSendfree(String page, String other_id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<OrderSendfreeBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderSendfree(page, other_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * No arguments. Delivers SubUserBean.
     */
    public void getSubUser(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<SubUserBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getSubUser().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends the access token, the fixed "1", then page.
     */
    public void getAddressDetail(String page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<AddressDetailBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAddressDetail(AccountManager.getInstance().getAccount().access_token, "1", page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * page is the only value sent. The payload is ZMOrderPriceBean.
     */
    public void getOrderPrice(String page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ZMOrderPriceBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderPrice(page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends the id and delivers OrderPayPriceBean.
     */
    public void getOrderPayPrice(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<OrderPayPriceBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderPayPrice(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends goods, address, ascription_id and remark. It delivers NewSubmitBean, the same payload
     * type as getNewSubmit.
     */
    public void getOrderPay(OrderPayRequestBean orderPayRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<NewSubmitBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getOrderPay(orderPayRequestBean.getGoods(),orderPayRequestBean.getAddress(),orderPayRequestBean.getAscription_id(),orderPayRequestBean.getRemark()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends the id alone.
     */
    public void getCartDel(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCartDel(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends the access token, then id, then id1, matched by position.
     */
    public void getShoppingCartDelete(String id, String id1, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getShoppingCartDelete(AccountManager.getInstance().getAccount().access_token,id,id1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Same argument shape as getShoppingCartDelete: the access token, id, id1.
     */
    public void getCartEdit(String id, String id1, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCartEdit(AccountManager.getInstance().getAccount().access_token,id,id1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends the access token, is_baodan, store_id, status, type, getPageNo() as a String and a
     * fixed "10". The page number therefore comes from getPageNo().
     */
    public void getCDOrderList(OrderRequestBean orderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CDOrderListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCDOrderList(AccountManager.getInstance().getAccount().access_token, orderRequestBean.is_baodan(), orderRequestBean.getStore_id(),orderRequestBean.getStatus(),orderRequestBean.getType(),String.valueOf(orderRequestBean.getPageNo()),String.valueOf(10)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends the access token, type, store_id, is_offline, express, express_no and order_id in that
     * order.
     */
    public void getSendGoods(SendGoodsRequestBean orderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getSendGoods(AccountManager.getInstance().getAccount().access_token, orderRequestBean.getType(), orderRequestBean.getStore_id(),orderRequestBean.is_offline(),orderRequestBean.getExpress(),orderRequestBean.getExpress_no(),orderRequestBean.getOrder_id()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends the access token, store_id and order_id from the OrderRequestBean.
     */
    public void getBaodanCancel(OrderRequestBean orderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getBaodanCancel(AccountManager.getInstance().getAccount().access_token, orderRequestBean.getStore_id(),orderRequestBean.getOrder_id()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Uses a NoDataRequestCallBack typed with ExpressBean. It sends the access token and id.
     */
    public void getExpress(String id, LifecycleTransformer lifecycleTransformer, NoDataRequestCallBack<ExpressBean> baseRequestCallback) {
        retrofit.create(IDataService.class).getExpress(AccountManager.getInstance().getAccount().access_token,id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token, store_id and order_id. getConfirm, getRefundInfo, getNewDetail and
     * getCDNewDetail send the same three.
     */
    public void getRevoke(OrderRevokeRequestBean orderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getRevoke(AccountManager.getInstance().getAccount().access_token,orderRequestBean.getStore_id(),orderRequestBean.getOrder_id()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Same three values as getRevoke, sent to the confirm endpoint.
     */
    public void getConfirm(OrderRevokeRequestBean orderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getConfirm(AccountManager.getInstance().getAccount().access_token,orderRequestBean.getStore_id(),orderRequestBean.getOrder_id()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The same token, store_id and order_id, delivering RefundInfoBean.
     */
    public void getRefundInfo(OrderRevokeRequestBean orderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<RefundInfoBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getRefundInfo(AccountManager.getInstance().getAccount().access_token, orderRequestBean.getStore_id(),orderRequestBean.getOrder_id()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Adds status and response_desc after the token, store_id and order_id.
     */
    public void getRefundStoreEdit(OrderRevokeRequestBean orderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getRefundStoreEdit(AccountManager.getInstance().getAccount().access_token,orderRequestBean.getStore_id(),orderRequestBean.getOrder_id(),orderRequestBean.getStatus(),orderRequestBean.getResponse_desc()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token and id and delivers ExpressLogisticsBean.
     */
    public void getExpressLogistics(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ExpressLogisticsBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getExpressLogistics(AccountManager.getInstance().getAccount().access_token,id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * One of two getLists overloads. This one sends cerclass_id, label_id, page and a fixed 10,
     * and delivers MineOrderGoodsBean.
     */
    public void getLists(MineOrderGoodsRequestBean mineOrderGoodsRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MineOrderGoodsBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getLists(mineOrderGoodsRequestBean.getCerclass_id(), mineOrderGoodsRequestBean.getLabel_id(), mineOrderGoodsRequestBean.getPage(), 10).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Forwards the String page and the int str in that order.
     */
    public void getCartAdd(String page, int str, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCartAdd(page,str).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * The single String goes out as is. The payload is OrderGoodsDetailBean.
     */
    public void getGoodsInfo(String page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<OrderGoodsDetailBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getGoodsInfo(page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the one String value and delivers ZmOrderBean.
     */
    public void getZmOrder(String page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ZmOrderBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getZmOrder(page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends page and other_id and delivers ZmForPayBean.
     */
    public void getZmForPay(String page, String other_id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ZmForPayBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getZmForPay(page, other_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same arguments and payload type as getCDNewDetail, but a different service method.
     */
    public void getNewDetail(OrderRevokeRequestBean orderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<NewDetailBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getNewDetail(AccountManager.getInstance().getAccount().access_token,orderRequestBean.getStore_id(),orderRequestBean.getOrder_id()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Mirrors getNewDetail with the access token, store_id and order_id, sent to getCDNewDetail.
     */
    public void getCDNewDetail(OrderRevokeRequestBean orderRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<NewDetailBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCDNewDetail(AccountManager.getInstance().getAccount().access_token, orderRequestBean.getStore_id(), orderRequestBean.getOrder_id()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token and id and delivers EarnRecordBean.
     */
    public void getShareDetail(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<EarnRecordBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getShareDetail(AccountManager.getInstance().getAccount().access_token,id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The payload is a plain String inside BaseResponse, not a bean.
     */
    public void getWeChatCode(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<String>> baseRequestCallback) {
        retrofit.create(IDataService.class).getWeChatCode(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends both getPage() and getPageNo() as separate values, after the access token, store_id,
     * date_start and date_end, and before buy_type.
     */
    public void getShareList(ShareListRequestBean shareListRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<ShareListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getShareList(AccountManager.getInstance().getAccount().access_token, shareListRequestBean.getStore_id(), shareListRequestBean.getDate_start(), shareListRequestBean.getDate_end(), shareListRequestBean.getPage(), shareListRequestBean.getPageNo(), shareListRequestBean.getBuy_type()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token and id and delivers UserCardBean.
     */
    public void getUserCard(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserCardBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUserCard(AccountManager.getInstance().getAccount().access_token,id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token, id and id1 by position.
     */
    public void getTongLianTiXian(String id, String id1, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getTongLianTiXian(AccountManager.getInstance().getAccount().access_token,id,id1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers MyEarningsBean.
     */
    public void getMyEarnings(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MyEarningsBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getMyEarnings().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * The page size here is 20, passed as an int, not 10.
     */
    public void getEarningsList(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<EarningsListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getEarningsList(page,20).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Same int page and size 20 as getEarningsList, and the same EarningsListBean payload, sent to
     * getEarningsNoList.
     */
    public void getEarningsNoList(int page,LifecycleTransformer lifecycleTransformer,BaseRequestCallBack<BaseResponse<EarningsListBean>> baseRequestCallback){
        retrofit.create(IDataService.class).getEarningsNoList(page,20).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
    /**
     * Sends the access token and id and delivers CardViewBean.
     */
    public void getCardView(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<CardViewBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getCardView(AccountManager.getInstance().getAccount().access_token,id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token followed by eight getters: store_id, account_name, account_no,
     * cert_no, gate_id, bank_branch, phone, cert_pics.
     */
    public void getBindCard(BindCardRequestBean bindCardRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getBindCard(AccountManager.getInstance().getAccount().access_token,
                bindCardRequestBean.getStore_id(), bindCardRequestBean.getAccount_name(), bindCardRequestBean.getAccount_no(), bindCardRequestBean.getCert_no(),bindCardRequestBean.getGate_id(),bindCardRequestBean.getBank_branch(),bindCardRequestBean.getPhone(),bindCardRequestBean.getCert_pics())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Reuses BindCardRequestBean but reads only store_id and mobile_code, after the access token.
     */
    public void getNewPhoneConfirm(BindCardRequestBean bindCardRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<NewPhoneConfirmBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getNewPhoneConfirm(AccountManager.getInstance().getAccount().access_token,bindCardRequestBean.getStore_id(),bindCardRequestBean.getMobile_code())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id and delivers DocumentInfoBean.
     */
    public void getDocumentInfo(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<DocumentInfoBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getDocumentInfo(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only the access token.
     */
    public void getSignUrl(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<SignUrlBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getSignUrl(AccountManager.getInstance().getAccount().access_token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends only the access token and delivers StoreFitmentBean.
     */
    public void getDecorInfo(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<StoreFitmentBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getDecorInfo(AccountManager.getInstance().getAccount().access_token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the access token, banner_img, phone, signature and wechat in that order.
     */
    public void getDecorSave(DecorSaveRequestBean decorSaveRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getDecorSave(AccountManager.getInstance().getAccount().access_token,decorSaveRequestBean.getBanner_img(),decorSaveRequestBean.getPhone(),decorSaveRequestBean.getSignature(),decorSaveRequestBean.getWechat())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The page size comes from the bean's getPage_size() rather than a fixed value. Order:
     * username, orderby, levels, page, page_size.
     */
    public void getUserCList(UserCListRequestBean userCListRequestBean, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserCListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUserCList(userCListRequestBean.getUsername(),userCListRequestBean.getOrderby(),userCListRequestBean.getLevels(),userCListRequestBean.getPage(),userCListRequestBean.getPage_size())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id alone.
     */
    public void getStoreToLink(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getStoreToLink(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id and delivers PastRankBean.
     */
    public void getRankingHistoryList(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<PastRankBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getRankingHistoryList(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers AnchorInfoBean.
     */
    public void getAnchorInfo(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<AnchorInfoBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAnchorInfo().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * No arguments. Delivers TalksListBean.
     */
    public void getTalksList(LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<TalksListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getTalksList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Paged through getMap() with pageSize "10", and the map is the only argument.
     */
    public void getVedioMessage(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<VedioMessageBean>> baseRequestCallback) {
        Map<String, String> params = getMap();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        retrofit.create(IDataService.class).getVedioMessage(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends the id and delivers VedioMessageInfoBean.
     */
    public void getVedioMessageInfo(String id, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<VedioMessageInfoBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getVedioMessageInfo(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * The String-and-int getLists overload. It sends id, page and 10, and delivers MyFineListBean.
     * The compiler chooses between this and the bean overload by argument types.
     */
    public void getLists(String id, int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MyFineListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getLists(id,page,10).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same id, page and fixed 10 as getLists(String, int), and the same payload type, sent to
     * getAnchorCollectList.
     */
    public void getAnchorCollectList(String id, int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MyFineListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAnchorCollectList(id,page,10).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Same id, page and fixed 10 shape again, sent to getAnchorFavoriteVedioList.
     */
    public void getAnchorFavoriteVedioList(String id, int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<MyFineListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getAnchorFavoriteVedioList(id,page,10).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }

    /**
     * Sends page and a fixed size of 10 as ints and delivers UserEarningsListBean.
     */
    public void getUserEarningsList(int page, LifecycleTransformer lifecycleTransformer, BaseRequestCallBack<BaseResponse<UserEarningsListBean>> baseRequestCallback) {
        retrofit.create(IDataService.class).getUserEarningsList(page,10).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(lifecycleTransformer).subscribe(baseRequestCallback);
    }
}
