package com.talvonia.uuquan.module.manage.entity;

import android.graphics.drawable.Drawable;

/**
 * One cell of a manager grid: its title and icon, both set by the screen that builds the grid.
 */
public class MyManagerGridBean {
    private String title;
    private Drawable drawable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
