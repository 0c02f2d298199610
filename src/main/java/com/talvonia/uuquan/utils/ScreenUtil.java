/*
 * Screen width in pixels, taken from the given context's display metrics.
 */
package com.talvonia.uuquan.utils;

import android.content.Context;

public class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
