// Stand-in for pager-layoutmanager (com.gcssloop.widget), which is not served:
// lays a RecyclerView's items out in pages of rows x columns, one page per screen, paging
// horizontally or vertically, and tells its PageListener the page count and the page in sight.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Places a RecyclerView's items in pages of rows by columns, each cell being the padded width
 * divided by columns and the padded height divided by rows. It scrolls along one axis through a
 * single offset clamped between zero and (pages − 1) × page length. With 2 rows and 3 columns,
 * position 8 falls on page 1, row 0, column 2. Each layout or scroll re-adds just the items whose
 * rectangles meet the visible window and recycles the leftover scrap. Then reportPages tells the
 * PageListener the page count and nearest page, keeping the last values so an unchanged one is not
 * sent again.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private final int mOnePageSize;
    private int mOffsetX;
    private int mOffsetY;
    private int mItemWidth;
    private int mItemHeight;
    private PageListener mPageListener;
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(rows, 1);
        mColumns = Math.max(columns, 1);
        mOrientation = orientation;
        mOnePageSize = mRows * mColumns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
        mLastPageCount = -1;
        mLastPageIndex = -1;
        reportPages();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int usableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageLength() {
        return mOrientation == HORIZONTAL ? usableWidth() : usableHeight();
    }

    int getOnePageSize() {
        return mOnePageSize;
    }

    int getTotalPageCount() {
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    private int maxOffset() {
        return Math.max(getTotalPageCount() - 1, 0) * pageLength();
    }

    int currentOffset() {
        return mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
    }

    /** The page most in sight. */
    int getPageIndexByOffset() {
        int length = pageLength();
        if (length <= 0) return 0;
        return (currentOffset() + length / 2) / length;
    }

    /** Scroll distance from where the grid is to the start of the given page. */
    int[] distanceToPage(int page) {
        int target = page * pageLength();
        return mOrientation == HORIZONTAL ? new int[]{target - mOffsetX, 0} : new int[]{0, target - mOffsetY};
    }

    private Rect itemRect(int position) {
        int page = position / mOnePageSize;
        int inPage = position % mOnePageSize;
        int row = inPage / mColumns;
        int col = inPage % mColumns;
        int left = col * mItemWidth;
        int top = row * mItemHeight;
        if (mOrientation == HORIZONTAL) {
            left += page * usableWidth();
        } else {
            top += page * usableHeight();
        }
        return new Rect(left, top, left + mItemWidth, top + mItemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = 0;
            mOffsetY = 0;
            reportPages();
            return;
        }
        mItemWidth = usableWidth() / mColumns;
        mItemHeight = usableHeight() / mRows;
        if (mOrientation == HORIZONTAL) {
            mOffsetX = Math.min(mOffsetX, maxOffset());
        } else {
            mOffsetY = Math.min(mOffsetY, maxOffset());
        }
        fill(recycler);
        reportPages();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(mOffsetX, mOffsetY, mOffsetX + usableWidth(), mOffsetY + usableHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect r = itemRect(i);
            if (!Rect.intersects(visible, r)) continue;
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, usableWidth() - mItemWidth, usableHeight() - mItemHeight);
            int left = getPaddingLeft() + r.left - mOffsetX;
            int top = getPaddingTop() + r.top - mOffsetY;
            layoutDecorated(child, left, top, left + getDecoratedMeasuredWidth(child),
                    top + getDecoratedMeasuredHeight(child));
        }
        List<RecyclerView.ViewHolder> left = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : left) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void reportPages() {
        if (mPageListener == null) return;
        int count = getTotalPageCount();
        if (count != mLastPageCount) {
            mLastPageCount = count;
            mPageListener.onPageSizeChanged(count);
        }
        int index = getPageIndexByOffset();
        if (count > 0 && index != mLastPageIndex) {
            mLastPageIndex = index;
            mPageListener.onPageSelect(index);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), mOffsetX + dx));
        int consumed = target - mOffsetX;
        mOffsetX = target;
        fill(recycler);
        reportPages();
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), mOffsetY + dy));
        int consumed = target - mOffsetY;
        mOffsetY = target;
        fill(recycler);
        reportPages();
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        int page = Math.max(0, position) / mOnePageSize;
        if (mOrientation == HORIZONTAL) {
            mOffsetX = page * usableWidth();
        } else {
            mOffsetY = page * usableHeight();
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(android.util.DisplayMetrics displayMetrics) {
                return PagerConfig.getMillisecondsPreInch() / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition((position / mOnePageSize) * mOnePageSize);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] d = distanceToPage(targetPosition / mOnePageSize);
        return new PointF(Math.signum(d[0]), Math.signum(d[1]));
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? Math.max(getTotalPageCount(), 1) * usableWidth() : usableWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return usableWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOffsetY;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mOrientation == VERTICAL ? Math.max(getTotalPageCount(), 1) * usableHeight() : usableHeight();
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return usableHeight();
    }
}
