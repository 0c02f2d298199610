package com.talvonia.uuquan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.soloader.SoLoader;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.login.activity.LoginActivity;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.StubServer;

/**
 * Runs the app in tests as Android would: against the stand-in server, on the main looper.
 * Tests that use it create the application lazily (@LazyApplication), so that Fresco's native
 * library loader is off before MyApplication starts: the JVM has no .so files to load.
 */
public final class AppRun {
    private static StubServer server;
    private static Object test;
    private static final Set<OkHttpClient> clients = new HashSet<>();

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

    /**
     * Whether a request of the app to the server is still running. Each test's application builds a
     * client, but RetrofitFactory keeps the one of the test that first used it: all are watched. The
     * app's Rx requests also run on RxJava's io threads before the call starts and while its answer
     * is read, so a running io thread counts too.
     */
    private static boolean serverBusy() {
        if (MyApplication.okHttpClient != null) {
            clients.add(MyApplication.okHttpClient);
        }
        for (OkHttpClient client : clients) {
            for (Call call : client.dispatcher().runningCalls()) {
                if (call.request().url().host().equals("localhost")) {
                    return true;
                }
            }
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Lets the main looper and the network threads run until the screen has its answers. */
    public static void settle() {
        quietCrashHandler();
        // At least 30 rounds; on a slow machine more, until no request has been running for 10 rounds.
        for (int i = 0, busy = 0; i < 30 || (i - busy < 10 && i < 150); i++) {
            if (serverBusy()) {
                busy = i;
            }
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

    /**
     * Opens the main screen on a tab (the home or the Mine tab), taps the block of its list that
     * shows text, as a user does, and opens the screen that the tap started.
     */
    public static Activity block(MainActivity.MenuTab tab, String text) {
        MainActivity main = open(MainActivity.class, new Intent().setClassName("com.talvonia.uuquan", MainActivity.class.getName())
                .putExtra(MainActivity.TAG_MENU_TAB, tab));
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).requireView().findViewById(R.id.rv);
        // Scrolled row by row at the size the screen gives it, until the block shows.
        for (int i = 0; find(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        press(list, text);
        return next(main);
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

    /** The first shown text view below root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView shown(View root, String text) {
        TextView v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        return v;
    }

    /**
     * Taps a view and runs what the tap posted to the main looper (ButterKnife's click guard takes
     * the next tap only after that, as on a device between two taps).
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text view below root that shows text (fails when none does), then settles. */
    public static void tap(View root, String text) {
        shown(root, text).performClick();
        settle();
    }

    /** Taps text as a finger does: a text that takes no taps passes them to the nearest parent that does. */
    public static void press(View root, String text) {
        View v = shown(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /**
     * The decor view of the dialog fragment shown under tag by fm or, in turn, by the child manager
     * of any fragment added there; null when none shows.
     */
    public static View dialog(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
            return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        for (Fragment child : fm.getFragments()) {
            View v = child.isAdded() ? dialog(child.getChildFragmentManager(), tag) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public static View dialog(FragmentActivity activity, String tag) {
        return dialog(activity.getSupportFragmentManager(), tag);
    }

    /** The shown wheels (NumberPickers) below root, in layout order. */
    public static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        wheels(root, out);
        return out;
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns the first wheel of the picker shown last below root to index and taps the picker's 确定. */
    public static void pick(View root, int index) {
        settle();
        List<NumberPicker> all = wheels(root);
        if (all.isEmpty()) {
            throw new AssertionError("no picker shows: " + texts(root));
        }
        View picker = (View) all.get(all.size() - 1).getParent();
        wheels(picker).get(0).setValue(index);
        while (find(picker, "确定") == null) {
            picker = (View) picker.getParent();
        }
        tap(picker, "确定");
    }

    public static void pick(Activity activity, int index) {
        pick(activity.getWindow().getDecorView(), index);
    }
}
