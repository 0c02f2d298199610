/*
 * Contract for a request callback: start, success with a result, failure, and the dialog shown
 * while loading.
 */
package com.talvonia.uuquan.base.net;

import android.app.Dialog;

public interface BaseCallBack<T extends Object> {

    void onStart();

    void onSuccess(T t);

    void onFailed(Exception e);

    Dialog getLoadingDialog();
}
