/*
 * Declares the app's HTTP API as one Retrofit interface. Each method's annotations give the HTTP
 * verb, a relative path and how each argument is encoded, and Retrofit builds the implementation
 * at runtime. Most calls return an RxJava Observable of BaseResponse<T>, so the JSON body is read
 * as a shared envelope around a typed payload. A few return the payload type or a bare list
 * directly, and two multipart uploads return a coroutine Deferred. With Retrofit's RxJava adapter
 * nothing is sent until the Observable is subscribed, and each subscription issues its own
 * request. Calls tagged with the domain header jidiansiwei_HOST all build their path on
 * jidiansiwei_prefix and mostly take access_token and store_id as explicit arguments.
 */
package com.talvonia.uuquan.module

import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.appointment.entity.AppointmentDetailInfo
import com.talvonia.uuquan.module.appointment.entity.AppointmentInfo
import com.talvonia.uuquan.module.appointment.entity.MakeQrcodeInfo
import com.talvonia.uuquan.module.business.entity.CatSearchBean
import com.talvonia.uuquan.module.business.entity.SchoolBusinessBean
import com.talvonia.uuquan.module.business.entity.SchoolBusinessTitleBean
import com.talvonia.uuquan.module.business.entity.SchoolDetailBean
import com.talvonia.uuquan.module.card.entity.GiveBean
import com.talvonia.uuquan.module.card.entity.GiveDataBean
import com.talvonia.uuquan.module.card.entity.GiveToFriendBean
import com.talvonia.uuquan.module.card.entity.GransferToFriendBean
import com.talvonia.uuquan.module.card.entity.MineCardBean
import com.talvonia.uuquan.module.card.entity.TransferCardBean
import com.talvonia.uuquan.module.common.entity.UsageCheckBean
import com.talvonia.uuquan.module.detail.entity.HdDetailBean
import com.talvonia.uuquan.module.earn.entity.CardViewBean
import com.talvonia.uuquan.module.earn.entity.DocumentInfoBean
import com.talvonia.uuquan.module.earn.entity.EarningsListBean
import com.talvonia.uuquan.module.earn.entity.MyEarningsBean
import com.talvonia.uuquan.module.earn.entity.NewPhoneConfirmBean
import com.talvonia.uuquan.module.earn.entity.SignUrlBean
import com.talvonia.uuquan.module.fitness.entity.ActivityEndBean
import com.talvonia.uuquan.module.fitness.entity.EndLogBean
import com.talvonia.uuquan.module.fitness.entity.FitnessBean
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockBean
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockSuccessBean
import com.talvonia.uuquan.module.fitness.entity.FitnessSignUpBean
import com.talvonia.uuquan.module.fitness.entity.LossWeightDailyBean
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean
import com.talvonia.uuquan.module.fitness.entity.LossWeightRecordBean
import com.talvonia.uuquan.module.fitness.entity.PastRankBean
import com.talvonia.uuquan.module.home.entity.CartListBean
import com.talvonia.uuquan.module.home.entity.CartPriceBean
import com.talvonia.uuquan.module.home.entity.GoodsDetailBuyLogBean
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.home.entity.ShoppingCartBean
import com.talvonia.uuquan.module.home.entity.WelFaresBean
import com.talvonia.uuquan.module.home.entity.WelFaresShareBean
import com.talvonia.uuquan.module.login.entity.PassportUUToken
import com.talvonia.uuquan.module.login.entity.UserInfo
import com.talvonia.uuquan.module.main.entity.AnchorAddBean
import com.talvonia.uuquan.module.main.entity.AnchorCommissionBean
import com.talvonia.uuquan.module.main.entity.AnchorInfoBean
import com.talvonia.uuquan.module.main.entity.ContentListBean
import com.talvonia.uuquan.module.main.entity.FindStarBean
import com.talvonia.uuquan.module.main.entity.FollowListBean
import com.talvonia.uuquan.module.main.entity.GoodsLiveBean
import com.talvonia.uuquan.module.main.entity.HomeGoodsBean
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module.main.entity.MyFineListBean
import com.talvonia.uuquan.module.main.entity.ReportListBean
import com.talvonia.uuquan.module.main.entity.StoreBean
import com.talvonia.uuquan.module.main.entity.StoreItemBean
import com.talvonia.uuquan.module.main.entity.TalksListBean
import com.talvonia.uuquan.module.main.entity.UUCatGoodsListLevelBean
import com.talvonia.uuquan.module.main.entity.UUGoodGoods
import com.talvonia.uuquan.module.main.entity.UserCollectListBean
import com.talvonia.uuquan.module.main.entity.UserContentListBean
import com.talvonia.uuquan.module.main.entity.UserEarningsListBean
import com.talvonia.uuquan.module.main.entity.VedioMessageBean
import com.talvonia.uuquan.module.main.entity.VedioMessageInfoBean
import com.talvonia.uuquan.module.main.entity.VesioContentBean
import com.talvonia.uuquan.module.manage.entity.MNGCenterBean
import com.talvonia.uuquan.module.team.entity.MyTeamInfo
import com.talvonia.uuquan.module.material.entity.MaterialBean
import com.talvonia.uuquan.module.material.entity.MaterialFragmentBean
import com.talvonia.uuquan.module.material.entity.TagListBean
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module.mine.entity.EarnRecordBean
import com.talvonia.uuquan.module.mine.entity.IsRealBean
import com.talvonia.uuquan.module.mine.entity.MiTeamDataBean
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean
import com.talvonia.uuquan.module.mine.entity.MineBean
import com.talvonia.uuquan.module.mine.entity.MineInfo
import com.talvonia.uuquan.module.mine.entity.MineStockBean
import com.talvonia.uuquan.module.mine.entity.MtHomeBean
import com.talvonia.uuquan.module.mine.entity.NoticeBean
import com.talvonia.uuquan.module.mine.entity.PerformanceCenterBean
import com.talvonia.uuquan.module.mine.entity.ShareListBean
import com.talvonia.uuquan.module.mine.entity.TocuserBean
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.module.mine.entity.UseCardBean
import com.talvonia.uuquan.module.mine.entity.UserCardBean
import com.talvonia.uuquan.module.mine.entity.UserGoldV2
import com.talvonia.uuquan.module.mine.entity.UserTeamDataBean
import com.talvonia.uuquan.module.mine.entity.UserWalletBean
import com.talvonia.uuquan.module.mine.entity.UserWalletListBean
import com.talvonia.uuquan.module.order.entity.AddressDetailBean
import com.talvonia.uuquan.module.order.entity.BatchManageOrderBean
import com.talvonia.uuquan.module.order.entity.BatchOrderInfoBean
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.ExpressBean
import com.talvonia.uuquan.module.order.entity.ExpressLogisticsBean
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsBean
import com.talvonia.uuquan.module.order.entity.NewDetailBean
import com.talvonia.uuquan.module.order.entity.OrderAgreeV2Bean
import com.talvonia.uuquan.module.order.entity.OrderGoodsDetailBean
import com.talvonia.uuquan.module.order.entity.OrderListBean
import com.talvonia.uuquan.module.order.entity.OrderPayPriceBean
import com.talvonia.uuquan.module.order.entity.OrderSendfreeBean
import com.talvonia.uuquan.module.order.entity.RefundInfoBean
import com.talvonia.uuquan.module.order.entity.SubUserBean
import com.talvonia.uuquan.module.order.entity.UnOrderPlistBean
import com.talvonia.uuquan.module.order.entity.UnOrderPriceBean
import com.talvonia.uuquan.module.order.entity.YiGouOrderBean
import com.talvonia.uuquan.module.order.entity.ZMOrderPriceBean
import com.talvonia.uuquan.module.order.entity.ZmForPayBean
import com.talvonia.uuquan.module.order.entity.ZmOrderBean
import com.talvonia.uuquan.module.order.entity.ZmOrderInfoBean
import com.talvonia.uuquan.module.orderCenter.entity.OrderCenterBean
import com.talvonia.uuquan.module.store.entity.StoreFitmentBean
import com.talvonia.uuquan.module.store.entity.UserCListBean
import com.talvonia.uuquan.module_body_calc.data.entity.BodyfatRecordsDetails
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo
import com.talvonia.uuquan.module_body_calc.record.entity.BodyRecordInfo
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionBudgetListInfo
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionLikeStyleInfo
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeInfo
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeServerInfo
import com.talvonia.uuquan.module_medicine.intention.entity.IntentionInfo
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo
import com.talvonia.uuquan.module_medicine.reservation.entity.HospitalDetails
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceInfo
import com.talvonia.uuquan.module_medicine.special.entity.AppointmentStatusInfo
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailInfo
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartBean
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddressBean
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailBean
import com.talvonia.uuquan.module_mituan.detail.entity.DetailBean
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsAttrInfoBean
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsPriceBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.UserParentDetailBean
import com.talvonia.uuquan.module_mituan.gift.entity.GiftOrderBean
import com.talvonia.uuquan.module_mituan.order.entity.MtAuditOrderBean
import com.talvonia.uuquan.module_mituan.order.entity.MtManageOrderBean
import com.talvonia.uuquan.module_mituan.order.entity.MtOrderBean
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitBean
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitOrderBean
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamBean
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamFragmentBean

