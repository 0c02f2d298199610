/*
 * Scales the title the same way as ScaleBoldTitleView, while its ColorTransitionPagerTitleView
 * parent blends the text colour on the same callbacks. Each override calls super first and then
 * sets the scale. The minimum scale stays at 0.85 because nothing here sets it.
 */
package com.talvonia.uuquan.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A pager title whose colour blends from normalColor to selectedColor and whose size grows as its
 * page comes in; bold while selected.
 */
public class ScaleColorBoldTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.85f;

    public ScaleColorBoldTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
        setScale(mMinScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setScale(mMinScale + (1f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Example: a leavePercent of 0.4 gives 1 - 0.15 * 0.4 = 0.94.
        setScale(1f + (mMinScale - 1f) * leavePercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
