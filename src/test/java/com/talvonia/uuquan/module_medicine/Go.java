package com.talvonia.uuquan.module_medicine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.module.GoInterfaceBean;
import com.talvonia.uuquan.utils.SecondPageListener;

import java.util.ArrayList;
import java.util.List;

/** Small steps the area's tests share: opening screens as the app's blocks do, pickers, rows. */
public final class Go {
    private Go() {
    }

    /** The home screen, from which the app's blocks open the area's screens. */
    public static MainActivity home() {
        return AppRun.open(MainActivity.class, new Intent());
    }

    /** Taps a block whose go_interface is the given JSON, as the home's blocks do; the screen it opens. */
    public static Activity via(Activity host, String goInterface) {
        new SecondPageListener(host, new Gson().fromJson(goInterface, GoInterfaceBean.class)).onClick(null);
        AppRun.settle();
        return AppRun.next(host);
    }

    /** Taps the view with that id in the nearest row (parent) around the view showing text. */
    public static void clickIn(View root, String text, int id) {
        View v = AppRun.find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + AppRun.texts(root));
        }
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        AppRun.click(v.findViewById(id));
        AppRun.settle();
    }

    /** The picker that the screen showed last (the stand-in adds it over the content). */
    public static View picker(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Taps a view of the shown picker's layout. */
    public static void pickerTap(Activity a, int id) {
        AppRun.click(picker(a).findViewById(id));
        AppRun.settle();
    }

    /** Lays out a list so that its rows are bound, and returns the row views (headers included). */
    public static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /**
     * Calls the stand-in server as the logged-in user (TOKEN header), for a test's setup or to read
     * the server's state; returns the answer's text.
     */
    public static String call(String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppRun.server().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("TOKEN", com.talvonia.uuquan.account.AccountManager.getInstance().getAccount().token);
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Location permissions granted and a location fix known, as the screens that ask for one need. */
    public static void locationOn(double lng, double lat) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf((android.app.Application) app).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.shadows.ShadowLocationManager shadow = gps();
        shadow.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLongitude(lng);
        here.setLatitude(lat);
        shadow.simulateLocation(here);
    }

    /** The location service that the app's GPSUtils asks. */
    public static org.robolectric.shadows.ShadowLocationManager gps() {
        try {
            java.lang.reflect.Field f = com.talvonia.uuquan.utils.GPSUtils.class.getDeclaredField("mLocationManager");
            f.setAccessible(true);
            return org.robolectric.Shadows.shadowOf((android.location.LocationManager)
                    f.get(com.talvonia.uuquan.utils.GPSUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication())));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first fragment of that type (the first tab of a pager), shown by the activity. */
    public static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + a.getSupportFragmentManager().getFragments());
    }

    /** The texts of a view and its children, joined by " | ". */
    public static String text(View v) {
        return String.join(" | ", AppRun.texts(v));
    }
}
