/*
 * An instance made through create registers itself as a global layout listener on the activity's
 * content view. On each layout pass it compares the window's visible bottom edge with the root
 * view height. Only changes between shown and hidden reach the listener, and destroy unregisters
 * it.
 */
package com.talvonia.uuquan.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing in an activity, from how much of the window's
 * content view the visible frame leaves uncovered.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyboardListener mKeyboardListener;
    /**
     * Starts false, so a keyboard already open at the first layout is reported as a show.
     */
    private boolean mShowing;
    private final int mThreshold;

    public static KeyboardChangeListener create(Activity activity) {
        return new KeyboardChangeListener(activity);
    }

    private KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        // Smaller covered heights are system bars, not a keyboard.
        mThreshold = UIHelper.dip2px(100);
        if (mContentView != null) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        mKeyboardListener = keyboardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = mContentView.getRootView().getHeight();
        // E.g. a root of 2000 px and a visible bottom of 1200 px give 800 px, which is above the
        // 100 dp threshold, so the keyboard counts as shown.
        int keyboardHeight = rootHeight - rect.bottom;
        boolean show = keyboardHeight > mThreshold;
        // Reports only when the state flips, so height changes while the keyboard stays open are
        // not passed on.
        if (show != mShowing) {
            mShowing = show;
            if (mKeyboardListener != null) {
                // Hidden is always reported with a height of 0.
                mKeyboardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }

    /**
     * Removes the layout listener from the view tree and drops the keyboard listener.
     */
    public void destroy() {
        mKeyboardListener = null;
        if (mContentView != null) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
