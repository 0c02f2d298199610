/*
 * Keeps one start timestamp per live circle. A Runnable that reposts itself adds timestamps while
 * the view is running, and onDraw turns each timestamp's age into a radius and an alpha, drops
 * finished circles and schedules the next frame. start and stop only toggle the flag and the
 * posted Runnable; circles already created keep animating until their duration ends, because
 * onDraw keeps invalidating while any remain. Setters are read on the next frame or the next
 * circle and restart nothing.
 */
package com.talvonia.uuquan.module_body_calc.bluetooth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Expanding ripple shown while scanning for the scale: a new circle starts every speed ms and
 * grows from the initial to the max radius over duration ms, fading out as it grows.
 */
public class WaveView extends View {
    /**
     * Both radii default to 0, so without setInitialRadius and setMaxRadius every circle is drawn
     * with radius 0.
     */
    private float mInitialRadius;
    private float mMaxRadius;
    private long mDuration = 2000;
    private int mSpeed = 500;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times of circles still growing, oldest first; onDraw removes each entry once its
     * circle has finished.
     */
    private final List<Long> mCircles = new ArrayList<>();
    private long mLastCreateTime;
    private boolean mIsRunning;

    /**
     * Adds a circle and reposts itself mSpeed ms later while mIsRunning is true; the flag check
     * lets a run that is already queued end the loop after stop.
     */
    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setMaxRadius(float maxRadius) {
        mMaxRadius = maxRadius;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setColor(int color, int strokeWidth) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(strokeWidth);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // Runs the first tick at once instead of posting it, so the first circle appears
            // without an mSpeed delay; the guard above stops a second start from launching a
            // second loop.
            mCreateCircle.run();
        }
    }

    public void stop() {
        mIsRunning = false;
        // Removing the pending callback ends the loop at once rather than on its next tick;
        // circles already on screen still finish fading.
        removeCallbacks(mCreateCircle);
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // Skips the tick if the last circle is under mSpeed ms old, so circles never come closer
        // together than that; with mSpeed 500, a tick 480 ms after the last circle adds nothing.
        if (now - mLastCreateTime < mSpeed) return;
        mCircles.add(now);
        mLastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here removes the posted Runnable, so no creation ticks keep running for a
        // detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saved because the loop overwrites the paint's alpha for each circle; restoring it
        // afterwards keeps the alpha that setColor gave.
        int alpha = mPaint.getAlpha();
        Iterator<Long> it = mCircles.iterator();
        long now = System.currentTimeMillis();
        while (it.hasNext()) {
            long start = it.next();
            // Age as a fraction of mDuration: with the default 2000 ms, a circle 500 ms old gives
            // 0.25.
            float percent = (now - start) * 1f / mDuration;
            if (percent >= 1f) {
                // Removal goes through the iterator, so the list is not changed behind the loop.
                it.remove();
                continue;
            }
            float p = mInterpolator.getInterpolation(percent);
            // Opacity falls as the circle grows: p 0.25 gives (int)(255 * 0.75) = 191.
            mPaint.setAlpha((int) (255 * (1f - p)));
            // The radius moves in p from mInitialRadius to mMaxRadius, centred in the view; from
            // 20 to 100 at p 0.25 this gives 20 + 80 * 0.25 = 40.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mInitialRadius + (mMaxRadius - mInitialRadius) * p, mPaint);
        }
        mPaint.setAlpha(alpha);
        // Redraws about every 10 ms while circles remain; once the list is empty the view stops
        // invalidating until newCircle adds another circle.
        if (!mCircles.isEmpty()) postInvalidateDelayed(10);
    }
}
