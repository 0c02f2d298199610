/*
 * Adapts KeyboardChangeListener to a callback with separate show and hide methods.
 */
package com.talvonia.uuquan.utils;

import android.app.Activity;

/**
 * Shows and hides callbacks for the soft keyboard of an activity.
 */
public class SoftKeyBoardUtil {

    public interface OnSoftKeyBoardListener {
        void keyBoardShow();

        void keyBoardHide();
    }

    private SoftKeyBoardUtil() {
    }

    public static void addOnSoftKeyBoardListener(Activity activity, final OnSoftKeyBoardListener listener) {
        KeyboardChangeListener.create(activity).setKeyboardListener(new KeyboardChangeListener.KeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // Only the state is passed on; the keyboard height is dropped.
                if (isShow) {
                    listener.keyBoardShow();
                } else {
                    listener.keyBoardHide();
                }
            }
        });
    }
}
