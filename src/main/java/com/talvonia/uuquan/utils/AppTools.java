package com.talvonia.uuquan.utils;

import android.os.Build;

public class AppTools {

    private AppTools() {
    }

    /**
     * Runtime permissions exist from Android 6.0 on.
     */
    public static boolean isMarshmallowOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
