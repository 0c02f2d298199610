/*
 * Presenter for the registration screen. Each method passes a request bean, the view's life value
 * and a callback to the shared model. The callback turns the server reply into one success or fail
 * call on the view. A reply with code 0 counts as success, and missing data is replaced by an
 * empty BaseBean. Any other code, or a call to onFailed, leads to the matching fail method.
 */
package com.talvonia.uuquan.module.register.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.login.entity.VerificationCodeRequestBean
import com.talvonia.uuquan.module.register.entity.RegisterRequestBean
import com.talvonia.uuquan.module.register.view.IRegisterView
import com.talvonia.uuquan.utils.ToastUtils

class RegisterPresenter: BasePresenter<IRegisterView.IRegisterConView>(), IRegisterView.RegisterPresenterImpl {
    /**
     * Sends the code request; code 0 starts the view's countdown, the server's message is shown.
     */
    override fun getCode(bean: VerificationCodeRequestBean) {
        model.getSms(bean, view?.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            // The code request supplies no dialog, unlike the register request below.
            override fun getLoadingDialog(): Dialog? = null

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) view?.getCodeSuccess(response.data ?: BaseBean()) else view?.getCodeFail()
                // The message is shown for both outcomes of a reply; a failure that reaches
                // onFailed shows no message.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                view?.getCodeFail()
            }
        })
    }

    /**
     * Sends the form with a loading dialog; code 0 lets the view close, the server's message is shown.
     */
    override fun getRegister(loginActivity: BaseActivity<*>, bean: RegisterRequestBean) {
        model.register(bean, view?.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            // The register request builds its dialog on the activity passed in, so callers must
            // hand in a live activity.
            override fun getLoadingDialog(): Dialog? = LoadingDialog(loginActivity)

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                // Here the message is shown before the view hears the outcome, the reverse of the
                // order in getCode.
                ToastUtils.show(response.msg)
                if (response.code == 0) view?.getRegisterSuccess(response.data ?: BaseBean()) else view?.getRegisterFail()
            }

            override fun onFailed(e: Exception) {
                view?.getRegisterFail()
            }
        })
    }

}
