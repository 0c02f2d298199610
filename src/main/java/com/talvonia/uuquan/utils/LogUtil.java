/*
 * Thin static wrappers around android.util.Log that print only while the private isDebug flag is
 * true. Overloads without a tag write under the fixed TAG, and the int overloads turn the number
 * into a string before logging. getTAG and isIsDebug expose the tag and the flag to callers.
 * loginLogintest registers a handler on the java.util.logging global logger when the flag is set.
 */
package com.talvonia.uuquan.utils;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class LogUtil {
    /**
     * Tag used by every overload that takes no tag argument.
     */
    private static String TAG = "yumen";
    /**
     * 是否打印日志 true: 打印 false：不打印
     */
    private static boolean isDebug;


    private LogUtil() {
        // Throwing stops the class from being instantiated even when the constructor is reached
        // through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static String getTAG() {

        return TAG;
    }


    public static boolean isIsDebug() {
        return isDebug;
    }

    public static void i(String msg) {
        if (isIsDebug())
            Log.i(TAG, msg);
    }

    public static void i(int msg) {
        if (isIsDebug())
            Log.i(TAG, msg + "");
    }

    public static void d(String msg) {
        if (isIsDebug())
            Log.d(TAG, msg);
    }
    public static void d(int msg) {
        if (isIsDebug())
            Log.d(TAG, msg+"");
    }


    public static void v(String msg) {
        if (isIsDebug())
            // 打印日志详细信息的
            Log.v(TAG, msg);
    }
    public static void v(String tag,String msg) {
        if (isIsDebug())
            // 打印日志详细信息的
            Log.v(tag, msg);
    }
    public static void v(String tag, String msg, Throwable tr) {
        if (isIsDebug())
            Log.v(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        if (isIsDebug())
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isIsDebug())
            Log.d(tag, msg);
    }

    public static void e(String msg) {
        if (isIsDebug())
            Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isIsDebug())
            Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isIsDebug())
            Log.e(tag, msg, tr);
    }
	public static void loggerD(String msg) {
		isIsDebug();
	}
	public static void loggerE(String msg) {
		if(isIsDebug()){
			// Goes through e(String), which checks the flag again and logs under TAG.
			LogUtil.e(msg);
		}
	}
	public static void loggerLoginTest(String msg) {
		isIsDebug();
	}
    public static void loginLogintest () {
        // Each call made while the flag is set adds another handler, so repeated calls pile up
        // handlers on the global logger.
        if(isDebug){
            Logger.getGlobal().addHandler(new Handler() {
                @Override
                public void publish (LogRecord record) {
                }

                @Override
                public void flush () {

                }

                @Override
                public void close () throws SecurityException {

                }
            });
        }
    }


}
