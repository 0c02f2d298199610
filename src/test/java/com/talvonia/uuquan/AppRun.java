package com.talvonia.uuquan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * Runs the app in tests as Android would: against the stand-in server, on the main looper.
 * Tests that use it create the application lazily (@LazyApplication), so that Fresco's native
 * library loader is off before MyApplication starts: the JVM has no .so files to load.
 */
public final class AppRun {
    private static StubServer server;
    private static Object test;

    private AppRun() {
    }

    /**
     * Starts the stand-in server afresh for each test (from its seed, as each test gets a new app)
     * and points the app's server setting at it.
     */
    public static StubServer server() {
        SoLoader.setInTestMode();
        if (server == null || test != RuntimeEnvironment.getTempDirectory()) {
            if (server != null) {
                server.stop();
                // AccountManager is a singleton over the first test's preferences: a new test, like
                // a new install, starts logged out.
                AccountManager.getInstance().logout();
            }
            test = RuntimeEnvironment.getTempDirectory();
            System.setProperty("stubs.quiet", "true");
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("uuquan.server", server.url());
        }
        return server;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        server();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Logs in as the user does on LoginActivity: asks for a code, types the code that the server
     * texted, taps 登录. Returns the token that the app saved.
     */
    public static String login(String mobile) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.tv_get_code).performClick();
        settle();
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(server.lastSmsCode(mobile));
        login.findViewById(R.id.btn_login).performClick();
        settle();
        return AccountManager.getInstance().getAccount().token;
    }

    /** Lets the main looper and the network threads run until the screen has its answers. */
    public static void settle() {
        quietCrashHandler();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * MyApplication starts Bugly, whose crash handler ends the process on an uncaught exception in
     * any thread: in tests that would end the whole test JVM, so the exception is printed instead.
     */
    private static void quietCrashHandler() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler != null && handler.getClass().getName().startsWith("com.tencent.bugly")) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("uncaught in " + thread.getName());
                e.printStackTrace();
            });
        }
    }

    /** Opens the activity that the given one started last, as Android would. */
    public static Activity next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            return open(type, started);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible text views below root, top to bottom, then left to right. */
    public static List<String> texts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        views.sort((a, b) -> {
            int[] pa = new int[2], pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
        });
        List<String> out = new ArrayList<>();
        for (View v : views) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