import io.reactivex.Observable

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface IDataService {

    companion object {
        const val jidiansiwei_prefix = "web/index.php?r="
        const val prefix = ""
    }

    /**-----------------------------------首页模块 begin-----------------------------------*/

    @GET("api/index/home_goods")
    fun getHomeGoods(): Observable<BaseResponse<HomeGoodsBean>>

    /**
     * A plain GET with no arguments, so only the path and whatever the client adds on its own say
     * what the server returns. getHomev3 further down reads the same HomeInfo payload type from
     * the api/index/homev3 path.
     */
    @GET("api/index/homev2")
    fun getHomeData(): Observable<BaseResponse<HomeInfo>>

    /**
     * Reads the live list as GoodsLiveBean from api/user/livelist. The call carries no paging
     * arguments.
     */
    @GET("api/user/livelist")
    fun getLiveListData(): Observable<BaseResponse<GoodsLiveBean>>

    /**
     * Returns the welfare data wrapped in BaseResponse. The next method reads a separate share
     * payload from a sibling path under api/team.
     */
    @GET("api/team/welfares")
    fun getWelFares(): Observable<BaseResponse<WelFaresBean>>

    /**
     * Reads WelFaresShareBean from api/team/welfares_share with a bare GET and no parameters.
     */
    @GET("api/team/welfares_share")
    fun getWelFaresShare(): Observable<BaseResponse<WelFaresShareBean>>

    /**----------------------------------- 首页模块 end-----------------------------------*/

    /**-----------------------------------发现模块 begin-----------------------------------*/

    @GET("api/user/getAuthData")
    fun getAuthData(): Observable<BaseResponse<AuthDataInfo>>

    @FormUrlEncoded
    @POST("api/hospital/getHospitalDetails")
    fun getHospitalDetails(@Field("id") id: String
    ): Observable<BaseResponse<HospitalDetails>>

    /**
     * Reads MedicineHomeInfo from api/index/index. The paged or filtered follow-up goes through
     * getMedicineMoreHomeData below.
     */
    @GET("api/index/index")
    fun getMedicineHomeData(): Observable<BaseResponse<MedicineHomeInfo>>

    @FormUrlEncoded
    @POST("api/index/more")
    fun getMedicineMoreHomeData(@FieldMap map: Map<String, String>): Observable<BaseResponse<MedicineHomeServerInfo>>


    /**-----------------------------------发现模块 end-----------------------------------*/


    /**-----------------------------------视频模块 begin-----------------------------------*/

    @FormUrlEncoded
    @POST("api/vedio/lists")
    fun getVedioLists(@Field("is_vedio") is_vedio: String,
                      @Field("page") page: Int,
                      @Field("page_size") page_size: Int): Observable<BaseResponse<FindStarBean>>

    /**
     * Posts to the same api/vedio/lists path as getVedioLists and the getLists just below, but
     * lets the caller choose every field through map. The result is parsed as FindStarBean, the
     * same type getVedioLists uses.
     */
    @FormUrlEncoded
    @POST("api/vedio/lists")
    fun getFindStarData(@FieldMap map: Map<String, String>): Observable<BaseResponse<FindStarBean>>

    /**
     * The third binding of api/vedio/lists. This one filters by user_id and reads the body as
     * MyFineListBean. It shares its name with the later getLists that posts to api/zmorder/lists,
     * and Kotlin picks between the two by argument types: (String, Int, Int) here against (String,
     * String, Int, Int) there.
     */
    @FormUrlEncoded
    @POST("api/vedio/lists")
    fun getLists(@Field("user_id") user_id: String,
                 @Field("page") page: Int,
                 @Field("page_size") page_size: Int): Observable<BaseResponse<MyFineListBean>>

    //视频详情
    @FormUrlEncoded
    @POST("api/vedio/Detail")
    fun getVideoDetail(@Field("id") id: String): Observable<BaseResponse<UUGoodGoods>>

    //点赞视频
    @FormUrlEncoded
    @POST("api/vedio/dianZan")
    fun getDianZan(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    //取消点赞视频
    @FormUrlEncoded
    @POST("api/vedio/dianZanCancelVedio")
    fun getDianZanCancelVedio(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    //用户收藏列表
    @FormUrlEncoded
    @POST("api/vedio/userCollectList")
    fun getUserCollectList(@FieldMap map: Map<String, String>): Observable<BaseResponse<UserCollectListBean>>

    //用户点赞列表
    @FormUrlEncoded
    @POST("api/vedio/userZanList")
    fun getUserZanList(@FieldMap map: Map<String, String>): Observable<BaseResponse<UserCollectListBean>>

    //用户内容列表
    @FormUrlEncoded
    @POST("api/vedio/userContentList")
    fun getUserContentList(@FieldMap map: Map<String, String>): Observable<BaseResponse<UserContentListBean>>

    //用户资料
    @GET("api/user/user")
    fun getUser(): Observable<BaseResponse<MineInfo.BeautyBean>>

    //视频一级内容列表
    @FormUrlEncoded
    @POST("api/vedio/contentList")
    fun getContentList(@Field("vedio_id") vedio_id: String,
                       @Field("page") page: Int,
                       @Field("page_size") page_size: Int): Observable<BaseResponse<ContentListBean>>

    //视频取消收藏
    @FormUrlEncoded
    @POST("api/vedio/collectscancel")
    fun getCollectsCancel(@Field("vedio_id") vedio_id: String): Observable<BaseResponse<BaseBean>>

    //视频收藏
    @FormUrlEncoded
    @POST("api/vedio/collects")
    fun getCollects(@Field("vedio_id") vedio_id: String): Observable<BaseResponse<BaseBean>>

    //视频分享
    @FormUrlEncoded
    @POST("api/vedio/shares")
    fun getShare(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    //视频二级内容列表
    @FormUrlEncoded
    @POST("api/vedio/getsecondContent")
    fun getSecondContent(@Field("vedio_id") vedio_id: String,
                         @Field("parent_id") parent_id: String,
                         @Field("page") page: Int): Observable<BaseResponse<ContentListBean>>


    //被关注者（粉丝，被人关注）
    @FormUrlEncoded
    @POST("api/vedio/followList")
    fun getFollowList(@FieldMap map: Map<String, String>,
                      @Field("types") types: String): Observable<BaseResponse<FollowListBean>>

    //取消关注
    @FormUrlEncoded
    @POST("api/vedio/followUserCancel")
    fun getFollowUserCancel(@Field("user_id") user_id: String): Observable<BaseResponse<BaseBean>>

    //关注用户
    @FormUrlEncoded
    @POST("api/vedio/userFollow")
    fun getUserFollow(@Field("user_id") user_id: String): Observable<BaseResponse<BaseBean>>

    //取消关注用户
    @FormUrlEncoded
    @POST("api/vedio/userFollowcancel")
    fun getUserFollowCancel(@Field("user_id") user_id: String): Observable<BaseResponse<BaseBean>>

    //话题列表
    @GET("api/vedio/talks_list")
    fun getTalksList(): Observable<BaseResponse<TalksListBean>>

    //视频评论
    @FormUrlEncoded
    @POST("api/vedio/vesioContent")
    fun getVesioContent(@Field("vedio_id") vedio_id: String,
                        @Field("parent_id") parent_id: String,
                        @Field("content") content: String): Observable<BaseResponse<VesioContentBean>>

    //视频消息
    @FormUrlEncoded
    @POST("api/vedio/vedio_message")
    fun getVedioMessage(@FieldMap map: Map<String, String>): Observable<BaseResponse<VedioMessageBean>>

    //视频消息接口
    @FormUrlEncoded
    @POST("api/vedio/vedio_message_info")
    fun getVedioMessageInfo(@Field("id") id: String): Observable<BaseResponse<VedioMessageInfoBean>>

    //视频举报列表
    @GET("api/vedio_report/reportList")
    fun getReportList(): Observable<BaseResponse<ReportListBean>>

    //视频举报
    @FormUrlEncoded
    @POST("api/vedio_report/reportAct")
    fun getReportAct(@Field("report_id") report_id: String,
                     @Field("vedio_id") vedio_id: String): Observable<BaseResponse<BaseBean>>


    /**
     * 删除视频
     * @param vedio_id 视频ID
     */
    @FormUrlEncoded
    @POST("api/vedio/vedio_cancel")
    fun getVedioCancel(@Field("vedio_id") vedio_id: String): Observable<BaseResponse<BaseBean>>

    /**
     * 发布与编辑视频
     * @param vedio_id 视频ID
     * @param cover_url 封面
     * @param goods_id 商品ID
     * @param talks_id 话题ID
     * @param title 标题
     * @param contents 描述内容
     */
    @FormUrlEncoded
    @POST("api/vedio/vedio_add")
    fun getVedioAdd(@Field("contents") contents: String,
                    @Field("cover_url") cover_url: String,
                    @Field("goods_id") goods_id: String,
                    @Field("talks_id") talks_id: String,
                    @Field("title") title: String,
                    @Field("vedio_id") vedio_id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Reads AnchorInfoBean with a bare GET. The anchor list methods below take the user_id
     * explicitly, while this one sends no user identifier of its own.
     */
    @GET("api/vedio/anchor_info")
    fun getAnchorInfo(): Observable<BaseResponse<AnchorInfoBean>>

    /**
     *@Description: 达人--收藏
     * @param user_id
     * @param page
     * @param page_size
     */
    @FormUrlEncoded
    @POST("api/vedio/anchor_collect_list")
    fun getAnchorCollectList(@Field("user_id") user_id: String,
                             @Field("page") page: Int,
                             @Field("page_size") page_size: Int): Observable<BaseResponse<MyFineListBean>>

    /**
     *@Description: 达人--点赞
     * @param user_id
     * @param page
     * @param page_size
     */
    @FormUrlEncoded
    @POST("api/vedio/anchor_favorite_vedio_list")
    fun getAnchorFavoriteVedioList(@Field("user_id") user_id: String,
                                   @Field("page") page: Int,
                                   @Field("page_size") page_size: Int): Observable<BaseResponse<MyFineListBean>>

    /**
     * numbers is passed as a String, so any formatting or validation of the amount happens before
     * this call. Retrofit writes the value into the form body as given.
     */
    @FormUrlEncoded
    @POST("api/vedio/anchor_commission")
    fun getAnchorCommission(@Field("numbers") numbers: String): Observable<BaseResponse<AnchorCommissionBean>>

    @Multipart
    @POST("api/vedio/anchor_add")
    fun anchor_add(@Part files: MultipartBody.Part): Deferred<BaseResponse<AnchorAddBean>>

    /**-----------------------------------视频模块 end-----------------------------------*/


    /**-----------------------------------通用模块 begin-----------------------------------*/

    @GET("api/User/logout")
    fun getExitLogin(): Observable<BaseResponse<BaseBean>>

    //实名认证验证
    @GET
    fun getIsRealData(@Url url: String): Observable<BaseResponse<IsRealBean>>

    //发送验证码
    @FormUrlEncoded
    @POST("api/sms/send")
    fun getVerificationCode(@Field("mobile") mobile: String,
                            @Field("event") event: String): Observable<BaseResponse<BaseBean>>

    //验证码登录
    @FormUrlEncoded
    @POST("api/login/phoneCodeLogin")
    fun loginByVerificationCode(@Field("mobile") mobile: String,
                                @Field("captcha") captcha: String,
                                @Field("event") event: String): Observable<BaseResponse<UserInfo>>

    //注册
    @FormUrlEncoded
    @POST("api/login/register")
    fun register(@Field("mobile") mobile: String,
                 @Field("captcha") captcha: String,
                 @Field("password") password: String,
                 @Field("invitationCode") invitationCode: String,
                 @Field("event") event: String): Observable<BaseResponse<BaseBean>>

    /**
     * Unlike most calls to the base host, this one takes the token explicitly as a form field,
     * next to the username and id_card values.
     */
    @FormUrlEncoded
    @POST("api/user/setRealName")
    fun setRealName(@Field("token") token: String,
                    @Field("username") username: String,
                    @Field("id_card") id_card: String): Observable<BaseResponse<BaseBean>>

    /**
     * The domain header is sent as a static request header with the value all_city. The body is
     * read as a bare JSON array with no BaseResponse envelope, and its elements are typed Any, so
     * callers must cast or re-parse each entry. getCShopAllAddress reads the same json/area.json
     * path under the header value c_all_city.
     */
    @Headers("domain:all_city")
    @GET("json/area.json")
    fun getAllAddress(): Observable<List<Any>>

    /**
     * Takes num as a single form field and returns AddressBean. It is overloaded by the later
     * getAddressList(access_token, store_id), which reads CShopAddressBean from the
     * jidiansiwei_HOST routes. A call with one String argument resolves here, and one with two
     * resolves there.
     */
    @FormUrlEncoded
    @POST("api/address/getAddressList")
    fun getAddressList(@Field("num") num: String): Observable<BaseResponse<AddressBean>>

    /**
     * The payload type is the nested AddressBean.ListBean, so a single address comes back in the
     * same shape as one entry of the list returned by getAddressList(num).
     */
    @FormUrlEncoded
    @POST("api/address/getOneAddress")
    fun getOneAddress(@Field("address_id") address_id: String): Observable<BaseResponse<AddressBean.ListBean>>

    /**
     * Each region is sent twice, as an Int id and as a display name, for province, city and
     * district. An Int field is written with its decimal text, so a province_id of 44 goes out as
     * province_id=44. is_default is a String, so the caller chooses the exact flag text.
     */
    @FormUrlEncoded
    @POST("api/address/addUserOneAddress")
    fun addUserOneAddress(@Field("user_name") user_name: String,
                          @Field("mobile") mobile: String,
                          @Field("province_id") province_id: Int,
                          @Field("province") province: String,
                          @Field("city_id") city_id: Int,
                          @Field("city") city: String,
                          @Field("district_id") district_id: Int,
                          @Field("district") district: String,
                          @Field("detail") detail: String,
                          @Field("is_default") is_default: String): Observable<BaseResponse<BaseBean>>

    /**
     * Takes the same fields as addUserOneAddress plus address_id first. Any field added to one of
     * the two methods needs the same change in the other for edits and creates to stay in step.
     */
    @FormUrlEncoded
    @POST("api/address/editUserOneAddress")
    fun editUserOneAddress(@Field("address_id") address_id: String,
                           @Field("user_name") user_name: String,
                           @Field("mobile") mobile: String,
                           @Field("province_id") province_id: Int,
                           @Field("province") province: String,
                           @Field("city_id") city_id: Int,
                           @Field("city") city: String,
                           @Field("district_id") district_id: Int,
                           @Field("district") district: String,
                           @Field("detail") detail: String,
                           @Field("is_default") is_default: String): Observable<BaseResponse<BaseBean>>

    /**
     * Deletes by address_id alone. The response carries only the BaseBean envelope payload, so
     * success is read from BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/address/delUserOneAddress")
    fun delUserOneAddress(@Field("address_id") address_id: String): Observable<BaseResponse<BaseBean>>

    /**-----------------------------------通用模块 end-----------------------------------*/

    /**-----------------------------------挖矿模块 begin-----------------------------------*/

    @FormUrlEncoded
    @POST("api/zmorder/lists")
    fun getLists(@Field("cerclass_id") cerclass_id: String,
                 @Field("label_id") label_id: String,
                 @Field("page") page: Int,
                 @Field("page_size") page_size: Int): Observable<BaseResponse<MineOrderGoodsBean>>

    /**
     * Reads SubUserBean from api/zmorder/sub_user with no arguments.
     */
    @GET("api/zmorder/sub_user")
    fun getSubUser(): Observable<BaseResponse<SubUserBean>>

    /**
     * Though it deals with a zmorder id, the path lives under api/wechat and not under
     * api/zmorder. Retrofit sends the path exactly as written, including the capital Z.
     */
    @FormUrlEncoded
    @POST("api/wechat/getZmorder")
    fun getZmOrder(@Field("id") id: String): Observable<BaseResponse<ZmOrderBean>>

    /**
     * Reads the detail of one order by id from api/zmorder/info as ZmOrderInfoBean.
     */
    @FormUrlEncoded
    @POST("api/zmorder/info")
    fun getZmOrderInfo(@Field("id") id: String): Observable<BaseResponse<ZmOrderInfoBean>>

    /**
     * Fetches goods detail by id from api/zmorder/goods_info, parsed as OrderGoodsDetailBean.
     */
    @FormUrlEncoded
    @POST("api/zmorder/goods_info")
    fun getGoodsInfo(@Field("id") id: String): Observable<BaseResponse<OrderGoodsDetailBean>>

    /**
     * Sends the goods string together with a province field. The province value is passed through
     * as text, and no region id is sent here.
     */
    @FormUrlEncoded
    @POST("api/zmorder/order_sendfree")
    fun getOrderSendfree(@Field("goods") goods: String,
                         @Field("province") province: String): Observable<BaseResponse<OrderSendfreeBean>>

    /**
     * Takes the whole goods selection as one string, as cart_price, order_price, order_pay_price
     * and order_pay do. Retrofit only form-encodes its characters, so any structure inside the
     * string is built by the caller.
     */
    @FormUrlEncoded
    @POST("api/zmorder/order_info")
    fun getOrderInfo(@Field("goods") goods: String): Observable<BaseResponse<OrderInfoBean>>

    /**
     * Reads the cart as CartListBean. The list is read with no arguments, while adding and
     * removing go through getCartAdd and getCartDel below.
     */
    @GET("api/zmorder/cart_list")
    fun getCartList(): Observable<BaseResponse<CartListBean>>

    /**
     * Returns CartPriceBean for the goods string passed in. The same goods text also feeds
     * getOrderPrice and getOrderPayPrice below.
     */
    @FormUrlEncoded
    @POST("api/zmorder/cart_price")
    fun getCartPrice(@Field("goods") goods: String): Observable<BaseResponse<CartPriceBean>>

    //订单金额
    @FormUrlEncoded
    @POST("api/zmorder/order_price")
    fun getOrderPrice(@Field("goods") goods: String): Observable<BaseResponse<ZMOrderPriceBean>>

    /**
     * Third price call on the goods string, parsed as OrderPayPriceBean from
     * api/zmorder/order_pay_price.
     */
    @FormUrlEncoded
    @POST("api/zmorder/order_pay_price")
    fun getOrderPayPrice(@Field("goods") goods: String): Observable<BaseResponse<OrderPayPriceBean>>

    /**
     * Sends the goods string with address, ascription_id and remark as four form fields. The
     * result is read as NewSubmitBean, the type that getNewSubmit on the jidiansiwei_HOST routes
     * also returns.
     */
    @FormUrlEncoded
    @POST("api/zmorder/order_pay")
    fun getOrderPay(@Field("goods") goods: String,
                    @Field("address") address: String,
                    @Field("ascription_id") ascription_id: String,
                    @Field("remark") remark: String): Observable<BaseResponse<NewSubmitBean>>

    /**
     * number is an Int, so it is sent as its decimal text, for example number=3. The id is sent
     * unchanged as a String.
     */
    @FormUrlEncoded
    @POST("api/zmorder/cart_add")
    fun getCartAdd(@Field("id") id: String,
                   @Field("number") number: Int): Observable<BaseResponse<BaseBean>>

    /**
     * Removes a cart entry by id and returns only the BaseBean payload.
     */
    @FormUrlEncoded
    @POST("api/zmorder/cart_del")
    fun getCartDel(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Posts id and expid under api/wechat/ZmForPay and parses ZmForPayBean. The path keeps its
     * mixed case as written.
     */
    @FormUrlEncoded
    @POST("api/wechat/ZmForPay")
    fun getZmForPay(@Field("id") id: String,
                    @Field("expid") expid: String): Observable<BaseResponse<ZmForPayBean>>

    @FormUrlEncoded
    @POST("api/zmorder/order_list")
    fun getOrderList(@Field("status") status: String,
                     @Field("page") page: Int,
                     @Field("start") start: String,
                     @Field("end") end: String,
                     @Field("consignee") consignee: String,
                     @Field("province") province: String,
                     @Field("city") city: String,
                     @Field("district") district: String):
            Observable<BaseResponse<OrderListBean>>

    /**
     * Cancels by id under api/zmorder. It is separate from getOrderCancel further down, which
     * posts to api/mt/ordercancel.
     */
    @FormUrlEncoded
    @POST("api/zmorder/order_cancel")
    fun getZmorderOrderCancel(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Reads MyTeamInfo from api/Team/getTeam. Retrofit sends the capital T in the path exactly as
     * written.
     */
    @GET("api/Team/getTeam")
    fun getTeamData(): Observable<BaseResponse<MyTeamInfo>>

    /**-----------------------------------挖矿模块 end-----------------------------------*/

    /**----------------------------------- 赚钱模块 begin-----------------------------------*/

    @FormUrlEncoded
    @POST("api/user/earnings_list")
    fun getEarningsList(@Field("page") page: Int,
                        @Field("page_size") page_size: Int): Observable<BaseResponse<EarningsListBean>>

    /**
     * Pages the same way as getEarningsList, with page and page_size as Int fields. It reads the
     * EarningsListBean type from the earnings_no_list path.
     */
    @FormUrlEncoded
    @POST("api/user/earnings_no_list")
    fun getEarningsNoList(@Field("page") page: Int,
                          @Field("page_size") page_size: Int): Observable<BaseResponse<EarningsListBean>>

    /**
     * Posts to the same api/user/earnings_list path and fields as getEarningsList, but reads the
     * body as UserEarningsListBean. The result type alone decides which bean the converter fills.
     */
    @FormUrlEncoded
    @POST("api/user/earnings_list")
    fun getUserEarningsList(@Field("page") page: Int,
                            @Field("page_size") page_size: Int): Observable<BaseResponse<UserEarningsListBean>>

    /**
     * Reads MyEarningsBean with no arguments.
     */
    @GET("api/user/my_earnings")
    fun getMyEarnings(): Observable<BaseResponse<MyEarningsBean>>

    /**
     * The single component field selects which document the server returns as DocumentInfoBean.
     */
    @FormUrlEncoded
    @POST("api/document/info")
    fun getDocumentInfo(@Field("component") component: String): Observable<BaseResponse<DocumentInfoBean>>

    /**----------------------------------- 赚钱模块 end-----------------------------------*/


    /**----------------------------------- 个人中心模块 begin-----------------------------------*/
    @GET("api/Team/mngCenter")
    fun getmngCenterData(): Observable<BaseResponse<MNGCenterBean>>

    /**
     * Reads from api/cshop/my but parses into MiTeamGiftBean, the same payload type getGiftData
     * reads from api/gift/my.
     */
    @GET("api/cshop/my")
    fun getGetMy(): Observable<BaseResponse<MiTeamGiftBean>>

    /**
     * Reads MineStockBean from api/mt/stock_list with no arguments.
     */
    @GET("api/mt/stock_list")
    fun getStockList(): Observable<BaseResponse<MineStockBean>>

    /**
     * Shares MiTeamGiftBean with getGetMy above, so a change to that bean affects both responses.
     */
    @GET("api/gift/my")
    fun getGiftData(): Observable<BaseResponse<MiTeamGiftBean>>

    /**
     * Reads MiTeamDataBean from api/mt/my.
     */
    @GET("api/mt/my")
    fun getMiTeamData(): Observable<BaseResponse<MiTeamDataBean>>

    /**
     * Reads from api/team/mycoin into OrderCenterBean.
     */
    @GET("api/team/mycoin")
    fun getMyCoin(): Observable<BaseResponse<OrderCenterBean>>

    /**
     * Reads the wallet summary. The paged entries come from getUserWalletList.
     */
    @GET("api/user/user_wallet")
    fun getUserWallet(): Observable<BaseResponse<UserWalletBean>>

    /**
     * Combines caller-chosen fields from map with three explicit ones. If map also holds start,
     * end or moneys, Retrofit adds both entries, so the body carries that name twice instead of
     * replacing one value.
     */
    @FormUrlEncoded
    @POST("api/user/user_wallet_list")
    fun getUserWalletList(@FieldMap map: Map<String, String>,
                          @Field("start") start: String,
                          @Field("end") end: String,
                          @Field("moneys") moneys: String): Observable<BaseResponse<UserWalletListBean>>


    /**
     * The no-argument GET of api/user/getGiveData. It is overloaded by the next getGiveData(map,
     * status), which posts to api/user/getGiveRecord and returns GiveBean instead of GiveDataBean.
     */
    @GET("api/user/getGiveData")
    fun getGiveData(): Observable<BaseResponse<GiveDataBean>>

    //赠送记录
    @FormUrlEncoded
    @POST("api/user/getGiveRecord")
    fun getGiveData(@FieldMap map: Map<String, String>,
                    @Field("status") status: String): Observable<BaseResponse<GiveBean>>

    /**
     * Sends mobile, event, number and captcha as strings. mobile and event are the same field
     * names getVerificationCode posts to api/sms/send, and gransferToFriend takes the same four
     * fields.
     */
    @FormUrlEncoded
    @POST("api/user/giveToFriend")
    fun giveToFriend(@Field("mobile") mobile: String,
                     @Field("event") event: String,
                     @Field("number") number: String,
                     @Field("captcha") captcha: String): Observable<BaseResponse<GiveToFriendBean>>

    /**
     * Reads MineCardBean from api/user/myCardPackage with a plain GET.
     */
    @GET("api/user/myCardPackage")
    fun getMineCardData(): Observable<BaseResponse<MineCardBean>>

    /**
     * Reads UseCardBean from api/user/getCardData.
     */
    @GET("api/user/getCardData")
    fun getCardData(): Observable<BaseResponse<UseCardBean>>

    /**
     * Reads TocuserBean from api/user/gettocuser with no parameters.
     */
    @GET("api/user/gettocuser")
    fun getTocuser(): Observable<BaseResponse<TocuserBean>>

    /**
     * One of four calls that all parse CheckBindSuperiorBean. This one and the next are
     * argument-free GETs, while the two after them post a user_code.
     */
    @GET("api/user/checkbindsuperior")
    fun getCheckBindSuperior(): Observable<BaseResponse<CheckBindSuperiorBean>>

    /**
     * Same payload type as getCheckBindSuperior, read from api/user/checkorderbindsuperior.
     */
    @GET("api/user/checkorderbindsuperior")
    fun getCheckOrderBindSuperior(): Observable<BaseResponse<CheckBindSuperiorBean>>

    /**
     * Posts user_code to api/user/bindsuperior and parses the reply as CheckBindSuperiorBean.
     */
    @FormUrlEncoded
    @POST("api/user/bindsuperior")
    fun getBindSuperior(@Field("user_code") user_code: String): Observable<BaseResponse<CheckBindSuperiorBean>>

    /**
     * Sends the same single user_code field as getBindSuperior, but to api/user/getusercodeinfo,
     * and reads the same bean type.
     */
    @FormUrlEncoded
    @POST("api/user/getusercodeinfo")
    fun getUserCodeInfo(@Field("user_code") user_code: String): Observable<BaseResponse<CheckBindSuperiorBean>>

    /**
     * Mixes three String filters with Int paging. page_size and page go out as decimal text, and
     * all five fields are always present in the body.
     */
    @FormUrlEncoded
    @POST("api/user/getuserclist")
    fun getUserCList(@Field("username") username: String,
                     @Field("orderby") orderby: String,
                     @Field("levels") levels: String,
                     @Field("page") page: Int,
                     @Field("page_size") page_size: Int): Observable<BaseResponse<UserCListBean>>

    /**
     * Posts one id to api/user/store_tolink and returns only BaseBean.
     */
    @FormUrlEncoded
    @POST("api/user/store_tolink")
    fun getStoreToLink(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Sends gender, birth_date, height and target_weight as strings, so units and date format are
     * fixed by the caller. updateArchives below takes exactly the same four fields.
     */
    @FormUrlEncoded
    @POST("api/bodyfat/createArchives")
    fun createArchives(@Field("gender") gender: String,
                       @Field("birth_date") birth_date: String,
                       @Field("height") height: String,
                       @Field("target_weight") target_weight: String): Observable<BaseResponse<BaseBean>>

    /**
     * The same four fields as createArchives, posted to api/bodyfat/updateArchives.
     */
    @FormUrlEncoded
    @POST("api/bodyfat/updateArchives")
    fun updateArchives(@Field("gender") gender: String,
                       @Field("birth_date") birth_date: String,
                       @Field("height") height: String,
                       @Field("target_weight") target_weight: String): Observable<BaseResponse<BaseBean>>

    /**
     * Reads MineBean from api/Team/mngCenterv3. getmngCenterData reads api/Team/mngCenter into
     * MNGCenterBean.
     */
    @GET("api/Team/mngCenterv3")
    fun getMineData(): Observable<BaseResponse<MineBean>>

    /**
     * Like getGiveData(map, status), it pairs a caller map with an explicit status field and
     * returns GiveBean, from api/user/makeGiveGransfer.
     */
    @FormUrlEncoded
    @POST("api/user/makeGiveGransfer")
    fun getMakeGiveGransfer(@FieldMap map: Map<String, String>,
                            @Field("status") status: String,
    ): Observable<BaseResponse<GiveBean>>

    /**----------------------------------- 个人中心模块 end-----------------------------------*/

    /**----------------------------------- 微信扫码模块 begin-----------------------------------*/
    @GET(jidiansiwei_prefix + "api/user/usergold-v2")
    @Headers("domain:jidiansiwei_HOST")
    fun getUserGoldV2Data(@Query("store_id") store_id: String,
                          @Query("access_token") access_token: String
    ): Observable<UserGoldV2>

    /**----------------------------------- 微信扫码模块 end-----------------------------------*/


    /**----------------------------------- 团队模块 begin-----------------------------------*/
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/user/get-user-team-data")
    fun getUserTeamData(@Field("access_token") access_token: String,
                        @Query("store_id") store_id: String,
    ): Observable<BaseResponse<UserTeamDataBean>>

    /**----------------------------------- 团队模块 end-----------------------------------*/

    /**-----------------------------------微信授权 begin-----------------------------------*/
    @Headers("domain:jidiansiwei_HOST")
    @GET(jidiansiwei_prefix + "api/passport/uutoken")
    fun getPassportUUToken(@Query("uutoken") uutoken: String): Observable<BaseResponse<PassportUUToken>>

    /**
     * The payload type is String, so the data inside BaseResponse is read as a plain string rather
     * than a bean.
     */
    @FormUrlEncoded
    @POST("api/wechat_code/code")
    fun getWeChatCode(@Field("path") path: String): Observable<BaseResponse<String>>

    /**
     * Posts the same single path field as getWeChatCode but to api/user/makeQrcode, reading
     * MakeQrcodeInfo.
     */
    @FormUrlEncoded
    @POST("api/user/makeQrcode")
    fun getMakeQrcode(@Field("path") path: String): Observable<BaseResponse<MakeQrcodeInfo>>

    /**-----------------------------------微信授权 end-----------------------------------*/

    /**-----------------------------------店铺模块 begin-----------------------------------*/
    @Headers("domain:jidiansiwei_HOST")
    @GET(jidiansiwei_prefix + "api/default/no-spectial-child-cat-list")
    fun getStoreData(): Observable<BaseResponse<StoreBean>>

    @GET(jidiansiwei_prefix + "api/default/goods-list")
    @Headers("domain:jidiansiwei_HOST")
    fun getStoreItemData(@Query("store_id") store_id: String, @Query("cat_id") cat_id: String): Observable<BaseResponse<StoreItemBean>>

    /**
     * Sends only access_token as a query parameter, with no store_id. getStoreDetail reads the
     * same HomeStoreBean type from api/store/detail.
     */
    @GET(jidiansiwei_prefix + "api/store/info")
    @Headers("domain:jidiansiwei_HOST")
    fun getStoreInfo(@Query("access_token") access_token: String): Observable<BaseResponse<HomeStoreBean>>

    /**
     *@Description: 自定义装修
     * @param access_token
     */
    @Headers("domain:jidiansiwei_HOST")
    @GET(jidiansiwei_prefix + "api/store/decorinfo")
    fun getDecorInfo(@Query("access_token") access_token: String): Observable<BaseResponse<StoreFitmentBean>>

    /**
     *@Description: 基础，轮播图保存
     * @param access_token
     * @param banner_img
     * @param phone
     * @param signature
     * @param wechat
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/store/decorsave2")
    fun getDecorSave(@Field("access_token") access_token: String,
                     @Field("banner_img") banner_img: String,
                     @Field("phone") phone: String,
                     @Field("signature") signature: String,
                     @Field("wechat") wechat: String): Observable<BaseResponse<BaseBean>>

    /**
     *@Description: 店铺明细 我的店铺二级页
     * @param access_token
     */
    @Headers("domain:jidiansiwei_HOST")
    @GET(jidiansiwei_prefix + "api/store/detail")
    fun getStoreDetail(@Query("access_token") access_token: String): Observable<BaseResponse<HomeStoreBean>>

    /**-----------------------------------店铺模块 end-----------------------------------*/


    /**-----------------------------------体质测试 begin-----------------------------------*/
    //获取基础信息档案
    @GET("api/bodyfat/getBodyfatBasicInfo")
    fun getBodyfatBasicInfo(): Observable<BaseResponse<BodyfatBasicInfo>>

    //添加身体体脂率记录信息
    @FormUrlEncoded
    @POST("api/bodyfat/addBodyfatRecord")
    fun addBodyfatRecord(@Field("data") data: String
    ): Observable<BaseResponse<BaseBean>>

    //获取体脂率记录列表
    @FormUrlEncoded
    @POST("api/bodyfat/getBodyfatRecordsList")
    fun getBodyfatRecordsList(@FieldMap map: Map<String, String>
    ): Observable<BaseResponse<BodyRecordInfo>>

    //获取体脂率记录详情
    @FormUrlEncoded
    @POST("api/bodyfat/getBodyfatRecordsDetails")
    fun getBodyfatRecordsDetails(@Field("id") id: String
    ): Observable<BaseResponse<BodyfatRecordsDetails>>

    /**-----------------------------------体质测试 end-----------------------------------*/


    /**-----------------------------------减肥挑战 begin-----------------------------------*/
    @GET("image/json/notice2.json")
    @Headers("domain:aliyuncs")
    fun getNotice2Data(): Observable<BaseResponse<NoticeBean>>

    /**
     * Reads a static JSON file under image/json with the domain header value aliyuncs. Like
     * getNotice2Data, it expects that file to hold a BaseResponse envelope around NoticeBean.
     */
    @GET("image/json/notice3.json")
    @Headers("domain:aliyuncs")
    fun getNotice3Data(): Observable<BaseResponse<NoticeBean>>

    /**
     * The method is named for daily loss weight, but it reads api/Lossweight/ranking_list into
     * LossWeightDailyBean.
     */
    @GET("api/Lossweight/ranking_list")
    fun getLossWeightDaily(): Observable<BaseResponse<LossWeightDailyBean>>

    /**
     * The path begins with Api and not api. Retrofit sends it exactly as written.
     */
    @FormUrlEncoded
    @POST("Api/notice/realit")
    fun getRealit(@Field("notice_id") notice_id: String): Observable<BaseResponse<BaseBean>>

    @GET
    fun getRealitData(@Url url: String): Observable<BaseResponse<BaseBean>>

    /**
     * No envelope here, so the file must be a JSON array of string arrays, such as
     * [["a","b"],["c"]], which arrives as a list of two lists.
     */
    @GET("image/json/lossAward2.json")
    @Headers("domain:aliyuncs")
    fun getLossWeightAward2(): Observable<List<List<String>>>

    /**
     * Reads a bare JSON array of strings from the same aliyuncs-tagged static files.
     */
    @GET("image/json/lossNotice.json")
    @Headers("domain:aliyuncs")
    fun getLossWeightNotice(): Observable<List<String>>

    /**
     * Reads LossWeightRecordBean from api/Lossweight/mylog with no arguments.
     */
    @GET("api/Lossweight/mylog")
    fun getLossWeightRecord(): Observable<BaseResponse<LossWeightRecordBean>>

    /**
     * The single todays field is sent as given, so the date or day format is set by the caller.
     */
    @FormUrlEncoded
    @POST("api/Lossweight/getweight")
    fun getLossWeightIndex(@Field("todays") todays: String): Observable<BaseResponse<LossWeightIndexBean>>

    /**
     * Sends signup as one string field to api/Lossweight/ranking_hlist and reads PastRankBean.
     */
    @FormUrlEncoded
    @POST("api/Lossweight/ranking_hlist")
    fun getRankingHistoryList(@Field("signup") signup: String): Observable<BaseResponse<PastRankBean>>

    /**
     * Reads FitnessPunchClockBean from api/Lossweightlog/index. getUpdateFitnessPunchClock posts
     * to the create route under the same segment.
     */
    @GET("api/Lossweightlog/index")
    fun getFitnessPunchClock(): Observable<BaseResponse<FitnessPunchClockBean>>

    /**
     * Reads the sign-up form data. The form itself is submitted through uuHealthLossWeightSignUp.
     */
    @GET("api/lossweight/form")
    fun getFitnessSignData(): Observable<BaseResponse<FitnessSignUpBean>>

    /**
     * The caller's map supplies every field, and the reply is parsed as
     * FitnessPunchClockSuccessBean.
     */
    @FormUrlEncoded
    @POST("api/Lossweightlog/create")
    fun getUpdateFitnessPunchClock(@FieldMap map: Map<String, String>): Observable<BaseResponse<FitnessPunchClockSuccessBean>>

    /**
     * Reads ActivityEndBean from api/lossweight/endlog_info.
     */
    @GET("api/lossweight/endlog_info")
    fun getEndLogInfo(): Observable<BaseResponse<ActivityEndBean>>

    /**
     * Returns EndLogBean directly, without the BaseResponse envelope used by its neighbours, so
     * EndLogBean has to model the whole JSON body.
     */
    @FormUrlEncoded
    @POST("api/lossweight/endlog")
    fun getEndLog(@Field("id") id: String): Observable<EndLogBean>

    /**
     * Posts a single id to api/Lossweightlog/create_to_bodyfat and returns BaseBean.
     */
    @FormUrlEncoded
    @POST("api/Lossweightlog/create_to_bodyfat")
    fun getCreateToBodyFat(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Returns GoodsDetailBuyLogBean as the whole body, not wrapped in BaseResponse. goods_id
     * travels as a query parameter after the r route.
     */
    @Headers("domain:jidiansiwei_HOST")
    @GET(jidiansiwei_prefix + "api/default/get-goods-detail-buy-log")
    fun getGoodsDetailBuyLog(@Query("goods_id") goods_id: String): Observable<GoodsDetailBuyLogBean>

    // 上传减肥图片
    @Multipart
    @POST("api/LossWeight/upload")
    fun uuHealthUploadImages(@Part files: MultipartBody.Part): Deferred<BaseResponse<UploadImageBean>>

    //报名参与活动
    @FormUrlEncoded
    @POST("api/Lossweight/create")
    fun uuHealthLossWeightSignUp(@FieldMap map: Map<String, String>): Observable<BaseResponse<BaseBean>>

    /**-----------------------------------减肥挑战 end-----------------------------------*/

    @GET("image/json/hdxq.json")
    @Headers("domain:aliyuncs")
    fun getHdDetailData(): Observable<BaseResponse<HdDetailBean>>


    /**
     * Its path starts with client/ and not api/, and it sends auth_tag and according as two form
     * fields.
     */
    @FormUrlEncoded
    @POST("client/Transfer/usageCheck")
    fun getUsageCheck(@Field("auth_tag") auth_tag: String,
                      @Field("according") according: String): Observable<BaseResponse<UsageCheckBean>>


    /**-----------------------------------搬家覆盖模块 begin-----------------------------------*/

    //运营中心
    @FormUrlEncoded
    @POST("api/performance/info")
    fun getPerformanceData(@Field("yearmonth") yearmonth: String): Observable<BaseResponse<PerformanceCenterBean>>

    /**
     * The single type field selects what api/assemble/info returns as FitnessBean.
     */
    @FormUrlEncoded
    @POST("api/assemble/info")
    fun getFitnessData(@Field("type") type: String): Observable<BaseResponse<FitnessBean>>

    /**
     * Sends seven string fields in one form body. Date and time values such as appointment_date
     * and appointment_time_start are passed as text, formatted by the caller.
     */
    @FormUrlEncoded
    @POST("api/appointment/add")
    fun getReservationServiceData(@Field("field_id") field_id: String,
                                  @Field("hospital_id") hospital_id: String,
                                  @Field("services_id") services_id: String,
                                  @Field("services_type_id") services_type_id: String,
                                  @Field("appointment_date") appointment_date: String,
                                  @Field("appointment_time_start") appointment_time_start: String,
                                  @Field("user_mobile") user_mobile: String,
    ): Observable<BaseResponse<ReservationServiceInfo>>

    /**
     * Reads IntentionInfo from api/user/getIntentionProjectList.
     */
    @GET("api/user/getIntentionProjectList")
    fun getIntentionData(): Observable<BaseResponse<IntentionInfo>>

    /**
     * Reads IntentionBudgetListInfo with a bare GET.
     */
    @GET("api/user/getIntentionBudgetList")
    fun getIntentionBudgetListData(): Observable<BaseResponse<IntentionBudgetListInfo>>


    /**
     * Reads IntentionLikeStyleInfo from api/user/getIntentionLikeStyleList.
     */
    @GET("api/user/getIntentionLikeStyleList")
    fun getIntentionLikeStyleListData(): Observable<BaseResponse<IntentionLikeStyleInfo>>


    /**
     * Posts nine string fields. project_id_str carries the chosen projects as one string, built by
     * the caller, and like_style_id and budget_id sit beside it.
     */
    @FormUrlEncoded
    @POST("api/user/intentionAdd")
    fun getIntentionAddData(@Field("project_id_str") project_id_str: String,
                            @Field("intention_city") intention_city: String,
                            @Field("gender") gender: String,
                            @Field("age") age: String,
                            @Field("occupation") occupation: String,
                            @Field("like_style_id") like_style_id: String,
                            @Field("budget_id") budget_id: String,
                            @Field("is_experience") is_experience: String,
                            @Field("expect_time") expect_time: String,
    ): Observable<BaseResponse<BaseBean>>


    /**
     * A caller map plus an explicit status. A status key inside map would be sent as a second
     * status field, not merged.
     */
    @FormUrlEncoded
    @POST("api/appointment/getList")
    fun getAppointment(@FieldMap map: Map<String, String>,
                       @Field("status") status: String): Observable<BaseResponse<AppointmentInfo>>

    /**
     * Reads one appointment by id as AppointmentDetailInfo.
     */
    @FormUrlEncoded
    @POST("api/appointment/getDetails")
    fun getAppointmentDetail(@Field("id") id: String): Observable<BaseResponse<AppointmentDetailInfo>>

    /**
     * Cancels by id and gets back only BaseBean. completeAppointment below has the same shape on a
     * different path.
     */
    @FormUrlEncoded
    @POST("api/appointment/cancelAppointment")
    fun cancelAppointment(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Same single id field as cancelAppointment, posted to api/appointment/completeAppointment.
     */
    @FormUrlEncoded
    @POST("api/appointment/completeAppointment")
    fun completeAppointment(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Sends hospital_services_type_id and reads AppointmentStatusInfo.
     */
    @FormUrlEncoded
    @POST("api/user/getAppointmentStatus")
    fun getAppointmentStatusData(@Field("hospital_services_type_id") hospital_services_type_id: String
    ): Observable<BaseResponse<AppointmentStatusInfo>>

    /**
     * Longitude and latitude are strings, so their precision and format are decided before the
     * call. Retrofit form-encodes them as given.
     */
    @FormUrlEncoded
    @POST("api/special_field/detail")
    fun getSpecialDetailData(@Field("id") id: String,
                             @Field("user_geocode_lng") user_geocode_lng: String,
                             @Field("user_geocode_lat") user_geocode_lat: String,
    ): Observable<BaseResponse<SpecialDetailInfo>>


    // 上传头像
    @Multipart
    @POST("api/mt/upload")
    fun uploadImage(@Part file: MultipartBody.Part): Observable<BaseResponse<UploadImageBean>>

    //修改用户信息
    @FormUrlEncoded
    @POST("api/user/profilev2")
    fun changeUserInfo(@Field("username") username: String, @Field("gender") gender: String, @Field("avatar") avatar: String): Observable<BaseResponse<BaseBean>>

    /**-----------------------------------搬家覆盖模块 end-----------------------------------*/

    /**-----------------------------------首页模块 begin-----------------------------------*/

    //商学院列表
    @FormUrlEncoded
    @POST
    fun getHomeBuSchoolListData(@Url url: String, @FieldMap map: Map<String, String>): Observable<BaseResponse<HomeBusinessInfoV2>>

    /**
     * Reads the same HomeInfo type as getHomeData, from api/index/homev3.
     */
    @GET("api/index/homev3")
    fun getHomev3(): Observable<BaseResponse<HomeInfo>>

    /**
     * Every field comes from map. The reply is SchoolBusinessBean.
     */
    @FormUrlEncoded
    @POST("api/v2/Busschool/BusSchoolList")
    fun getBusSchoolList(@FieldMap map: Map<String, String>): Observable<BaseResponse<SchoolBusinessBean>>

    /**
     * Reads SchoolBusinessTitleBean from api/v2/Busschool/getCatList.
     */
    @GET("api/v2/Busschool/getCatList")
    fun getCatList(): Observable<BaseResponse<SchoolBusinessTitleBean>>

    /**
     * Sends catId explicitly and any further fields through map. Both end up in the same form
     * body.
     */
    @FormUrlEncoded
    @POST("api/v2/Busschool/catSearch")
    fun getCatSearch(@Field("catId") catId: String, @FieldMap map: Map<String, String>): Observable<BaseResponse<CatSearchBean>>

    /**
     * Like getCatSearch, but with key as the explicit field. Both read CatSearchBean.
     */
    @FormUrlEncoded
    @POST("api/v2/Busschool/search")
    fun getSearch(@Field("key") key: String, @FieldMap map: Map<String, String>): Observable<BaseResponse<CatSearchBean>>

    /**
     * Sends articleId to api/v2/Busschool/BusSchoolDetail and reads SchoolDetailBean.
     */
    @FormUrlEncoded
    @POST("api/v2/Busschool/BusSchoolDetail")
    fun getSchoolDetail(@Field("articleId") articleId: String): Observable<BaseResponse<SchoolDetailBean>>

    //素材库
    @GET("api/v2/material_library/getCatList")
    fun getMaterialData(): Observable<BaseResponse<MaterialBean>>

    /**
     * catId and tagId are explicit fields, and map carries the rest of the form. A key in map that
     * repeats catId or tagId is sent twice.
     */
    @FormUrlEncoded
    @POST("api/v2/material_library/getList")
    fun getMaterialFragmentData(@Field("catId") catId: String,
                                @Field("tagId") tagId: String,
                                @FieldMap map: Map<String, String>): Observable<BaseResponse<MaterialFragmentBean>>

    /**
     * Reads TagListBean from api/v2/material_library/getTagList.
     */
    @GET("api/v2/material_library/getTagList")
    fun getTagList(): Observable<BaseResponse<TagListBean>>
    /**-----------------------------------首页模块 end-----------------------------------*/

    /**------------------------------------报名订单 begin------------------------------------*/
    @FormUrlEncoded
    @POST("api/user/getOrderList")
    fun getYiGouOrderList(@FieldMap map: Map<String, String>): Observable<BaseResponse<YiGouOrderBean>>
    /**------------------------------------报名订单 end------------------------------------*/

    /**------------------------------------骑士优品订单列表 begin------------------------------------*/
    // 管理订单列表
    @FormUrlEncoded
    @POST("api/mt/unorderlist")
    fun getMtManageOrder(@FieldMap map: Map<String, String>,
                         @Field("status") status: String
    ): Observable<BaseResponse<MtManageOrderBean>>


    // 订单列表
    @FormUrlEncoded
    @POST("api/mt/orderlist")
    fun getMtOrder(@FieldMap map: Map<String, String>,
                   @Field("status") status: String
    ): Observable<BaseResponse<MtOrderBean>>

    // 礼包订单
    @FormUrlEncoded
    @POST("api/gift/payorderlist")
    fun getPayOrder(@FieldMap map: Map<String, String>,
                    @Field("status") status: String
    ): Observable<BaseResponse<GiftOrderBean>>

    /**
     * Same parameters and result type, GiftOrderBean, as getPayOrder, but posted to
     * api/gift/orderlist instead of api/gift/payorderlist.
     */
    @FormUrlEncoded
    @POST("api/gift/orderlist")
    fun getGiftOrder(@FieldMap map: Map<String, String>,
                     @Field("status") status: String
    ): Observable<BaseResponse<GiftOrderBean>>
    /**------------------------------------骑士优品订单列表 end------------------------------------*/

    /**----------------------------------- 设置code码 begin------------------------------------*/
    @FormUrlEncoded
    @POST("api/mt/setcode")
    fun setCode(@Field("code") code: String
    ): Observable<BaseResponse<BaseBean>>
    /**----------------------------------- 设置code码 end------------------------------------*/

    /**----------------------------------- 骑士优品 售后 相关接口 begin------------------------------------*/
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/refund/store-edit")
    fun getRefundStoreEdit(@Field("access_token") access_token: String,
                           @Field("store_id") store_id: String,
                           @Field("order_id") order_id: String,
                           @Field("status") status: String,
                           @Field("response_desc") response_desc: String
    ): Observable<BaseResponse<BaseBean>>

    /**
     * Here access_token, store_id and order_id are all form fields. Many jidiansiwei_HOST POSTs
     * instead put store_id in the query string, so each method's annotations decide where the
     * server finds it.
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/refund/info")
    fun getRefundInfo(@Field("access_token") access_token: String,
                      @Field("store_id") store_id: String,
                      @Field("order_id") order_id: String
    ): Observable<BaseResponse<RefundInfoBean>>
    /**----------------------------------- 骑士优品 售后 相关接口 end------------------------------------*/


    /**-----------------------------------骑士优品 begin-----------------------------------*/
    @FormUrlEncoded
    @POST("api/mt/goods_list")
    fun getMtHomeData(@FieldMap map: Map<String, String>): Observable<BaseResponse<MtHomeBean>>

    /**
     * Posts goods_id to api/mt/good and reads DetailBean.
     */
    @FormUrlEncoded
    @POST("api/mt/good")
    fun getDetailData(@Field("goods_id") goods_id: String): Observable<BaseResponse<DetailBean>>

    /**
     * goods_num is a String, so the quantity reaches the form body as whatever text the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("api/mt/goods_price")
    fun getGoodsPrice(@Field("goods_id") goods_id: String, @Field("goods_num") goods_num: String): Observable<BaseResponse<GoodsPriceBean>>

    @FormUrlEncoded
    @POST("api/mt/orderinfo")
    fun getOrderPreview(@Field("goods") json: String): Observable<BaseResponse<OrderPreviewBean>>

    /**
     * The whole order is posted as one data field. orderPreview further down uses the same field
     * name for api/mt/orderpreviewv3.
     */
    @FormUrlEncoded
    @POST("api/mt/submitv3")
    fun submit(@Field("data") data: String): Observable<BaseResponse<SubmitBean>>

    /**
     * Sends id and is_app, and reads ExpressPayBean, the type getGiftExpressPay also reads.
     */
    @FormUrlEncoded
    @POST("api/Wechat/ExpressPay")
    fun getExpressPay(@Field("id") id: String, @Field("is_app") is_app: String): Observable<BaseResponse<ExpressPayBean>>

    /**
     * Sends only id, to api/gift/paysubmit, and reads ExpressPayBean.
     */
    @FormUrlEncoded
    @POST("api/gift/paysubmit")
    fun getGiftExpressPay(@Field("id") id: String): Observable<BaseResponse<ExpressPayBean>>

    /**
     * Uses the unorderPlist path under api/cshop. getMtAuditOrder posts to the same path name
     * under api/mt.
     */
    @FormUrlEncoded
    @POST("api/cshop/unorderPlist")
    fun getUnOrderPlist(@FieldMap map: Map<String, String>, @Field("status") status: String): Observable<BaseResponse<UnOrderPlistBean>>

    /**
     * A caller map plus status, posted to api/mt/unorderPlist and read as MtAuditOrderBean.
     */
    @FormUrlEncoded
    @POST("api/mt/unorderPlist")
    fun getMtAuditOrder(@FieldMap map: Map<String, String>, @Field("status") status: String): Observable<BaseResponse<MtAuditOrderBean>>

    /**
     * Reads UnOrderPriceBean for one id from api/cshop/unorderprice.
     */
    @FormUrlEncoded
    @POST("api/cshop/unorderprice")
    fun getUnOrderPrice(@Field("id") id: String): Observable<BaseResponse<UnOrderPriceBean>>

    /**
     * Posts one id to api/mt/orderconfirm and returns BaseBean.
     */
    @FormUrlEncoded
    @POST("api/mt/orderconfirm")
    fun getOrderConfirm(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    // 修改收货信息
    @FormUrlEncoded
    @POST("api/mt/orderaddress")
    fun getOrderAddress(@Field("id") id: String, @Field("address_id") address_id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Posts id to api/cshop/orderagreeV2 and reads OrderAgreeV2Bean. getCsPay reads the same type
     * from api/cshop/cspay.
     */
    @FormUrlEncoded
    @POST("api/cshop/orderagreeV2")
    fun getOrderAgreeV2(@Field("id") id: String): Observable<BaseResponse<OrderAgreeV2Bean>>

    /**
     * The api/mt sibling of getOrderAgreeV2. It returns only BaseBean.
     */
    @FormUrlEncoded
    @POST("api/mt/orderagree")
    fun getOrderAgree(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Posts id to api/mt/orderreject and returns BaseBean.
     */
    @FormUrlEncoded
    @POST("api/mt/orderreject")
    fun getOrderReject(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Cancels by id under api/mt. This is distinct from getZmorderOrderCancel and
     * getGiftOrderCancel.
     */
    @FormUrlEncoded
    @POST("api/mt/ordercancel")
    fun getOrderCancel(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * Posts a single id to api/gift/cancel.
     */
    @FormUrlEncoded
    @POST("api/gift/cancel")
    fun getGiftOrderCancel(@Field("id") id: String): Observable<BaseResponse<BaseBean>>

    /**
     * A caller map plus status, read as BatchManageOrderBean.
     */
    @FormUrlEncoded
    @POST("api/cshop/unorderlist")
    fun getCShopUnOrderList(@FieldMap map: Map<String, String>, @Field("status") status: String): Observable<BaseResponse<BatchManageOrderBean>>

    /**
     * Reads BatchOrderInfoBean for one id from api/cshop/orderinfo.
     */
    @FormUrlEncoded
    @POST("api/cshop/orderinfo")
    fun getBatchOrderInfo(@Field("id") id: String): Observable<BaseResponse<BatchOrderInfoBean>>

    /**
     * Posts the same single data field as submit, but to api/mt/orderpreviewv3, and reads
     * SubmitOrderBean.
     */
    @FormUrlEncoded
    @POST("api/mt/orderpreviewv3")
    fun orderPreview(@Field("data") data: String): Observable<BaseResponse<SubmitOrderBean>>

    /**
     * Reads MtTeamBean from api/Mtxploit/index.
     */
    @GET("api/Mtxploit/index")
    fun getMtxploitIndex(): Observable<BaseResponse<MtTeamBean>>

    /**
     * The explicit star field goes alongside the caller's map entries in one form body.
     */
    @FormUrlEncoded
    @POST("api/Mtxploit/list")
    fun getMtXploitList(@FieldMap map: Map<String, String>, @Field("star") star: String): Observable<BaseResponse<MtTeamFragmentBean>>

    /**
     * Reads TransferCardBean from api/user/gransfer with a plain GET.
     */
    @GET("api/user/gransfer")
    fun getTransferCardData(): Observable<BaseResponse<TransferCardBean>>

    /**
     * Takes the same four fields as giveToFriend, including mobile and event, and reads
     * GransferToFriendBean.
     */
    @FormUrlEncoded
    @POST("api/user/gransferToFriend")
    fun gransferToFriend(@Field("mobile") mobile: String, @Field("event") event: String, @Field("number") number: String, @Field("captcha") captcha: String): Observable<BaseResponse<GransferToFriendBean>>

    /**
     * Posts one code field to api/user/gransferSendCode.
     */
    @FormUrlEncoded
    @POST("api/user/gransferSendCode")
    fun gransferSendCode(@Field("code") code: String): Observable<BaseResponse<BaseBean>>

    /**
     *@Description: 提现
     * @param cash_withdrawal_price 提现金额
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/order/tongliantixian")
    fun getTongLianTiXian(@Field("access_token") access_token: String,
                          @Query("store_id") store_id: String,
                          @Field("cash_withdrawal_price") cash_withdrawal_price: String
    ): Observable<BaseResponse<BaseBean>>


    // 订单列表
    @Headers("domain:jidiansiwei_HOST")
    @GET(jidiansiwei_prefix + "api/order/get-cd-order-list")
    fun getCDOrderList(@Query("access_token") access_token: String,
                       @Query("is_baodan") is_baodan: String,
                       @Query("store_id") store_id: String,
                       @Query("status") status: String,
                       @Query("type") type: String,
                       @Query("pageNo") pageNo: String,
                       @Query("pages") pages: String
    ): Observable<BaseResponse<CDOrderListBean>>

    // 订单确认收货
    @GET(jidiansiwei_prefix + "api/order/confirm")
    @Headers("domain:jidiansiwei_HOST")
    fun getConfirm(@Query("access_token") access_token: String,
                   @Query("store_id") store_id: String,
                   @Query("order_id") order_id: String
    ): Observable<BaseResponse<BaseBean>>


    // 快递列表
    @GET(jidiansiwei_prefix + "api/order/getexpress")
    @Headers("domain:jidiansiwei_HOST")
    fun getExpress(@Query("access_token") access_token: String,
                   @Query("store_id") store_id: String
    ): Observable<ExpressBean>


    // 物流轨迹
    @GET(jidiansiwei_prefix + "api/order/express-logistics")
    @Headers("domain:jidiansiwei_HOST")
    fun getExpressLogistics(@Query("access_token") access_token: String,
                            @Query("order_id") order_id: String
    ): Observable<BaseResponse<ExpressLogisticsBean>>


    // 发送快递
    @GET(jidiansiwei_prefix + "api/order/sendgoods")
    @Headers("domain:jidiansiwei_HOST")
    fun getSendGoods(@Query("access_token") access_token: String,
                     @Query("type") type: String,
                     @Query("store_id") store_id: String,
                     @Query("is_offline") is_offline: String,
                     @Query("express") express: String,
                     @Query("express_no") express_no: String,
                     @Query("order_id") order_id: String
    ): Observable<BaseResponse<BaseBean>>


    // 获取订单的新详情
    @GET(jidiansiwei_prefix + "api/order/new-newdetail")
    @Headers("domain:jidiansiwei_HOST")
    fun getCDNewDetail(@Query("access_token") access_token: String,
                       @Query("store_id") store_id: String,
                       @Query("order_id") order_id: String
    ): Observable<BaseResponse<NewDetailBean>>

    // 订单详情
    @GET(jidiansiwei_prefix + "api/order/newdetail")
    @Headers("domain:jidiansiwei_HOST")
    fun getNewDetail(@Query("access_token") access_token: String,
                     @Query("store_id") store_id: String,
                     @Query("order_id") order_id: String
    ): Observable<BaseResponse<NewDetailBean>>


    /**
     * Same json/area.json path as getAllAddress, but sent with the header value c_all_city. The
     * body is again read as a bare untyped list with no envelope.
     */
    @Headers("domain:c_all_city")
    @GET("json/area.json")
    fun getCShopAllAddress(): Observable<List<Any>>

    /**
     * Overloads getAddressList(num). Here both arguments are query parameters on the
     * jidiansiwei_HOST route, and the payload is CShopAddressBean.
     */
    @GET(jidiansiwei_prefix + "api/user/address-list")
    @Headers("domain:jidiansiwei_HOST")
    fun getAddressList(@Query("access_token") access_token: String,
                       @Query("store_id") store_id: String
    ): Observable<BaseResponse<CShopAddressBean>>

    /**
     * Reads one address by id. All three values are query parameters.
     */
    @GET(jidiansiwei_prefix + "api/user/address-detail")
    @Headers("domain:jidiansiwei_HOST")
    fun getAddressDetail(@Query("access_token") access_token: String,
                         @Query("store_id") store_id: String,
                         @Query("id") id: String
    ): Observable<BaseResponse<AddressDetailBean>>

    /**
     * store_id goes in the URL query and every other value in the form body. Region ids are
     * Strings here, unlike the Int ids in addUserOneAddress.
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/user/address-save")
    fun getAddressSave(@Field("access_token") access_token: String,
                       @Query("store_id") store_id: String,
                       @Field("address_id") address_id: String,
                       @Field("province_id") province_id: String,
                       @Field("city_id") city_id: String,
                       @Field("district_id") district_id: String,
                       @Field("detail") detail: String,
                       @Field("mobile") mobile: String,
                       @Field("name") name: String
    ): Observable<BaseResponse<BaseBean>>

    /**
     * A delete issued as a GET, so access_token, store_id and address_id all appear in the request
     * URL.
     */
    @GET(jidiansiwei_prefix + "api/user/address-delete")
    @Headers("domain:jidiansiwei_HOST")
    fun getAddressDelete(@Query("access_token") access_token: String,
                         @Query("store_id") store_id: String,
                         @Query("address_id") address_id: String
    ): Observable<BaseResponse<BaseBean>>

    /**
     * Same three query parameters as getAddressDelete, on the address-set-default route.
     */
    @GET(jidiansiwei_prefix + "api/user/address-set-default")
    @Headers("domain:jidiansiwei_HOST")
    fun getAddressSetDefault(@Query("access_token") access_token: String,
                             @Query("store_id") store_id: String,
                             @Query("address_id") address_id: String
    ): Observable<BaseResponse<BaseBean>>

    /**
     * Reads CShopDetailBean by id, with access_token and store_id also in the query.
     */
    @GET(jidiansiwei_prefix + "api/default/goods")
    @Headers("domain:jidiansiwei_HOST")
    fun getCShopDetailData(@Query("access_token") access_token: String,
                           @Query("store_id") store_id: String,
                           @Query("id") id: String
    ): Observable<BaseResponse<CShopDetailBean>>

    /**
     * attr_list is sent as one query value, so any list structure inside it is encoded by the
     * caller. Retrofit percent-encodes its characters.
     */
    @GET(jidiansiwei_prefix + "api/default/goods-attr-info")
    @Headers("domain:jidiansiwei_HOST")
    fun getGoodsAttrInfo(@Query("access_token") access_token: String,
                         @Query("store_id") store_id: String,
                         @Query("goods_id") goods_id: String,
                         @Query("attr_list") attr_list: String
    ): Observable<BaseResponse<GoodsAttrInfoBean>>

    /**
     * Returns UserParentDetailBean as the whole body, without BaseResponse.
     */
    @GET(jidiansiwei_prefix + "api/default/get-user-parent-detail")
    @Headers("domain:jidiansiwei_HOST")
    fun getUserParentDetail(@Query("access_token") access_token: String,
                            @Query("store_id") store_id: String,
                            @Query("goods_id") goods_id: String
    ): Observable<UserParentDetailBean>

    /**
     * Sends no store_id, unlike most calls on this route. pageNo and pages are String query
     * values.
     */
    @GET(jidiansiwei_prefix + "api/default/uu-cat-goods-list-level")
    @Headers("domain:jidiansiwei_HOST")
    fun getUUCatGoodsListLevel(@Query("access_token") access_token: String,
                               @Query("cat_id") cat_id: String,
                               @Query("pageNo") pageNo: String,
                               @Query("pages") pages: String
    ): Observable<BaseResponse<UUCatGoodsListLevelBean>>

    // 购物车
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/cart/add-cart")
    fun getAddCart(@Field("access_token") access_token: String,
                   @Query("store_id") store_id: String,
                   @Field("goods_id") goods_id: String,
                   @Field("num") num: String,
                   @Field("attr") attr: String
    ): Observable<BaseResponse<AddCartBean>>

    /**
     * Reads ShoppingCartBean, with both arguments as query parameters.
     */
    @GET(jidiansiwei_prefix + "api/cart/list")
    @Headers("domain:jidiansiwei_HOST")
    fun getShoppingCart(@Query("access_token") access_token: String,
                        @Query("store_id") store_id: String
    ): Observable<BaseResponse<ShoppingCartBean>>

    /**
     * The edited cart is posted as one list form field, while store_id stays in the query.
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/cart/cart-edit")
    fun getCartEdit(@Field("access_token") access_token: String,
                    @Query("store_id") store_id: String,
                    @Field("list") list: String
    ): Observable<BaseResponse<BaseBean>>

    /**
     * Deletes cart entries through a GET, so cart_id_list travels as a single query value in the
     * URL.
     */
    @GET(jidiansiwei_prefix + "api/cart/delete")
    @Headers("domain:jidiansiwei_HOST")
    fun getShoppingCartDelete(@Query("access_token") access_token: String,
                              @Query("store_id") store_id: String,
                              @Query("cart_id_list") cart_id_list: String
    ): Observable<BaseResponse<BaseBean>>

    /**
     * Returns only BaseBean, so the outcome is carried by the BaseResponse envelope alone.
     */
    @GET(jidiansiwei_prefix + "api/user/check-fuli")
    @Headers("domain:jidiansiwei_HOST")
    fun getCheckFuli(@Query("access_token") access_token: String,
                     @Query("store_id") store_id: String
    ): Observable<BaseResponse<BaseBean>>

    /**
     * Same shape as getCheckFuli, on the check-promotion route.
     */
    @GET(jidiansiwei_prefix + "api/user/check-promotion")
    @Headers("domain:jidiansiwei_HOST")
    fun getCheckPromotion(@Query("access_token") access_token: String,
                          @Query("store_id") store_id: String
    ): Observable<BaseResponse<BaseBean>>

    /**
     * A form POST whose only body field is access_token. store_id rides in the query.
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/order/get-user-card")
    fun getUserCard(@Field("access_token") access_token: String,
                    @Query("store_id") store_id: String
    ): Observable<BaseResponse<UserCardBean>>

    // 取消报单
    @GET(jidiansiwei_prefix + "api/order/baodan-cancel")
    @Headers("domain:jidiansiwei_HOST")
    fun getBaodanCancel(@Query("access_token") access_token: String,
                        @Query("store_id") store_id: String,
                        @Query("order_id") order_id: String
    ): Observable<BaseResponse<BaseBean>>


    // 撤销
    @GET(jidiansiwei_prefix + "api/order/revoke")
    @Headers("domain:jidiansiwei_HOST")
    fun getRevoke(@Query("access_token") access_token: String,
                  @Query("store_id") store_id: String,
                  @Query("order_id") order_id: String
    ): Observable<BaseResponse<BaseBean>>

    /**
     * Posts id to api/cshop/cspay and reads OrderAgreeV2Bean, the payload getOrderAgreeV2 also
     * returns.
     */
    @FormUrlEncoded
    @POST("api/cshop/cspay")
    fun getCsPay(@Field("id") id: String): Observable<BaseResponse<OrderAgreeV2Bean>>

    /**
     * Here access_token and store_id are query parameters, and only mobile_code goes in the form
     * body.
     */
    @FormUrlEncoded
    @POST(jidiansiwei_prefix + "api/inviter/new-phone-confirm")
    @Headers("domain:jidiansiwei_HOST")
    fun getNewPhoneConfirm(@Query("access_token") access_token: String,
                           @Query("store_id") store_id: String,
                           @Field("mobile_code") mobile_code: String
    ): Observable<BaseResponse<NewPhoneConfirmBean>>


    /**
     * Sends address_id and mch_list as form fields, with store_id in the query. getNewSubmit below
     * sends the same fields plus vedio_id.
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/order/new-submit-preview")
    fun getNewSubmitPreview(@Field("access_token") access_token: String,
                            @Query("store_id") store_id: String,
                            @Field("address_id") address_id: String,
                            @Field("mch_list") mch_list: String
    ): Observable<BaseResponse<NewSubmitPreviewBean>>

    /**
     * Same fields as getNewSubmitPreview plus vedio_id. It returns NewSubmitBean, the type
     * getOrderPay also reads.
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/order/new-submit")
    fun getNewSubmit(@Field("access_token") access_token: String,
                     @Query("store_id") store_id: String,
                     @Field("address_id") address_id: String,
                     @Field("mch_list") mch_list: String,
                     @Field("vedio_id") vedio_id: String
    ): Observable<BaseResponse<NewSubmitBean>>
    /**-----------------------------------优客联盟 end-----------------------------------*/


    /**------------------------------------Begin------------------------------------*/
    @GET(jidiansiwei_prefix + "api/inviter/card-view")
    @Headers("domain:jidiansiwei_HOST")
    fun getCardView(@Query("access_token") access_token: String,
                    @Query("store_id") store_id: String
    ): Observable<BaseResponse<CardViewBean>>

    /**
     * Sends only access_token, with no store_id, and reads SignUrlBean.
     */
    @GET(jidiansiwei_prefix + "api/inviter/getsignurl")
    @Headers("domain:jidiansiwei_HOST")
    fun getSignUrl(@Query("access_token") access_token: String
    ): Observable<BaseResponse<SignUrlBean>>

    /**
     * access_token and store_id go in the query, and the seven account fields go in the form body.
     * cert_pics is one string field, so several pictures have to be joined into it by the caller.
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/inviter/bind-card")
    fun getBindCard(@Query("access_token") access_token: String,
                    @Query("store_id") store_id: String,
                    @Field("account_name") account_name: String,
                    @Field("account_no") account_no: String,
                    @Field("cert_no") cert_no: String,
                    @Field("gate_id") gate_id: String,
                    @Field("bank_branch") bank_branch: String,
                    @Field("phone") phone: String,
                    @Field("cert_pics") cert_pics: String
    ): Observable<BaseResponse<BaseBean>>


    /**
     * @Description: 分账记录
     * @param access_token
     * @param date_start  开始时间
     * @param date_end    结束时间
     * @param page        1第一页 2 第2页 这样比较方便
     * @param pageNo      加载更多数据的起始位置 当前页的第一条数据的id
     */
    @FormUrlEncoded
    @Headers("domain:jidiansiwei_HOST")
    @POST(jidiansiwei_prefix + "api/order/getsharelist")
    fun getShareList(@Field("access_token") access_token: String,
                     @Query("store_id") store_id: String,
                     @Field("date_start") date_start: String,
                     @Field("date_end") date_end: String,
                     @Field("page") page: Int?,
                     @Field("pageNo") pageNo: String,
                     @Field("buy_type") buy_type: String
    ): Observable<BaseResponse<ShareListBean>>

    /**
     *@Description: 分账详情
     */
    @GET(jidiansiwei_prefix + "api/order/share-detail")
    @Headers("domain:jidiansiwei_HOST")
    fun getShareDetail(@Query("access_token") access_token: String,
                       @Query("store_id") store_id: String
    ): Observable<BaseResponse<EarnRecordBean>>

    /**------------------------------------End------------------------------------*/


}
