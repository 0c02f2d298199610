/*
 * Pairs the view callbacks for a real-name submission with the single presenter method that starts
 * it, which SetRealNamePresenter implements.
 */
package com.talvonia.uuquan.module.login.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.login.entity.SetRealNameRequestBean;

public interface ISetRealNameView {

    /**
     * The success callback receives the response data; the failure callback takes no argument.
     */
    interface ISetRealNameViewConView extends IBaseView {

        /**
         * 成功回调
         *
         * @param baseBean
         */
        void getCommitRealNameSuccess(BaseBean baseBean);

        /**
         * 失败回调
         */
        void getCommitRealNameFailed();
    }


    interface ISetRealNameImpl {
        void getCommitRealName(BaseActivity context, SetRealNameRequestBean setRealNameRequestBean);
    }


}
