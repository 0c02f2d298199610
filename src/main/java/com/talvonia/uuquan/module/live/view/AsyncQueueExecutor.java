/*
 * Runs tasks one at a time, in submission order, on a single shared background thread; delayed
 * tasks wait on the main-thread handler and then join that same queue.
 */
package com.talvonia.uuquan.module.live.view;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncQueueExecutor implements IExecutor {

    private Executor mExecutor;

    private AsyncQueueExecutor() {
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public static AsyncQueueExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void execute(Runnable run) {
        mExecutor.execute(run);
    }

    @Override
    public void executeDelayed(final Runnable task, long delay) {
        // The delay is timed on the main looper, so a task is queued only after the delay has
        // passed and may then wait behind earlier tasks.
        MainThreadExecutor.getInstance().executeDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncQueueExecutor.this.execute(task);
            }
        }, delay);
    }

    private static class SingletonHolder {
        public static final AsyncQueueExecutor INSTANCE = new AsyncQueueExecutor();
    }
}
