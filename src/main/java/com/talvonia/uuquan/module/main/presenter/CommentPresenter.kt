/*
 * Requests one page of the user's content and reports the result to the attached view. A code of 0
 * with data calls the success callback. A non-zero code shows the server message and calls the
 * failure callback, as does a transport error. A success code with null data calls neither
 * callback.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.UserContentListBean
import com.talvonia.uuquan.module.main.view.ICommentView
import com.talvonia.uuquan.utils.ToastUtils

class CommentPresenter : BasePresenter<ICommentView.ICommentConView>(), ICommentView.CommentPresenterImpl {
    override fun getUserContentList(mActivity: BaseActivity<*>, isShow: Boolean, page: Int) {
        // The page number is forwarded unchanged and the view's `life` goes along with the
        // request; both may be null-safe-called because the view can already be detached.
        model.getUserContentList(page, view?.life, object : BaseRequestCallBack<BaseResponse<UserContentListBean>>() {
            override fun getLoadingDialog(): Dialog? {
                // A dialog is built only when the caller asked for one; otherwise the request runs
                // without one.
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<UserContentListBean>) {
                if (response.code == 0) {
                    // Null data with code 0 reaches neither callback, so the view's indicators are
                    // left as they were.
                    response.data?.let { view?.getUserContentListSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    // The toast comes before the failure callback, so the user sees the server
                    // message even if the view is gone.
                    view?.getUserContentListFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUserContentListFailed()
            }
        })
    }
}
