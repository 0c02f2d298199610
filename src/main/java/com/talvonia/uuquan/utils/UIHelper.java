package com.talvonia.uuquan.utils;

import android.util.DisplayMetrics;

import com.talvonia.uuquan.MyApplication;

/**
 * Size helpers on the application's display metrics.
 */
public class UIHelper {

    private UIHelper() {
    }

    private static DisplayMetrics metrics() {
        return MyApplication.getContext().getResources().getDisplayMetrics();
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dip2px(int dp) {
        return dip2px((float) dp);
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }
}
