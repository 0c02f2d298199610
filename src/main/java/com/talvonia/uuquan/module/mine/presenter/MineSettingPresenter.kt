/*
 * Three settings requests each pass the view's lifecycle handle to the model and route the reply
 * to one success or failed callback on the view. Here the view is reached only through safe calls.
 * With no view attached, a null lifecycle handle goes to the model and the view callbacks are
 * skipped. The two superior calls carry the BindSuperiorDialog through unchanged, so the view gets
 * the same dialog instance back with the server's answer.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module.mine.view.IMineSettingView
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog

/**
 * Presenter for the settings screen: logout and binding a superior. Code 0 is success; any other
 * code toasts the server message and calls the matching failed callback.
 */
class MineSettingPresenter : BasePresenter<IMineSettingView.IMineSettingConView>(), IMineSettingView.IMineSettingPresenterImpl {

    override fun exitLogin(activity: BaseActivity<*>) {
        model.exitLogin(view?.getLife(), object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                // Logout always shows a loading dialog on the given activity, because this method
                // has no showLoading switch.
                return LoadingDialog(activity)
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    view?.exitLoginSuccess()
                } else {
                    ToastUtils.show(response.msg)
                    view?.exitLoginFailed()
                }
            }

            override fun onFailed(e: Exception) {
                // A transport error ends in the same failed callback as a non-zero code, but with
                // no toast.
                view?.exitLoginFailed()
            }
        })
    }

    /**
     * Looks up the user behind code; the dialog travels with the result so the view can show it
     * there.
     */
    override fun getUserCodeInfo(activity: BaseActivity<*>, showLoading: Boolean, code: String, bindSuperiorDialog: BindSuperiorDialog) {
        // code is the value the model sends to the server to look up a user. showLoading only
        // decides whether a LoadingDialog is built.
        model.getUserCodeInfo(code, view?.getLife(), object : BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (showLoading) LoadingDialog(activity) else null
            }

            override fun onSuccess(response: BaseResponse<CheckBindSuperiorBean>) {
                if (response.code == 0) {
                    // A code-0 reply with null data calls neither getUserCodeInfoSuccess nor
                    // getUserCodeInfoFailed, so the view hears nothing.
                    response.data?.let {
                        view?.getUserCodeInfoSuccess(it, bindSuperiorDialog)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getUserCodeInfoFailed()
                }
            }

            override fun onFailed(e: Exception) {
                // A network or parsing error reaches getUserCodeInfoFailed without a toast.
                view?.getUserCodeInfoFailed()
            }
        })
    }

    /**
     * Binds (or unbinds) the superior of code; the answer is the new binding state.
     */
    override fun getBindSuperior(activity: BaseActivity<*>, showLoading: Boolean, code: String, bindSuperiorDialog: BindSuperiorDialog) {
        // This has the same request shape as getUserCodeInfo. Only the model call and the view
        // callbacks differ.
        model.getBindSuperior(code, view?.getLife(), object : BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (showLoading) LoadingDialog(activity) else null
            }

            override fun onSuccess(response: BaseResponse<CheckBindSuperiorBean>) {
                if (response.code == 0) {
                    // As in getUserCodeInfo, a code-0 reply with null data reaches no callback at
                    // all.
                    response.data?.let {
                        view?.getBindSuperiorSuccess(it, bindSuperiorDialog)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getBindSuperiorFailed()
                }
            }

            override fun onFailed(e: Exception) {
                // A transport error goes to getBindSuperiorFailed without any message shown.
                view?.getBindSuperiorFailed()
            }
        })
    }
}
