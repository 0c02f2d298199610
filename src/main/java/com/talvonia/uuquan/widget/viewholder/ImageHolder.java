/*
 * Holds one banner page whose whole item view is the ImageView, kept in a public field for the
 * banner adapter to load into.
 */
package com.talvonia.uuquan.widget.viewholder;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner page holding one image.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull ImageView view) {
        super(view);
        this.imageView = view;
    }
}
