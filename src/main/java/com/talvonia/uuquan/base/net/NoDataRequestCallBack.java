/*
 * Observer like BaseRequestCallBack, but for results of any type. It shows the loading dialog on
 * subscribe and passes every non-null item straight to onSuccess without checking a response code.
 * On error it logs the message, dismisses the dialog, toasts the mapped message and calls
 * onFailed.
 */
package com.talvonia.uuquan.base.net;

import android.app.Dialog;
import android.text.TextUtils;

import com.talvonia.uuquan.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class NoDataRequestCallBack<T> implements Observer<T>, BaseCallBack<T> {
    private Dialog mLoadingDialog = null;

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onStart() {
        startLoading();
    }

    @Override
    public void onNext(T t) {
        if (null!=t){
            this.onSuccess(t);
        }
    }

    @Override
    public abstract void onSuccess(T t);


    @Override
    public void onError(Throwable e) {
        if(!TextUtils.isEmpty(e.getMessage())){
            Logger.t("BaseRequestCallBack").e(e.getMessage());
        }
        disMissLoading();
        ExceptionMsg exceptionMsg=ExceptionHandler.handlerException(e);
        handApiException(exceptionMsg);
        onFailed(exceptionMsg);
    }

    @Override
    public void onComplete() {
        disMissLoading();
    }

    @Override
    public abstract void onFailed(Exception exceptionMsg);

    private void startLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = getLoadingDialog();
            if (null != mLoadingDialog && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public abstract Dialog getLoadingDialog();

    private void disMissLoading() {
        // Dismisses any showing dialog, with no status check on LoadingDialog.
        if ((mLoadingDialog != null) && (mLoadingDialog.isShowing()))
            mLoadingDialog.dismiss();
    }

    private void handApiException(Exception e){
        ExceptionMsg exceptionMsg=(ExceptionMsg)e;
        // Toasts any non-empty mapped message, API errors included, with no exceptions for
        // particular codes or texts.
        if(!TextUtils.isEmpty(exceptionMsg.getMsg())){
            ToastUtils.show(exceptionMsg.getMsg());
        }

    }
}
