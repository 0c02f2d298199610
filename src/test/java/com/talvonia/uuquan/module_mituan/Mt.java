package com.talvonia.uuquan.module_mituan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import stubs.server.StubServer;

/** Small helpers of this area's tests: starting screens through their starters, finding views, reading the server's state. */
public final class Mt {
    private Mt() {
    }

    /** Runs a screen's own start(...) from a plain activity and opens what it started. */
    public static Activity start(Consumer<Activity> starter) {
        AppRun.server();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return AppRun.next(host);
    }

    /** Every visible view below root with this id, top to bottom as laid out. */
    public static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Taps a view, then lets the calls finish. */
    public static void tap(View v) {
        v.performClick();
        AppRun.settle();
    }

    public static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The view of the pager's page that the user sees (the tab's fragment). */
    public static View page(FragmentActivity a) {
        ViewPager vp = a.findViewById(R.id.vp);
        Object f = vp.getAdapter().instantiateItem(vp, vp.getCurrentItem());
        vp.getAdapter().finishUpdate(vp);
        return ((Fragment) f).getView();
    }

    /** The row of the list (id rv) below root that shows a text containing this one, scrolled into view. */
    public static View row(View root, String text) {
        for (View list : all(root, R.id.rv)) {
            RecyclerView rv = (RecyclerView) list;
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int at = -1; at < count; at++) {
                if (at >= 0) {
                    rv.scrollToPosition(at);
                    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                }
                for (int i = 0; i < rv.getChildCount(); i++) {
                    if (AppRun.texts(rv.getChildAt(i)).toString().contains(text)) {
                        return rv.getChildAt(i);
                    }
                }
            }
        }
        throw new AssertionError("no row of " + text + " in " + AppRun.texts(root));
    }

    /** The nearest view with this id that holds v (v itself included). */
    public static View up(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    public static String joined(View root) {
        return String.join(" | ", AppRun.texts(root));
    }

    /** The rows of a collection of the stand-in server's state that pass the test. */
    public static List<JsonObject> rows(String collection, Predicate<JsonObject> test) {
        try {
            Field db = StubServer.class.getDeclaredField("db");
            db.setAccessible(true);
            JsonArray all = ((JsonObject) db.get(AppRun.server())).getAsJsonArray(collection);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : all) {
                if (test.test(e.getAsJsonObject())) {
                    out.add(e.getAsJsonObject());
                }
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts a row into the stand-in server's state, as its seed would. */
    public static void add(String collection, JsonObject row) {
        try {
            Field db = StubServer.class.getDeclaredField("db");
            db.setAccessible(true);
            ((JsonObject) db.get(AppRun.server())).getAsJsonArray(collection).add(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
