/*
 * Reserves room for the lines in getItemOffsets and paints them in onDraw, with sizes and colour
 * taken from a Builder. Both work out each item's column and row through the span helpers. A
 * GridLayoutManager answers through its SpanSizeLookup, a horizontal LinearLayoutManager counts
 * every item as a column of one row, and any other layout is a single column. Offsets put the row
 * line under each item and share the column gaps out among items; onDraw fills the gaps with
 * rectangles.
 */
package com.talvonia.uuquan.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines for grid and linear lists: horizontal lines of horizontalSpan between rows
 * (inset by horizontalMargin at both ends) and vertical lines of verticalSpan between columns
 * (inset by verticalMargin at both ends). The line under the last row is left out unless
 * showLastLine is set.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One anti-aliased fill paint in the Builder's colour draws both kinds of line.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final int mHorizontalMargin;
    private final int mVerticalMargin;
    private final boolean mShowLastLine;

    private GridItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mHorizontalSpan = builder.mHorizontalSpan;
        mVerticalSpan = builder.mVerticalSpan;
        mHorizontalMargin = builder.mHorizontalMargin;
        mVerticalMargin = builder.mVerticalMargin;
        mShowLastLine = builder.mShowLastLine;
    }

    /** Columns of the list: the span count of a grid, all items of a horizontal list, else 1. */
    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        }
        if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            // With an empty or missing adapter the count stays 1, so the division in
            // getItemOffsets never divides by zero.
            return Math.max(1, parent.getAdapter() == null ? 1 : parent.getAdapter().getItemCount());
        }
        return 1;
    }

    private int spanIndex(RecyclerView parent, int position, int spanCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanSizeLookup().getSpanIndex(position, spanCount);
        }
        // In a horizontal list the position is the column, so position 3 is column 3; in a
        // one-column list every item is column 0.
        return spanCount == 1 ? 0 : position;
    }

    private int spanSize(RecyclerView parent, int position) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanSizeLookup().getSpanSize(position);
        }
        return 1;
    }

    private boolean isLastRow(RecyclerView parent, int position, int spanCount) {
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) lm).getSpanSizeLookup();
            // Rows are span groups: with 3 spans and 8 single-span items, positions 6 and 7 share
            // group 2 with the last item, so both count as last row.
            return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        if (spanCount > 1) {
            // A horizontal list is one row, so every item is in the last row.
            return true;
        }
        return position == itemCount - 1;
    }

    private boolean isLastColumn(RecyclerView parent, int position, int spanCount) {
        // Example: in a 4-span grid an item at index 2 with span size 2 ends at 4, so it is in the
        // last column.
        return spanIndex(parent, position, spanCount) + spanSize(parent, position) >= spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int column = spanIndex(parent, position, spanCount);
        int end = column + spanSize(parent, position);
        // The gaps between columns are shared out so that every column gets the same width.
        outRect.left = column * mVerticalSpan / spanCount;
        // Worked for 3 columns and a 30 px line: column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, column 2 gets 20 and 0. Each column loses 20 px and neighbours stay 30 px
        // apart.
        outRect.right = mVerticalSpan - end * mVerticalSpan / spanCount;
        // Each item gets the full row line under it, except those in the last row when
        // showLastLine is off.
        outRect.bottom = (!mShowLastLine && isLastRow(parent, position, spanCount)) ? 0 : mHorizontalSpan;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            boolean lastColumn = isLastColumn(parent, position, spanCount);
            // Row lines stretch across the column gap on their right, so they join up except at
            // the last column.
            int gapRight = lastColumn ? 0 : mVerticalSpan;
            if (mHorizontalSpan > 0 && (mShowLastLine || !isLastRow(parent, position, spanCount))) {
                // The line starts just below the item's bottom margin, in the space that
                // getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft() - params.leftMargin + mHorizontalMargin, top,
                        child.getRight() + params.rightMargin + gapRight - mHorizontalMargin,
                        top + mHorizontalSpan, mPaint);
            }
            if (mVerticalSpan > 0 && !lastColumn) {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop() - params.topMargin + mVerticalMargin,
                        left + mVerticalSpan, child.getBottom() + params.bottomMargin - mVerticalMargin, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mHorizontalSpan;
        private int mVerticalSpan;
        private int mHorizontalMargin;
        private int mVerticalMargin;
        private int mColor;
        /**
         * The line under the last row is on unless setShowLastLine(false); spans, margins and
         * colour start at 0, and colour 0 is fully transparent.
         */
        private boolean mShowLastLine = true;

        public Builder(Context context) {
            mContext = context;
        }

        private int dp(float dp) {
            // dp to px with the display density: 1 dp at density 3 is 3 px, and the cast drops
            // fractions, so 0.5 dp at density 1.5 gives 0.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        }

        /** Height in px of the lines between rows. */
        public Builder setHorizontalSpan(int px) {
            mHorizontalSpan = px;
            return this;
        }

        /** Height in dp of the lines between rows. */
        public Builder setHorizontalSpan(float dp) {
            // The argument type picks the unit: setHorizontalSpan(1) means 1 px and
            // setHorizontalSpan(1f) means 1 dp.
            mHorizontalSpan = dp(dp);
            return this;
        }

        /** Width in px of the lines between columns. */
        public Builder setVerticalSpan(int px) {
            mVerticalSpan = px;
            return this;
        }

        /** Width in dp of the lines between columns. */
        public Builder setVerticalSpan(float dp) {
            mVerticalSpan = dp(dp);
            return this;
        }

        /** Gap in px left at both ends of each line between rows. */
        public Builder setHorizontalMargin(int px) {
            mHorizontalMargin = px;
            return this;
        }

        /** Gap in px left at both ends of each line between columns. */
        public Builder setVerticalMargin(int px) {
            mVerticalMargin = px;
            return this;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            mShowLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            // The values are copied into final fields, so changing the Builder later leaves a
            // built decoration as it is.
            return new GridItemDecoration(this);
        }
    }
}
