/*
 * Observer for requests whose response carries a code. Subscribing shows a loading dialog. Each
 * non-null item either becomes a ReLoginEvent on the EventBus or is passed to onSuccess. Errors
 * are mapped through ExceptionHandler, may be shown as a toast and are then handed to onFailed.
 * Both completion and error dismiss the dialog.
 */
package com.talvonia.uuquan.base.net;

import android.app.Dialog;
import android.text.TextUtils;

import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.event.ReLoginEvent;
import com.talvonia.uuquan.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 *  如果需要在loading框上处理去loading逻辑的，可重写onStart 方法
 *  需要处理业务逻辑类继承此类。
 * @param <T>
 */
public abstract class BaseRequestCallBack<T extends BaseResponse> implements Observer<T> ,BaseCallBack<T> {
    /**
     * Cached after the first non-null getLoadingDialog result; while it is null, each startLoading
     * call asks again.
     */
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
            // Codes 10011, 10012, 10013 and 20010 post a ReLoginEvent with the code and message
            // instead of calling onSuccess, so the subclass never sees those responses.
            if(t.getCode()==10011||t.getCode()==10012||t.getCode()==10013){
                EventBus.getDefault().post(new ReLoginEvent(t.getCode(),t.getMsg()));
            }else  if(t.getCode()==20010){
                EventBus.getDefault().post(new ReLoginEvent(t.getCode(),t.getMsg()));
            }else {
                this.onSuccess(t);
            }
        }
    }

    @Override
    public abstract void onSuccess(T t);


    @Override
    public void onError(Throwable e) {
        disMissLoading();
        Logger.i("cause："+e.getCause()+"，\nmessage："+e.getMessage());
        ExceptionMsg exceptionMsg=ExceptionHandler.handlerException(e);
        handApiException(exceptionMsg);

        // The argument is always the ExceptionMsg built above, typed here as Exception.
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
        if(null!=mLoadingDialog&&mLoadingDialog.isShowing()){
            if(mLoadingDialog instanceof LoadingDialog){
                // A LoadingDialog whose status is not the empty string is left showing.
                if(!TextUtils.equals("",((LoadingDialog) mLoadingDialog).getStatus())){
                    return;
                }
                mLoadingDialog.dismiss();
            }
            mLoadingDialog.dismiss();
        }

    }

    private void handApiException(Exception e){
        ExceptionMsg exceptionMsg=(ExceptionMsg)e;
        // For API errors no toast is shown when the message equals that fixed text or the API code
        // is 0. Every other error with a non-empty message is toasted.
        if(exceptionMsg.getCode()==ExceptionHandler.API_EXCEPTION) {
            if (TextUtils.equals("无相关授权信息",exceptionMsg.getMsg())){
                return;
            }
            if (exceptionMsg.getApiCode()==0){
                return;
            }

        }
        if(!TextUtils.isEmpty(exceptionMsg.getMsg())){
            ToastUtils.show(exceptionMsg.getMsg());
        }



    }

}
