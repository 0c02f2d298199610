/*
 * An Executor that also accepts a task to run after a delay.
 */
package com.talvonia.uuquan.module.live.view;

import java.util.concurrent.Executor;

public interface IExecutor extends Executor {

    void execute(Runnable run);
    void executeDelayed(Runnable task, long delay);
}
