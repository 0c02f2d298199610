/*
 * Sends three requests for the attached view: a paged follow list, follow a user, and cancel a
 * follow. Each uses the same callback pattern. An optional loading dialog is created from the
 * activity. Code 0 with non-null data reaches the matching success method. A non-zero code shows
 * the server message and then the matching failure method. A transport error goes straight to the
 * failure method. Code 0 with null data reaches neither.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.FollowListBean
import com.talvonia.uuquan.module.main.view.IFansView
import com.talvonia.uuquan.utils.ToastUtils

class FansPresenter : BasePresenter<IFansView.IFansConView>(), IFansView.FansPresenterImpl {
    override fun getFollowList(mActivity: BaseActivity<*>, isShow: Boolean, types: String, page: Int) {
        // `types` and `page` are forwarded as given; the presenter keeps no paging state of its
        // own.
        model.getFollowList(types, page, view?.life, object : BaseRequestCallBack<BaseResponse<FollowListBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<FollowListBean>) {
                if (response.code == 0) {
                    // A null `data` with code 0 calls neither `getFollowListSuccess` nor
                    // `getFollowListFailed`.
                    response.data?.let { view?.getFollowListSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getFollowListFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getFollowListFailed()
            }
        })
    }

    override fun getUserFollow(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String) {
        // The success callback receives the response's `BaseBean`, not the user id, so the view
        // must remember which user it asked about.
        model.getUserFollow(user_id, view?.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    response.data?.let { view?.getUserFollowSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getUserFollowFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUserFollowFailed()
            }
        })
    }

    override fun getFollowUserCancel(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String) {
        // Mirrors `getUserFollow`, with the same id handling and the same callback order.
        model.getFollowUserCancel(user_id, view?.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    response.data?.let { view?.getFollowUserCancelSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    // As in the other two requests, the server message is toasted before the view
                    // hears of the failure.
                    view?.getFollowUserCancelFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getFollowUserCancelFailed()
            }
        })
    }
}
