/*
 * Drives the login screen's network steps: a credential login, a follow-up passport token fetch
 * and an SMS verification code request. Each is sent through the shared model with the view's life
 * value, and each reports back through the ILoginConView callbacks. Only getLogin creates a
 * loading dialog and keeps it in loginDialog. This class dismisses that dialog only on a login
 * error or in either outcome of the token request, so a successful login leaves it for
 * getPassportUUToken to close. Every view call goes through view?, so a detached view just skips
 * the callback.
 */
package com.talvonia.uuquan.module.login.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.DataModel
import com.talvonia.uuquan.module.login.entity.LoginRequestBean
import com.talvonia.uuquan.module.login.entity.PassportUUToken
import com.talvonia.uuquan.module.login.entity.UserInfo
import com.talvonia.uuquan.module.login.entity.VerificationCodeRequestBean
import com.talvonia.uuquan.module.login.view.ILoginView
import com.talvonia.uuquan.utils.ToastUtils

class LoginPresenter :BasePresenter<ILoginView.ILoginConView>(), ILoginView.ILoginPresenterImpl {
    // Status "1" keeps the dialog open through the token step; a failure or the token closes it.
    private var loginDialog: Dialog? = null

    override fun getLogin(context: BaseActivity<*>, bean: LoginRequestBean) {
        model.login(bean,view?.life,object :BaseRequestCallBack<BaseResponse<UserInfo>>(){
            override fun getLoadingDialog(): Dialog? {
                // A new dialog is stored on each call and replaces any earlier reference, so later
                // dismissals act on the latest login's dialog.
                loginDialog = LoadingDialog(context, false, "1")
                return loginDialog
            }

            override fun onSuccess(response: BaseResponse<UserInfo>) {
                // Only code 0 counts as success, and this branch does not dismiss loginDialog.
                if (response.code==0) {
                    view?.getLoginSuccess(response.data)
                } else {
                    // Any other code shows the server's msg, closes the dialog and reports
                    // failure.
                    ToastUtils.show(response.msg)
                    loginDialog?.dismiss()
                    view?.getLoginFailed()
                }
            }

            // An exception closes the dialog and reports failure without a toast, unlike a
            // non-zero code.
            override fun onFailed(e: Exception) {
                loginDialog?.dismiss()
                view?.getLoginFailed()
            }

        })
    }

    override fun getPassportUUToken(context: BaseActivity<*>) {
        model.getPassportUUToken(view?.life,object :BaseRequestCallBack<BaseResponse<PassportUUToken>>(){
            override fun getLoadingDialog(): Dialog? {
                // This request opens no dialog of its own; it relies on the one getLogin stored.
                return null
            }
            override fun onSuccess(response: BaseResponse<PassportUUToken>) {
                // The dialog is dismissed before the code is checked, so both success and a
                // non-zero code close it. If no login has run, loginDialog is null and nothing
                // happens.
                loginDialog?.dismiss()
                if (response.code==0) {
                    view?.getPassportUUTokenSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getPassportUUTokenFailed()
                }
            }

            override fun onFailed(e: Exception) {
                loginDialog?.dismiss()
                view?.getPassportUUTokenFailed()
            }

        })
    }

    override fun getCode(bean: VerificationCodeRequestBean) {
        model.getSms(bean,view?.life,object :BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return null
            }
            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code==0) {
                    view?.getCodeSuccess(response.data)
                } else {
                    view?.getCodeFailed()
                }
                // The msg toast appears for both success and error codes; onFailed below shows
                // none.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                view?.getCodeFailed()
            }

        })
    }

}
