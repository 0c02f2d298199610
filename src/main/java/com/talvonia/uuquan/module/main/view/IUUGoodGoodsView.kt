/*
 * Defines the largest contract here. The view has paired success and failure callbacks for video
 * lists, detail, comments, likes, follows, collects and shares. Most presenter methods take a
 * shared UUGoodGoodsRequestBean, and callers fill only the fields each request needs.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.ContentListBean
import com.talvonia.uuquan.module.main.entity.FindStarBean
import com.talvonia.uuquan.module.main.entity.UUGoodGoods
import com.talvonia.uuquan.module.main.entity.VesioContentBean
import com.talvonia.uuquan.widget.dialog.UUGoodGoodsDialog

/**
 *  File:IUUGoodGoodsView
 */
interface IUUGoodGoodsView {
    interface IUUGoodGoodsConView : IBaseView {
        fun getVedioListsFail()
        /**
         * This success callback and getVideoDetailSuccess take non-null beans, but every other
         * success callback in this view takes a nullable bean.
         */
        fun getVedioListsSuccess(bean: FindStarBean)

        /** 获取视频详情 成功*/
        fun getVideoDetailSuccess(bean: UUGoodGoods)

        /** 获取视频详情 失败*/
        fun getVideoDetailFail()

        /** 获取评论 成功*/
        fun getContentListSuccess(bean: ContentListBean?, dialog: UUGoodGoodsDialog?, status: String)

        /** 获取评论 失败*/
        fun getContentListFail()

        /** 二级分销评论 成功*/
        fun getSecondContentSuccess(bean: ContentListBean?)
        /** 二级分销评论 失败*/
        fun getSecondContentFail()

        /** 提交评论 成功*/
        fun getVesioContentSuccess(bean: VesioContentBean?)

        /** 提交评论 失败*/
        fun getVesioContentFail()

        /** 视频点赞 成功*/
        fun getDianZanSuccess(bean: BaseBean?)

        /** 视频点赞 失败*/
        fun getDianZanFail()

        /** 取消视频点赞 成功*/
        fun getDianZanCancelVedioSuccess(bean: BaseBean?)

        /** 取消视频点赞 失败*/
        fun getDianZanCancelVedioFail()

        /** 关注用户 成功*/
        fun getUserFollowSuccess(bean: BaseBean?)

        /** 关注用户 失败*/
        fun getUserFollowFailed()

        /** 取消关注用户 成功*/
        fun getUserFollowCancelSuccess(bean: BaseBean?)

        /** 取消关注用户 失败*/
        fun getUserFollowCancelFail()

        /** 收藏视频 成功*/
        fun getCollectsSuccess(bean: BaseBean?)

        /** 收藏视频 失败*/
        fun getCollectsFail()

        /** 取消收藏视频 成功*/
        fun getCollectsCancelSuccess(bean: BaseBean?)

        /** 取消收藏视频 失败*/
        fun getCollectsCancelFail()

        /** 分享视频 成功*/
        fun getShareSuccess(bean: BaseBean?)

        /** 分享视频 失败*/
        fun getShareFail()

        /** 取消点赞 成功*/
        fun getVedioCancelSuccess(bean: BaseBean?)


        /** 取消点赞 失败*/
        fun getVedioCancelFail()
    }

    interface UUGoodGoodsPresenterImpl {
        /**
         * Eight presenter methods take the request bean. The follow, collect and getVedioCancel
         * calls take a bare user_id or vedio_id string instead.
         */
        fun getVedioLists(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean)

        /**
         * dialog is nullable, so a caller without a dialog can pass null. The same dialog and
         * status parameters reappear on getContentListSuccess, so an implementation can hand them
         * back with the result.
         */
        fun getContentList(
            mActivity: BaseActivity<*>,
            isShow: Boolean,
            requestBean: UUGoodGoodsRequestBean,
            dialog: UUGoodGoodsDialog?,
            status: String
        )

        fun getVideoDetail(
            mActivity: BaseActivity<*>,
            isShow: Boolean,
            requestBean: UUGoodGoodsRequestBean
        )

        /**
         * Uses the same request bean as getContentList but has no dialog or status, and its
         * success callback receives only the bean.
         */
        fun getSecondContent(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean)

        fun getVesioContent(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean)

        fun getDianZan(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean)

        fun getDianZanCancelVedio(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean)

        fun getUserFollow(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String)

        fun getUserFollowCancel(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String)

        fun getCollects(mActivity: BaseActivity<*>, isShow: Boolean, vedio_id: String)

        fun getCollectsCancel(mActivity: BaseActivity<*>, isShow: Boolean, vedio_id: String)

        fun getShare(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean)

        /**
         * Takes only vedio_id, whereas getDianZanCancelVedio takes the whole request bean. The two
         * are separate requests with separate callback pairs.
         */
        fun getVedioCancel(mActivity: BaseActivity<*>, isShow: Boolean, vedio_id: String)
    }
}
