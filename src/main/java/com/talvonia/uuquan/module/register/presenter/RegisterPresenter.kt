package com.talvonia.uuquan.module.register.presenter

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.module.login.entity.VerificationCodeRequestBean
import com.talvonia.uuquan.module.register.entity.RegisterRequestBean
import com.talvonia.uuquan.module.register.view.IRegisterView

/**
 * Presenter for the register screen; results go back through the bound IRegisterConView.
 */
class RegisterPresenter: BasePresenter<IRegisterView.IRegisterConView>(), IRegisterView.RegisterPresenterImpl {
    /**
     * Reports success at once with an empty BaseBean; the request bean is not sent anywhere here.
     */
    override fun getCode(bean: VerificationCodeRequestBean) {
        view.getCodeSuccess(BaseBean())
    }

    override fun getRegister(loginActivity: BaseActivity<*>, bean: RegisterRequestBean) {

    }

}
