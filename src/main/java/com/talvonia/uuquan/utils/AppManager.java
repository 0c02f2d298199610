/*
 * Tracks open activities in one shared stack and finishes them all at once or by class, and also
 * hides the soft keyboard. The single INSTANCE owns the stack. addActivity and removeActivity keep
 * the stack in step with live activities. Both bulk methods loop over a copy, so a removal never
 * changes the list being walked.
 */
package com.talvonia.uuquan.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the stack of open activities (BaseActivity adds and removes itself) and hides the soft
 * keyboard.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * getActivities hands out this live stack itself.
     */
    private final Stack<Activity> activities = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Stack<Activity> getActivities() {
        return activities;
    }

    /**
     * Finishes every tracked activity.
     */
    public void removeAllActivity() {
        // Copies and then clears before finishing, so a removal that happens during finishing does
        // not touch the list being iterated.
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            // Skips activities that are already finishing, so finish is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every tracked activity of the given class.
     */
    public void removeAppointActivity(Class<?> cls) {
        // Iterates a copy because matches are removed from the stack inside the loop. equals on
        // the class matches the exact class only, not its subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void hideSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still gives a window token to hide the keyboard
        // from.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyBoard(view);
    }

    public void hideSoftKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
