/*
 * Pairs three presenter requests, a follow list, a follow action and a follow cancel, with
 * matching success and failure callbacks on the view. Successes carry the parsed bean and failures
 * carry nothing.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.FollowListBean

/**
 *  File:IFansView
 */
interface IFansView {
    interface IFansConView : IBaseView {
        fun getFollowListSuccess(bean: FollowListBean)

        fun getFollowListFailed()

        fun getUserFollowSuccess(bean: BaseBean)

        fun getUserFollowFailed()

        fun getFollowUserCancelSuccess(bean: BaseBean)

        fun getFollowUserCancelFailed()
    }

    interface FansPresenterImpl {
        /**
         * types is a free string, and this contract does not fix which values it accepts.
         */
        fun getFollowList(mActivity: BaseActivity<*>, isShow: Boolean, types: String, page: Int)

        fun getUserFollow(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String)

        fun getFollowUserCancel(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String)
    }
}
