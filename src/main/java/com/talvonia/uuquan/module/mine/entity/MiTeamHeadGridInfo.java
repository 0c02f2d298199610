package com.talvonia.uuquan.module.mine.entity;

import android.graphics.drawable.Drawable;

/**
 * One cell of a team grid: a title, a count and, for the head grid, an icon and a tip mark.
 * title and num come from the server (api/mt/my, api/gift/my); drawable and tip are set by the
 * screen and never parsed.
 */
public class MiTeamHeadGridInfo {
    private String title;
    private int num;
    private transient Drawable drawable;
    private transient boolean tip;

    public MiTeamHeadGridInfo() {
    }

    public MiTeamHeadGridInfo(String title, Drawable drawable, boolean tip) {
        this.title = title;
        this.drawable = drawable;
        this.tip = tip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean isTip() {
        return tip;
    }

    public void setTip(boolean tip) {
        this.tip = tip;
    }
}
