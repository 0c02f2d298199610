/*
 * Drives the card transfer screen through five requests: give data, transfer data, give to a
 * friend, the gransfer to a friend, and sending a code. Each method follows the same pattern. It
 * passes the view's lifecycle to the model, shows a LoadingDialog from the given activity, and on
 * response calls the matching Success or Failed method on ITransferCardConView. Every response
 * callback returns early if the view has detached. A response code of 0 means success; any other
 * code also toasts the server message. Exceptions call the Failed method silently.
 */
package com.talvonia.uuquan.module.card.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.card.entity.GiveDataBean;
import com.talvonia.uuquan.module.card.entity.GiveToFriendBean;
import com.talvonia.uuquan.module.card.entity.GransferToFriendBean;
import com.talvonia.uuquan.module.card.entity.TransferCardBean;
import com.talvonia.uuquan.module.card.view.GransferSendCodeRequestBean;
import com.talvonia.uuquan.module.card.view.GransferToFriendRequsetBean;
import com.talvonia.uuquan.module.card.view.ITransferCardView;
import com.talvonia.uuquan.utils.ToastUtils;

public class TransferCardPresenter extends BasePresenter<ITransferCardView.ITransferCardConView> implements ITransferCardView.TransferCardPresenterImpl {

    @Override
    public void getGiveData(final BaseActivity mActivity) {
        // Loads the give data shown on the screen and reports it through getGiveDataSuccess or
        // getGiveDataFailed.
        model.getGiveData(view.getLife(), new BaseRequestCallBack<BaseResponse<GiveDataBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // The dialog is built from the caller's activity, so that activity must still be
                // alive when the request starts.
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<GiveDataBean> t) {
                if(view == null){
                    return;
                }
                // For example, code 3 with message "x" calls getGiveDataFailed and then toasts
                // "x".
                if(t.getCode() == 0){
                    view.getGiveDataSuccess(t.getData());
                }else {
                    view.getGiveDataFailed();
                    ToastUtils.show(t.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(view == null){
                    return;
                }
                view.getGiveDataFailed();
            }
        });
    }

    @Override
    public void getGransferData(final BaseActivity mActivity) {
        // Uses model.getTransferCardData and reports through the getGransfer pair of callbacks.
        model.getTransferCardData(view.getLife(), new BaseRequestCallBack<BaseResponse<TransferCardBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<TransferCardBean> t) {
                if(view == null){
                    return;
                }
                if(t.getCode() == 0){
                    view.getGransferSuccess(t.getData());
                }else {
                    view.getGransferFailed();
                    ToastUtils.show(t.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(view == null){
                    return;
                }
                view.getGransferFailed();
            }
        });
    }

    @Override
    public void giveToFriend(final BaseActivity mActivity, GransferToFriendRequsetBean bean) {
        // Uses the same request bean type as gransferToFriend. Only the model call and the view
        // callbacks differ: giveToFriendSuccess or giveToFriendFailed.
        model.giveToFriend(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<GiveToFriendBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<GiveToFriendBean> t) {
                if(view == null){
                    return;
                }
                if(t.getCode() == 0){
                    view.giveToFriendSuccess(t.getData());
                }else {
                    view.giveToFriendFailed();
                    ToastUtils.show(t.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(view == null){
                    return;
                }
                view.giveToFriendFailed();
            }
        });
    }

    @Override
    public void gransferToFriend(final BaseActivity mActivity, GransferToFriendRequsetBean bean) {
        // Sends the number, mobile, event and captcha fields to model.gransferToFriend. A nonzero
        // code leaves the view in its failed state and shows the server's reason.
        model.gransferToFriend(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<GransferToFriendBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<GransferToFriendBean> t) {
                if(view == null){
                    return;
                }
                if(t.getCode() == 0){
                    view.gransferToFriendSuccess(t.getData());
                }else {
                    view.gransferToFriendFailed();
                    ToastUtils.show(t.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(view == null){
                    return;
                }
                view.gransferToFriendFailed();
            }
        });
    }

    @Override
    public void gransferSendCode(final BaseActivity mActivity, GransferSendCodeRequestBean bean) {
        // The response carries only a BaseBean, which is passed to gransferSendCodeSuccess
        // unchanged.
        model.gransferSendCode(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> t) {
                if(view == null){
                    return;
                }
                if(t.getCode() == 0){
                    // Success here means only that the server returned code 0; no field of the
                    // BaseBean is checked.
                    view.gransferSendCodeSuccess(t.getData());
                }else {
                    view.gransferSendCodeFailed();
                    ToastUtils.show(t.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if(view == null){
                    return;
                }
                view.gransferSendCodeFailed();
            }
        });
    }
}
