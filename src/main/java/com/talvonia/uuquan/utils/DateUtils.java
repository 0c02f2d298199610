/*
 * Formats dates as text with SimpleDateFormat in the default locale, including server time stamps
 * given in seconds.
 */
package com.talvonia.uuquan.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String COMMON_PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    public static String formatCommonDate(Date date) {
        return formatCommonDate(date, COMMON_PATTERN);
    }

    public static String formatCommonDate(Date date, String pattern) {
        // Builds a new formatter on each call. A bad pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats a Unix time stamp in seconds (as the server sends it); "" when empty or not a
     * number.
     */
    public static String timeStamp2Date(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            // Seconds become milliseconds, e.g. "1" gives 1000 ms. trim lets padded input parse.
            long millis = Long.parseLong(seconds.trim()) * 1000L;
            return formatCommonDate(new Date(millis), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
