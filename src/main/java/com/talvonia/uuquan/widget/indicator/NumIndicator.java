/*
 * Draws the banner's page position as text on a fixed-size rounded badge, using the config and
 * mPaint inherited from BaseIndicator. The constructor sets the paint and the box sizes once;
 * onMeasure and onDraw both read config.getIndicatorSize() and collapse to zero size and no
 * drawing below two pages. The position is read at draw time, so the text follows whatever current
 * position the config holds when the view redraws.
 */
package com.talvonia.uuquan.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * A banner indicator showing "page/total" on a dark rounded badge; hidden with one page or none.
 */
public class NumIndicator extends BaseIndicator {

    private final int mWidth;
    private final int mHeight;
    private final int mRadius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(BannerUtils.dp2px(10));
        // Centre alignment makes drawText's x the text's midpoint, which is why onDraw passes
        // mWidth / 2f.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mWidth = BannerUtils.dp2px(40);
        mHeight = BannerUtils.dp2px(20);
        // A radius of half the 20 dp height gives fully rounded ends.
        mRadius = BannerUtils.dp2px(10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (config.getIndicatorSize() <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // The parent's measure specs are ignored here: the badge is always 40×20 dp.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(new RectF(0, 0, mWidth, mHeight), mRadius, mRadius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The position is zero-based, so it is shifted by one: the third of five pages reads
        // "3/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        // The baseline sits at 70% of the height (14 dp of 20 dp), below the middle, so the glyphs
        // rise above it and look vertically centred.
        canvas.drawText(text, mWidth / 2f, mHeight * 0.7f, mPaint);
    }
}
