/*
 * Shows an image that Glide loads from a URI string, and reports the request's start, success and
 * failure to an optional LoadProgressListener. Pinch zoom feeds touch events to a
 * ScaleGestureDetector. Its callback multiplies a stored zoom factor, clamps it to 1x..3x and
 * applies it as the view's scaleX and scaleY. Zoom runs only while setZoomable(true) is in force,
 * and turning it off snaps the scale back to 1.
 */
package com.talvonia.uuquan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A photo that loads from a URI, reports the load to a listener, and can be pinched to zoom
 * (1x to 3x) when zoomable.
 */
public class CustomPhotoView extends AppCompatImageView {

    public interface LoadProgressListener {
        void loadStart();

        void loadComplete();

        void loadFail();
    }

    /**
     * Upper bound on mScale; the lower bound of 1 is written into onScale.
     */
    private static final float MAX_SCALE = 3f;

    private boolean mZoomable;
    /**
     * Running zoom factor, kept between 1 and MAX_SCALE; each pinch step multiplies it instead of
     * starting over.
     */
    private float mScale = 1f;
    private LoadProgressListener mLoadProgressListener;
    private final ScaleGestureDetector mScaleDetector;

    public CustomPhotoView(Context context) {
        this(context, null);
    }

    public CustomPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at 2.5 a step with factor 1.5 gives 3.75, which is clamped to 3; at 2 a
                // factor of 0.3 gives 0.6, which is clamped to 1.
                mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        if (!zoomable) {
            mScale = 1f;
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    public boolean isZoomable() {
        return mZoomable;
    }

    public void setLoadProgressListener(LoadProgressListener listener) {
        mLoadProgressListener = listener;
    }

    /**
     * loadStart is sent before the Glide request is made, so it comes ahead of loadComplete or
     * loadFail for the same request.
     */
    public void setImageUri(String uri) {
        if (mLoadProgressListener != null) {
            mLoadProgressListener.loadStart();
        }
        Glide.with(getContext()).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (mLoadProgressListener != null) {
                    mLoadProgressListener.loadFail();
                }
                // Returning false here and in onResourceReady lets Glide carry on with its own
                // handling, such as setting the drawable, after the listener has been told.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mLoadProgressListener != null) {
                    mLoadProgressListener.loadComplete();
                }
                return false;
            }
        }).into(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (mZoomable) {
            mScaleDetector.onTouchEvent(event);
            // Once a second finger is down or a scale gesture runs, the parent (a pager, for
            // instance) is told not to intercept, so the pinch is not taken as a swipe.
            if (mScaleDetector.isInProgress() || event.getPointerCount() > 1) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        // When zoomable, the view claims the event even if the ImageView would not, so it keeps
        // getting the rest of the gesture and a second finger can start a pinch.
        return super.onTouchEvent(event) || mZoomable;
    }
}
