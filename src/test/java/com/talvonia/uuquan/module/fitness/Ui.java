package com.talvonia.uuquan.module.fitness;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Fills in a screen's fields and pictures as a user does, for the tests of this area. */
public final class Ui {
    private Ui() {
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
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
