package com.talvonia.uuquan.module.fitness;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Taps and picks on a screen as a user does, for the tests of this area. */
public final class Ui {
    private Ui() {
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first visible text view below root whose text is the given one, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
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

    /**
     * Taps a view and lets the main looper run: ButterKnife's click listeners take no second tap
     * until the looper has run.
     */
    public static void click(View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the visible view that shows the text; fails when none does. */
    public static void tap(View root, String text) {
        TextView v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + com.talvonia.uuquan.AppRun.texts(root));
        }
        click(v);
    }

    /** The visible edit field below root whose hint is the given one; fails when none is. */
    public static android.widget.EditText field(View root, String hint) {
        android.widget.EditText found = fieldOrNull(root, hint);
        if (found == null) {
            throw new AssertionError("no field hints \"" + hint + "\"");
        }
        return found;
    }

    private static android.widget.EditText fieldOrNull(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.EditText && ((android.widget.EditText) v).getHint() != null
                && hint.equals(((android.widget.EditText) v).getHint().toString())) {
            return (android.widget.EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText f = fieldOrNull(((ViewGroup) v).getChildAt(i), hint);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the "add" cell of the n-th picture grid below root (it opens the gallery). */
    public static void tapAddPicture(View root, int n) throws InterruptedException {
        List<androidx.recyclerview.widget.RecyclerView> grids = new ArrayList<>();
        grids(root, grids);
        androidx.recyclerview.widget.RecyclerView grid = grids.get(n);
        // The gallery ignores a second open within 800 ms (of the wall clock) of the last one.
        Thread.sleep(900);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
    }

    private static void grids(View v, List<androidx.recyclerview.widget.RecyclerView> out) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter()
                instanceof com.talvonia.uuquan.widget.pictureselector.GridImageAdapter) {
            out.add((androidx.recyclerview.widget.RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                grids(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns the first wheel of the open picker to the given row and taps its 确定. */
    public static void pick(Activity activity, int row) {
        View root = root(activity);
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(root, wheels);
        wheels.get(0).setValue(row);
        tap(root, "确定");
    }

    /** The visible picker wheels below v. */
    public static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                wheels(g.getChildAt(i), out);
            }
        }
    }

    /** Hands a picture file to the gallery's caller, as PictureSelector does when the user picks it. */
    public static void choosePicture(String mimeType) throws IOException {
        File file = File.createTempFile("pick", mimeType.startsWith("video") ? ".mp4" : ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType(mimeType);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
    }
}
