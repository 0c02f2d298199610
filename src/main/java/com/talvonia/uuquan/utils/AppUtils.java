package com.talvonia.uuquan.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talvonia.uuquan.MyApplication;

import java.util.List;

/**
 * Installed-app helpers.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * The package name of the installed app whose label is appName, or "" when none is installed.
     */
    public static String getAppInfo(Context context, String appName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo info : packages) {
            ApplicationInfo app = info.applicationInfo;
            if (app != null && appName.equals(String.valueOf(app.loadLabel(pm)))) {
                return info.packageName;
            }
        }
        return "";
    }

    /**
     * Starts the launcher activity of the given package, if it has one.
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * This app's versionName, "" when unknown.
     */
    public static String getVersionName() {
        Context context = MyApplication.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
