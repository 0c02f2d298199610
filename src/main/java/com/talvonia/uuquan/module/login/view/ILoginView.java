/*
 * Declares the login contract as two nested interfaces: one that the screen implements to receive
 * results, and one that the presenter implements to start requests. Each request has a success
 * callback and a failed callback, pairing getCode, getLogin and getPassportUUToken with their
 * results.
 */
package com.talvonia.uuquan.module.login.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.login.entity.LoginRequestBean;
import com.talvonia.uuquan.module.login.entity.PassportUUToken;
import com.talvonia.uuquan.module.login.entity.UserInfo;
import com.talvonia.uuquan.module.login.entity.VerificationCodeRequestBean;

public interface ILoginView {
    /**
     * Success callbacks receive the parsed result, and failure callbacks receive nothing.
     */
    interface ILoginConView extends IBaseView {
        /**
         * ui  成功  . 获取验证码
         */
        void getCodeSuccess(BaseBean baseBean);

        /**
         * ui  失败  . 获取验证码
         */
        void getCodeFailed();

        /**
         * ui  成功  . 登陆
         */
        void getLoginSuccess(UserInfo response);

        /**
         * ui  失败  . 登陆
         */
        void getLoginFailed();

        /**
         * ui  成功  . 获取UUToken
         */
        void getPassportUUTokenSuccess(PassportUUToken response);

        /**
         * ui  失败  . 获取UUToken
         */
        void getPassportUUTokenFailed();
    }

    /**
     * getLogin and getPassportUUToken take a BaseActivity and getCode does not; getPassportUUToken
     * takes no request bean.
     */
    interface ILoginPresenterImpl {
        /**
         * @param loginRequestBean 获取验证码
         */
        void getCode(VerificationCodeRequestBean loginRequestBean);

        /**
         * @param loginRequestBean 登陆
         */
        void getLogin(BaseActivity context, LoginRequestBean loginRequestBean);

        void getPassportUUToken(BaseActivity context);
    }
}
