/*
 * Gives yesterday's date, using the device's default time zone.
 */
package com.talvonia.uuquan.utils;

import java.util.Calendar;

public class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Yesterday's date in {@link DateUtils#COMMON_PATTERN}.
     */
    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return DateUtils.formatCommonDate(calendar.getTime());
    }
}
