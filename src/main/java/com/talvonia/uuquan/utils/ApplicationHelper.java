package com.talvonia.uuquan.utils;

import android.content.Context;

import com.talvonia.uuquan.MyApplication;

import java.io.File;

/**
 * Application-wide values that MyApplication sets up: the context and the theme's action bar
 * height.
 */
public class ApplicationHelper {

    private static final ApplicationHelper INSTANCE = new ApplicationHelper();

    private ApplicationHelper() {
    }

    public static ApplicationHelper getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return MyApplication.getContext();
    }

    /**
     * Action bar height in px, read from the theme in MyApplication.onCreate.
     */
    public int getActionBarSize() {
        return MyApplication.getActionBarSize();
    }

    /**
     * Folder for camera shots (made when missing): the external cache when there is one, else the
     * internal cache.
     */
    public String getCameraCacheDir() {
        File base = getContext().getExternalCacheDir();
        if (base == null) {
            base = getContext().getCacheDir();
        }
        File dir = new File(base, "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
