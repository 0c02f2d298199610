/*
 * Scales a pager title between a minimum and full size as the indicator moves. onEnter and onLeave
 * interpolate linearly on the swipe fraction, while onSelected and onDeselected snap to the end
 * values and switch the typeface.
 */
package com.talvonia.uuquan.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A pager title that grows from {@link #getMinScale()} to full size as its page comes in, and is
 * bold in selectedColor while selected.
 */
public class ScaleBoldTitleView extends SimplePagerTitleView {

    private float mMinScale = 0.85f;

    public ScaleBoldTitleView(Context context) {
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
        // With the default 0.85, an enterPercent of 0.5 gives 0.85 + 0.15 * 0.5 = 0.925; 0 gives
        // 0.85 and 1 gives full size.
        setScale(mMinScale + (1f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: a leavePercent of 0 keeps 1, 0.5 gives 0.925 and 1 gives mMinScale,
        // with the default 0.85.
        setScale(1f + (mMinScale - 1f) * leavePercent);
    }

    protected void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * The new value is used on the next enter, leave or deselect; a title already drawn keeps its
     * scale until then.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
