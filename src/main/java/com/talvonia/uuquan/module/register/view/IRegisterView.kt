/*
 * Contract that pairs the registration presenter's two requests with the four view callbacks, one
 * success and one fail for each request.
 */
package com.talvonia.uuquan.module.register.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.login.entity.VerificationCodeRequestBean
import com.talvonia.uuquan.module.register.entity.RegisterRequestBean

interface  IRegisterView{
    interface RegisterPresenterImpl {
        fun getCode(bean: VerificationCodeRequestBean)
        fun getRegister(loginActivity: BaseActivity<*>, bean: RegisterRequestBean)
    }

    /**
     * The success callbacks always get a non-null BaseBean, because the presenter substitutes an
     * empty one when the reply has no data.
     */
    interface IRegisterConView : IBaseView{
        fun getCodeSuccess( baseBean: BaseBean)
        fun getCodeFail()
        fun getRegisterSuccess(bean: BaseBean)
        fun getRegisterFail()
    }
}
