package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;

import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Small steps the area's tests share: turning picker wheels, finding texts, setting up state. */
final class MineRun {
    private MineRun() {
    }

    /** Logs in and opens the Mine tab of MainActivity as the user does. */
    static MainActivity mineTab(String mobile) {
        AppRun.server();
        AppRun.login(mobile);
        MainActivity main = AppRun.open(MainActivity.class, new Intent());
        main.findViewById(R.id.tv_menu_mine).performClick();
        AppRun.settle();
        return main;
    }

    /** The Mine tab's list (other tabs have lists with the same id). */
    static RecyclerView mineList(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.talvonia.uuquan.module.mine.fragment.MineFragmentV5) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps the view and opens the screen that the tap started. */
    static Activity tapNext(Activity from, View view) {
        view.performClick();
        AppRun.settle();
        Activity next = AppRun.next(from);
        assertTrue("the tap opens a screen", next != null);
        return next;
    }

    static Activity tapNext(Activity from, int id) {
        return tapNext(from, from.findViewById(id));
    }

    /** The last view with the id below root (a picker laid over a screen comes last). */
    static View last(View root, int id) {
        List<View> found = new ArrayList<>();
        find(root, v -> v.getId() == id, found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The last shown text view below root with this text. */
    static View text(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, v -> v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(((TextView) v).getText().toString()), found);
        assertTrue("shows " + text, !found.isEmpty());
        return found.get(found.size() - 1);
    }

    /** The row of the list that holds the text. */
    static View rowOf(RecyclerView list, String text) {
        View v = text(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list item (of the innermost list) that holds the text. */
    static View itemOf(View root, String text) {
        View v = text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void find(View v, java.util.function.Predicate<View> test, List<View> out) {
        if (test.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), test, out);
            }
        }
    }

    /**
     * On EarnRecordSelectTimeActivity: picks the start day and then the end day on its two time
     * pickers, taps 完成 and returns the result it gives back.
     */
    static Intent chooseDays(Activity select, String year, String month, String firstDay, String lastDay) {
        select.findViewById(R.id.et_first_time).performClick();
        pickDay(select, year, month, firstDay);
        select.findViewById(R.id.et_last_time).performClick();
        pickDay(select, year, month, lastDay);
        select.findViewById(R.id.tv_finish).performClick();
        assertTrue("the time screen closes", select.isFinishing());
        assertTrue(shadowOf(select).getResultCode() == Activity.RESULT_OK);
        return shadowOf(select).getResultIntent();
    }

    /** Turns the shown time picker's year, month and day wheels and taps its 确定. */
    static void pickDay(Activity screen, String year, String month, String day) {
        View decor = screen.getWindow().getDecorView();
        List<NumberPicker> w = AppRun.wheels(decor);
        turn(w.get(0), year);
        turn(w.get(1), month);
        turn(w.get(2), day);
        last(decor, R.id.tv_finish).performClick();
    }

    /** Turns a wheel to the given text as a swipe does: the wheel's own listener hears it. */
    static void turn(NumberPicker wheel, String text) {
        String[] shown = wheel.getDisplayedValues();
        int to = Arrays.asList(shown).indexOf(text);
        assertTrue(text + " is on the wheel " + Arrays.toString(shown), to >= 0);
        int from = wheel.getValue();
        wheel.setValue(to);
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
        if (listener != null) {
            listener.onValueChange(wheel, from, to);
        }
    }

    /**
     * Sends a form to the stand-in server as the logged-in user. Only for state that another
     * area's screen makes (a bank card) and for reading what a screen saved; returns the answer.
     */
    static String call(String path, String... keyValues) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("TOKEN", AccountManager.getInstance().getAccount().token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
