/*
 * Contract between the card transfer screen and its presenter. It has five Success/Failed callback
 * pairs, one for each presenter request, and a request reaches at most one method of its pair.
 */
package com.talvonia.uuquan.module.card.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.card.entity.GiveDataBean;
import com.talvonia.uuquan.module.card.entity.GiveToFriendBean;
import com.talvonia.uuquan.module.card.entity.GransferToFriendBean;
import com.talvonia.uuquan.module.card.entity.TransferCardBean;

public interface ITransferCardView {
    /**
     * After a nonzero response code, a Failed method is called before the server message is
     * toasted, so it should not show its own copy of that message.
     */
    interface ITransferCardConView  extends IBaseView{
        void getGiveDataSuccess(GiveDataBean giveDataBean);
        void getGiveDataFailed();
        void getGransferSuccess(TransferCardBean transferCardBean);
        void getGransferFailed();
        void giveToFriendSuccess(GiveToFriendBean giveToFriendBean);
        void giveToFriendFailed();
        void gransferToFriendSuccess(GransferToFriendBean gransferToFriendBean);
        void gransferToFriendFailed();
        /**
         * Receives the raw BaseBean from the code-sending request.
         */
        void gransferSendCodeSuccess(BaseBean baseBean);
        void gransferSendCodeFailed();
    }

    interface TransferCardPresenterImpl{
        void getGiveData(BaseActivity mActivity);
        void getGransferData(BaseActivity mActivity);
        /**
         * giveToFriend and gransferToFriend take the same bean type but reach different model
         * calls and callback pairs.
         */
        void giveToFriend(BaseActivity mActivity, GransferToFriendRequsetBean bean);
        void gransferToFriend(BaseActivity mActivity, GransferToFriendRequsetBean bean);
        void gransferSendCode(BaseActivity mActivity, GransferSendCodeRequestBean bean);
    }
}
