package com.talvonia.uuquan.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on a looper (the current one by default) for posting runnables; callers remove what
 * they posted with removeCallbacksAndMessages.
 */
public class WeakHandler {

    private final Handler mHandler;

    public WeakHandler() {
        mHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public WeakHandler(Looper looper) {
        mHandler = new Handler(looper);
    }

    public boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    public void removeCallbacksAndMessages(Object token) {
        mHandler.removeCallbacksAndMessages(token);
    }
}
