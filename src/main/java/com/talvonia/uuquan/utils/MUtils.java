/*
 * Checks and requests Android runtime permissions and sets up a transparent status bar. Each
 * public check names one or more permissions and ends in allowMorePermission. On Android 6.0 and
 * later that method finds out whether every listed permission is already granted, then asks for
 * the whole list with request code 110 and returns the earlier result. Below Android 6.0 it
 * returns true without asking. checkManyPermission keeps a flag in SharedPreferences so its larger
 * batch is asked for only on its first call.
 */
package com.talvonia.uuquan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

/**
 * 敏感权限工具类
 */

public class MUtils {
    private static final int REQUEST_READ_SMS_CODE = 11111;
    /**
     * Code passed to requestPermissions; the activity's permission-result callback receives it to
     * match the reply to this request.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 110;

    public static boolean checkVoicePermission(Activity mActivity) {
        return allowSinglePermission(mActivity, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean checkSMSPermission(Activity mActivity) {
        return allowSinglePermission(mActivity, Manifest.permission.READ_SMS);
    }

    public static boolean checkCameraPermission(Activity mActivity) {
        return allowSinglePermission(mActivity, Manifest.permission.CAMERA);
    }

    public static boolean checkSDCardPermission(Activity mActivity) {
        return allowMorePermission(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public static boolean checkPhoneStatePermission(Activity mActivity) {
        return allowSinglePermission(mActivity, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean checkCameraAudioPermission(Activity mActivity) {
        return allowMorePermission(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
    }

    public static boolean checkManyPermission(Activity mActivity) {
        // Once the flag in this preferences file is true, the method returns true without checking
        // or requesting anything.
        SharedPreferences sharedPreferences = mActivity.getApplication().getSharedPreferences("checkManyPermission", Context.MODE_PRIVATE);
        boolean isCheckManyPermissionTag = sharedPreferences.getBoolean("isCheckManyPermissionTag", false);
        if (isCheckManyPermissionTag) {
            return true;
        }
        // The flag is stored before the request, so later calls return true whatever the user
        // answers; apply writes it asynchronously.
        sharedPreferences.edit().putBoolean("isCheckManyPermissionTag", true).apply();
        return allowMorePermission(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private static boolean allowSinglePermission(Activity mActivity, String permission) {
        return allowMorePermission(mActivity, new String[]{permission});
    }

    private static boolean allowMorePermission(Activity mActivity, String[] permissions) {
        boolean hasPermissionDismiss = false;

        // A null activity is treated as having every permission.
        if (mActivity == null) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //有权限没有通过，需要申请
            for (String str : permissions) {
                // Stops at the first permission not yet granted; for example, with CAMERA granted
                // and RECORD_AUDIO denied the camera-and-audio check returns false.
                if (mActivity.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
            // The request is issued whether or not anything is missing, and its answer arrives
            // later through the activity, so the return value reflects the state before any
            // dialog.
            mActivity.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
            return !hasPermissionDismiss;
        }
        // Below Android 6.0 permissions are granted at install, so true is returned.
        return true;
    }


    //沉浸式状态栏
    public static void transparentStatusBar(Activity mActivity) {
        // On Lollipop and later, drawing the system bar backgrounds lets the transparent status
        // bar color apply; translucent status is cleared and the navigation bar is made
        // translucent. Older versions fall back to the translucent status flag only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
