/*
 * Holds app-wide fixed values in one object: remote image and page addresses, base hosts, relative
 * request paths and the storage write permission list. Every value except the permission array is
 * a const val, so the compiler inlines the string into each call site, and changing one means
 * rebuilding its callers. The permission array is the only non-const member and is shared as one
 * instance through both a static field and a hand-written getter.
 */
package com.talvonia.uuquan.module

import android.Manifest

/**
 * 静态类。
 * 此类的特点：
 *  1、用处在全局
 *  2、不会改变
 */
object AppConfig {
    const val aboutUrl = "https://h5.example/#/pages/staticPages/about"

    /**
     * titleUrl and title_url hold identical text but are separate constants, so editing one leaves
     * the other unchanged.
     */
    const val titleUrl = "https://cdn.example/image/miTuan/title.png"
    const val ListTitleUrl = "https://cdn.example/image/miTuan/list/list_title.png"

    const val treaty_url = "https://cdn.example/image/miTuan/treaty.jpg"

    const val title_url = "https://cdn.example/image/miTuan/title.png"

    const val logo_item = "https://cdn.example/image/business/logo_item.png"

    /*分享*/
    const val share_bg = "https://cdn.example/image/business/share_bg.png"

    const val share_good = "https://cdn.example/image/activity/recruit/share_good.png"

    const val success_bg_url =
        "https://cdn.example/image/activity/recruit/success_bg.png"

    const val uu =
        "https://cdn.example/image/activity/recruit/uu.png"
    const val share =
        "https://cdn.example/image/activity/recruit/share.png"
    const val index_share =
        "https://cdn.example/image/common/index_share.jpg"

    const val my_top_bg_Url =
        "https://cdn.example/image/my/top_bg.png"
    const val my_top_star_icon_Url =
        "https://cdn.example/image/my/top_star_icon.png"
    const val my_store_Url =
        "https://cdn.example/image/my/cStore/store.png"
    const val clue_top =
        "https://cdn.example/image/my/cStore/clue_top.png"
    const val upload_img_icon =
        "https://cdn.example/image/my/cStore/upload_img_icon.png"
    const val wx_copy_url =
        "https://cdn.example/image/my/cStore/wx_copy.png"

    /**
     * The query suffix belongs to the string itself and is not added anywhere else in this object.
     */
    const val mylog_header_Url =
        "https://cdn.example/image/activity/loss/mylog_header.jpg?id=2"

    const val exclusive_btn_Url =
        "https://cdn.example/image/home/exclusive_btn.png"
    const val new_goods_bg2 =
        "https://cdn.example/image/home/new_goods_bg2.png"


    const val loss_index_bg_Url =
        "https://cdn.example/image/health/loss_index_bg.png"
    const val index_apply_ranking_Url =
        "https://cdn.example/image/health/index_apply_ranking.png"
    const val popup_weight_end_Url =
        "https://cdn.example/image/health/popup_weight_end.png"
    const val popup_box2_Url =
        "https://cdn.example/image/health/popup_box2.png"
    const val popup_weight_init_Url =
        "https://cdn.example/image/health/popup_weight_init.png"
    const val ad_bg =
        "https://cdn.example/image/index/ad_bg.png"

    const val cBgUrl =
        "https://cdn.example/image/home/c_bg.png"
    const val cFloatUrl =
        "https://cdn.example/image/home/c_float.gif"
    const val cFloatStoreUrl =
        "https://cdn.example/image/home/c_float_store.gif"
    const val heart_icon =
        "https://cdn.example/image/uustq/live/heart_icon.png"
    const val waiting =
        "https://cdn.example/image/goodVideo/waiting.gif"
    const val prize =
        "https://cdn.example/image/home/prize.gif"
    /**
     * Points at a static page on the same host as kaifa11 rather than at an image file.
     */
    const val vedio =
        "https://live.example/static/vedio.html"
    const val new_red =
        "https://cdn.example/image/home/new_red.png"

    const val um_code = "https://cdn.example/image/goodVideo/code.jpg"
    const val icon_say = "https://cdn.example/image/goodVideo/icon_say.png"
    const val icon_add = "https://cdn.example/image/goodVideo/icon_add.png"

    /**
     * These three carry the same kind of query suffix as mylog_header_Url, kept as part of the
     * constant.
     */
    const val icon_wx = "https://cdn.example/image/activity/recruit/icon_wx.png?id=2"
    const val icon_pyq = "https://cdn.example/image/common/icon_pyq.png?id=2"

    const val icon_delete = "https://cdn.example/image/common/icon_delete.png?id=2"

    const val successUrl = "https://cdn.example/image/common/success.png"
    const val icon_past_rank = "https://cdn.example/image/health/icon_past_rank.png"

    const val video_ban = "https://cdn.example/image/common/video_ban.png"

    const val APP_SECRET = "YOUR_APP_SECRET"

        /**
         * Grouped with devAgent: reg is a full address on the devAgent host, while reg_info and
         * in_info sit on the kaifa11 host.
         */
        const val devAgent = "https://agent.example/"
        const val reg_info =
            "https://live.example/static/reg_info.html"
        const val in_info =
            "https://live.example/static/in.html"
        const val reg =
            "https://agent.example/app/index.php?i=1&c=entry&do=reg&m=app_cer"


    /**
     * Base address ending in a slash; the image constants above begin with this same prefix but
     * spell it out in full instead of building on it.
     */
    const val aliyuncs = "https://cdn.example/"

    const val kaifa11 = "https://live.example/"

    /**
     * Relative path with no scheme or host, so it only becomes a full address when joined to a
     * base that ends in a slash, such as kaifa11.
     */
    const val cart = "app/index.php?i=1&c=entry&do=cart&m=app_order"
    /**
     * Same request as cart plus payfor=1; cart_zj below adds op=zj instead.
     */
    const val cart1 =
        "app/index.php?i=1&c=entry&do=cart&m=app_order&payfor=1"
    const val cart_zj =
        "app/index.php?i=1&c=entry&do=cart&m=app_order&op=zj"
    /**
     * myteam and userDataNew both add mb=2; myteam uses the same module value as reg, the others
     * the same as cart.
     */
    const val myteam =
        "app/index.php?i=1&c=entry&do=myteam&m=app_cer&mb=2"
    const val userDataNew =
        "app/index.php?i=1&c=entry&do=userDataNew&m=app_order&mb=2"
    const val orderNew =
        "app/index.php?i=1&c=entry&do=orderNew&m=app_order"

    @JvmField
    val PERMISSION_WRITE_EXTERNAL = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Returns the same array instance, not a copy, so an element written by one caller is seen by
     * every other caller.
     */
    fun getPERMISSION_WRITE_EXTERNAL(): Array<String> {
        return PERMISSION_WRITE_EXTERNAL
    }

}
