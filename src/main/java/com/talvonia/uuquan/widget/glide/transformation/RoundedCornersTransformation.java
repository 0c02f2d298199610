/*
 * Glide bitmap transformation that keeps the incoming picture's size and clips it to a rectangle,
 * inset by the margin, whose corners are rounded as chosen by CornerType. transform turns the
 * corner type into four corner flags, builds the rounded path, and paints the picture through a
 * shader into a pooled, transparent bitmap. equals, hashCode and updateDiskCacheKey derive from
 * radius, margin and corner type, so Glide's caches keep differing instances apart.
 */
package com.talvonia.uuquan.widget.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners named by a {@link CornerType} with radius px, drawing the picture margin px
 * in from each edge. The picture keeps its size.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.talvonia.uuquan.widget.glide.transformation.RoundedCornersTransformation.1";

    /**
     * Side names round both corners on that side; for example, TOP rounds top-left and top-right.
     */
    public enum CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT
    }

    private final int mRadius;
    private final int mMargin;
    private final CornerType mCornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output takes the source's size; outWidth and outHeight are not used, and nothing is
        // cropped or scaled.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        // Pooled bitmaps may hold old pixels, so the result starts fully transparent.
        result.eraseColor(0);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps each source pixel to the same position, so the margin cuts off the
        // picture's edges instead of shifting it inward: 100x80 with margin 5 keeps 5..95 by 5..75
        // and leaves a 5 px transparent frame.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float r = mRadius;
        boolean tl = false, tr = false, bl = false, br = false;
        switch (mCornerType) {
            case ALL:
                tl = tr = bl = br = true;
                break;
            case TOP_LEFT:
                tl = true;
                break;
            case TOP_RIGHT:
                tr = true;
                break;
            case BOTTOM_LEFT:
                bl = true;
                break;
            case BOTTOM_RIGHT:
                br = true;
                break;
            case TOP:
                tl = tr = true;
                break;
            case BOTTOM:
                bl = br = true;
                break;
            case LEFT:
                tl = bl = true;
                break;
            case RIGHT:
                tr = br = true;
                break;
        }
        // Pairs of x,y radii clockwise from top-left (top-left, top-right, bottom-right,
        // bottom-left), so br is listed before bl.
        float[] radii = {
                tl ? r : 0, tl ? r : 0, tr ? r : 0, tr ? r : 0,
                br ? r : 0, br ? r : 0, bl ? r : 0, bl ? r : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(mMargin, mMargin, width - mMargin, height - mMargin), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        // Uses the same three fields as hashCode and the disk key, so equal instances share cache
        // entries.
        return mRadius == other.mRadius && mMargin == other.mMargin && mCornerType == other.mCornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal instances hash alike. For example, radius
        // 8, margin 2 and TOP (ordinal 5) add 80000 + 200 + 50 to ID.hashCode().
        return ID.hashCode() + mRadius * 10000 + mMargin * 100 + mCornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // 12 bytes hold three 4-byte ints. Because the corner type goes in as its ordinal,
        // reordering the enum constants changes both cache keys and hashes.
        messageDigest.update(ByteBuffer.allocate(12).putInt(mRadius).putInt(mMargin).putInt(mCornerType.ordinal()).array());
    }
}
