/*
 * An ImageView whose display method hands a URL to Glide, which loads the picture in the
 * background into this view.
 */
package com.talvonia.uuquan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An ImageView that loads its picture from a URL.
 */
public class BaseImageView extends AppCompatImageView {

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Glide treats this view as the request's target, so a later display call replaces a load
     * still pending here.
     */
    public void display(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
