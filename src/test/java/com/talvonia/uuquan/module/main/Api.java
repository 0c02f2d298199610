package com.talvonia.uuquan.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.account.AccountManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/** Test helpers of the area: asks the stand-in server as the logged-in user, opens screens by their starters. */
final class Api {
    private Api() {
    }

    /** POSTs a form to the stand-in server with the app's token; returns the whole envelope. */
    static JsonObject post(String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (body.length() > 0) body.append('&');
                body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("TOKEN", AccountManager.getInstance().getAccount().token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data of a call that must succeed. */
    static JsonObject data(String path, String... keyValues) {
        JsonObject env = post(path, keyValues);
        return env.getAsJsonObject("data");
    }

    /** Calls a screen's own starter (X.start(context, ...)) and opens the screen it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Consumer<Context> starter) {
        Activity host = AppRun.open(Activity.class, new Intent());
        starter.accept(host);
        return (T) AppRun.next(host);
    }

    /** The first RecyclerView below root (depth first). */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = list(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The row view at position, scrolled into view and laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        AppRun.settle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The nearest view with the given id around v (v itself or a parent). */
    static View up(View v, int id) {
        while (v != null && v.getId() != id) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("no parent with that id");
        return v;
    }

    /** Scrolls the first list below root row by row until a row shows text; returns that text view. */
    static android.widget.TextView findInList(View root, String text) {
        RecyclerView rv = list(root);
        for (int i = 0; rv != null && i < rv.getAdapter().getItemCount(); i++) {
            android.widget.TextView t = AppRun.find(row(rv, i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Whether a visible text below root starts with prefix (texts with a time or count after them). */
    static boolean shows(View root, String prefix) {
        return AppRun.texts(root).stream().anyMatch(t -> t.startsWith(prefix));
    }

    /** The page that a pager of fragments (the app's MyPagerAdapter) shows now. */
    static View page(androidx.viewpager.widget.ViewPager vp) {
        androidx.fragment.app.FragmentStatePagerAdapter adapter = (androidx.fragment.app.FragmentStatePagerAdapter) vp.getAdapter();
        return adapter.getItem(vp.getCurrentItem()).requireView();
    }

    /** Opens the hub 我的好物圈 from its tool on the Mine tab, logged in as mobile. */
    static com.talvonia.uuquan.module.main.activity.MyFineActivity hub(String mobile) {
        AppRun.server();
        AppRun.login(mobile);
        return (com.talvonia.uuquan.module.main.activity.MyFineActivity) AppRun.block(com.talvonia.uuquan.MainActivity.MenuTab.MINE, "我的好物圈");
    }

    /** The list row (item view) that holds v. */
    static View rowOf(View v) {
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("not in a list");
        return v;
    }

    /** The view with the given id nearest to v: in v or in its closest parent that holds one. */
    static View near(View v, int id) {
        if (v == null) throw new AssertionError("no such text");
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View found = p.findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no view with that id near the text");
    }
}
