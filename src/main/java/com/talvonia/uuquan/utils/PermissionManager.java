/*
 * Checks and reports runtime permissions through one shared instance, always against the
 * application context, so no activity is needed. lacksPermissions tells whether a request is still
 * needed. toastTip turns a refused permission into a short label shown in a toast.
 */
package com.talvonia.uuquan.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.talvonia.uuquan.MyApplication;

/**
 * Checks runtime permissions against the application context.
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when at least one of the permissions is not granted.
     */
    public boolean lacksPermissions(String[] permissions) {
        // Returns true at the first permission not granted. An empty array returns false, and a
        // null array throws.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MyApplication.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells the user which permission was refused.
     */
    public void toastTip(String permission) {
        String name;
        // A switch on a String compares with equals, so a null permission throws
        // NullPointerException.
        switch (permission) {
            case Manifest.permission.CAMERA:
                name = "相机";
                break;
            // Read and write storage share one label, as do fine and coarse location.
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                name = "存储";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                name = "定位";
                break;
            case Manifest.permission.CALL_PHONE:
                name = "电话";
                break;
            case Manifest.permission.RECORD_AUDIO:
                name = "录音";
                break;
            default:
                // Any permission not listed shows its raw name in the toast.
                name = permission;
                break;
        }
        ToastUtils.show("未获得" + name + "权限");
    }
}
