/*
 * Glide bitmap transformation that center-crops a picture to the target size and clips it either
 * to a circle or to a rectangle with chosen rounded corners, optionally stroking a border inside
 * the edge. transform draws the cropped picture through a BitmapShader into a pooled, transparent
 * bitmap, and roundPath builds the rectangle shape from the corner mask. equals, hashCode and
 * updateDiskCacheKey all use the same five fields, so Glide's memory and disk caches keep
 * differently configured instances apart.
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
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the picture to the target size and rounds it, with an optional border.
 * <ul>
 * <li>type {@link #TYPE_ROUND}: a rectangle whose corners named in cornerMask
 * ({@link #CORNER_TOP_LEFT} 1, {@link #CORNER_TOP_RIGHT} 2, {@link #CORNER_BOTTOM_LEFT} 4,
 * {@link #CORNER_BOTTOM_RIGHT} 8; 15 = all) are rounded by radius;</li>
 * <li>type {@link #TYPE_CIRCLE}: a circle (radius is not used).</li>
 * </ul>
 * A border of borderWidth px in borderColor is drawn along the edge when borderWidth &gt; 0.
 */
public class GlideCircleBorderTransform extends BitmapTransformation {

    /**
     * Fed into both hashCode and the disk cache key; changing the string makes earlier cached
     * results stop matching.
     */
    private static final String ID = "com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform.1";

    public static final int TYPE_ROUND = 0;
    public static final int TYPE_CIRCLE = 1;

    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;
    public static final int CORNER_ALL = 15;

    private final int mRadius;
    private final int mBorderWidth;
    private final int mBorderColor;
    private final int mCorners;
    private final int mType;

    /** Rounded corners (cornerMask) without border. */
    public GlideCircleBorderTransform(int radius, int cornerMask) {
        this(radius, 0, 0, cornerMask, TYPE_ROUND);
    }

    /** All corners rounded (type 0) or a circle (type 1), with a border. */
    public GlideCircleBorderTransform(int radius, int borderWidth, int borderColor, int type) {
        // Always passes CORNER_ALL, so with type 0 all four corners are rounded.
        this(radius, borderWidth, borderColor, CORNER_ALL, type);
    }

    public GlideCircleBorderTransform(int radius, int borderWidth, int borderColor, int cornerMask, int type) {
        mRadius = radius;
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
        mCorners = cornerMask;
        mType = type;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = outWidth;
        int height = outHeight;
        if (mType == TYPE_CIRCLE) {
            // A circle needs a square: a 200x100 target becomes 100x100, so the result is smaller
            // than requested on the longer side.
            width = height = Math.min(outWidth, outHeight);
        }
        // centerCrop scales the picture to fill width x height and cuts off the overflow; when the
        // sizes already match, it can return toTransform itself.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, width, height);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        // Pooled bitmaps may still hold old pixels, so erasing to transparent keeps everything
        // outside the shape clear.
        result.eraseColor(0);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Paint border = null;
        if (mBorderWidth > 0) {
            border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mBorderWidth);
            border.setColor(mBorderColor);
        }

        if (mType == TYPE_CIRCLE) {
            float r = width / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (border != null) {
                // A stroke is centred on its path, so pulling it in by half the width keeps it
                // whole: r 50 with width 4 draws at 48, covering 46 to 50.
                canvas.drawCircle(r, r, r - mBorderWidth / 2f, border);
            }
        } else {
            canvas.drawPath(roundPath(new RectF(0, 0, width, height), mRadius), paint);
            if (border != null) {
                float half = mBorderWidth / 2f;
                RectF inner = new RectF(half, half, width - half, height - half);
                // Insetting by half the width keeps the stroke inside the bitmap. Radius 10 with
                // width 4 gives the rect 2..width-2 with radius 8; a radius below half the width
                // becomes 0, giving square corners.
                canvas.drawPath(roundPath(inner, Math.max(0f, mRadius - half)), border);
            }
        }
        // Detaches the result from the canvas before it is returned.
        canvas.setBitmap(null);
        if (source != toTransform) {
            // Only the intermediate crop goes back to the pool; toTransform belongs to Glide's
            // caller, and when the crop returned it unchanged there is nothing extra to give back.
            pool.put(source);
        }
        return result;
    }

    private Path roundPath(RectF rect, float r) {
        // Each bit picks one corner; for example, mask 5 (1 + 4) rounds the top-left and
        // bottom-left corners and leaves the right side square.
        float tl = (mCorners & CORNER_TOP_LEFT) != 0 ? r : 0;
        float tr = (mCorners & CORNER_TOP_RIGHT) != 0 ? r : 0;
        float bl = (mCorners & CORNER_BOTTOM_LEFT) != 0 ? r : 0;
        float br = (mCorners & CORNER_BOTTOM_RIGHT) != 0 ? r : 0;
        Path path = new Path();
        // addRoundRect takes x,y radius pairs clockwise from top-left (top-left, top-right,
        // bottom-right, bottom-left), so br comes before bl in the array.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleBorderTransform)) {
            return false;
        }
        GlideCircleBorderTransform other = (GlideCircleBorderTransform) o;
        // Compares exactly the fields that feed hashCode and the disk key, so equal instances
        // share cache entries.
        return mRadius == other.mRadius && mBorderWidth == other.mBorderWidth
                && mBorderColor == other.mBorderColor && mCorners == other.mCorners && mType == other.mType;
    }

    @Override
    public int hashCode() {
        int h = ID.hashCode();
        h = 31 * h + mRadius;
        h = 31 * h + mBorderWidth;
        h = 31 * h + mBorderColor;
        h = 31 * h + mCorners;
        h = 31 * h + mType;
        return h;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // 20 bytes hold five 4-byte ints in field order; a new field needs a larger buffer and a
        // matching entry in equals and hashCode.
        messageDigest.update(ByteBuffer.allocate(20).putInt(mRadius).putInt(mBorderWidth)
                .putInt(mBorderColor).putInt(mCorners).putInt(mType).array());
    }
}
