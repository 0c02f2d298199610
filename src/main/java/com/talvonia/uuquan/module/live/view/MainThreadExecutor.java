/*
 * Posts tasks to the main looper through a single shared handler, at once or after a delay, so
 * callers on any thread can run code on the UI thread.
 */
package com.talvonia.uuquan.module.live.view;

import android.os.Looper;

import com.talvonia.uuquan.utils.WeakHandler;

public class MainThreadExecutor implements IExecutor {

    private final WeakHandler mHandler;

    private MainThreadExecutor() {
        mHandler = new WeakHandler(Looper.getMainLooper());
    }

    public static MainThreadExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        mHandler.post(runnable);
    }

    @Override
    public void executeDelayed(Runnable runnable, long time) {
        mHandler.postDelayed(runnable, time);
    }

    /**
     * Holding the instance in a nested class defers creating the handler until getInstance is
     * first called.
     */
    private static class SingletonHolder {
        public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    }
}
