package com.talvonia.uuquan.module.home;

import org.robolectric.RuntimeEnvironment;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.account.AccountManager;

/**
 * Starts a test logged out. The tests share one AccountManager (a process-wide singleton) and
 * create the application lazily, so the application is made first and the stored session cleared.
 */
public final class Guest {
    private Guest() {
    }

    public static void start() {
        AppRun.server();
        RuntimeEnvironment.getApplication();
        AccountManager.getInstance().logout();
    }
}
