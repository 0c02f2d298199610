/*
 * Builds a full-screen vertical feed from a RecyclerView with a PagerSnapHelper inside a
 * SmartRefreshLayout, plus one shared VideoView that moves into whichever page settles. When
 * scrolling goes idle, playAt stops the old video and shows the old page's cover. It then moves
 * the VideoView into the new page's R.id.fl_video, with the URL found through the correlation
 * table and the key map. The prepared and error listeners hide or show the cover of
 * mCurrentPosition. A page can play only after initVideoView, setCorrelationTable and addUrl have
 * run; refresh and load-more go to OnRefreshDataListener.
 */
package com.talvonia.uuquan.widget.ali;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.entity.UUGoodGoods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical, page-by-page video feed with pull-to-refresh and load-more. Each video's URL is
 * added under a unique key; the correlation table maps adapter positions to those keys. The page
 * that settles on screen plays its video in its R.id.fl_video and the cover R.id.iv_cover is
 * hidden while it plays.
 */
public class AliyunListPlayerView extends FrameLayout {

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SmartRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    /**
     * One player for the whole list, held by at most one page; detachVideo must run before it is
     * added elsewhere, as a view can have only one parent.
     */
    private final VideoView mVideoView;
    private AliyunRecyclerViewAdapter mAdapter;
    /**
     * Unique key to video URL, filled by addUrl; a repeated key replaces the earlier URL, and only
     * destroy empties the map.
     */
    private final Map<String, String> mUrls = new HashMap<>();
    /**
     * Adapter position to key; while it is null, urlAt finds no URL and no page plays.
     */
    private SparseArray<String> mCorrelationTable;
    private OnRefreshDataListener mOnRefreshDataListener;
    /**
     * Page that holds or last held the player; set back to NO_POSITION by setData so that
     * playAt(0) is not skipped as already playing.
     */
    private int mCurrentPosition = RecyclerView.NO_POSITION;
    /**
     * Read by playAt, so a page that settles in the background gets its video attached and loaded
     * but not started.
     */
    private boolean mOnBackground;

    public AliyunListPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public AliyunListPlayerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Each fling stops on a single page, so at idle one page is fully visible and
        // findFirstCompletelyVisibleItemPosition names it.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // NO_POSITION, when no item is fully visible, is ignored by playAt.
                    playAt(mLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });

        mRefreshLayout = new SmartRefreshLayout(context);
        mRefreshLayout.addView(mRecyclerView, new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mOnRefreshDataListener != null) {
                mOnRefreshDataListener.onRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mOnRefreshDataListener != null) {
                mOnRefreshDataListener.onLoadMore();
            }
        });
        addView(mRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mVideoView = new VideoView(context);
        mVideoView.setOnPreparedListener(mp -> {
            // The video repeats until the user moves on, and the cover stays up until the player
            // is prepared.
            mp.setLooping(true);
            showCover(mCurrentPosition, false);
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own; the cover is shown instead.
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            showCover(mCurrentPosition, true);
            return true;
        });
    }

    public void initVideoView(AliyunRecyclerViewAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Registers a video URL under a unique key.
     */
    public void addUrl(String url, String uid) {
        mUrls.put(uid, url);
    }

    /**
     * Shows a new list from its first page and starts playing it.
     */
    public void setData(List<UUGoodGoods> data) {
        if (mAdapter != null) {
            mAdapter.setList(data);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableLoadMore(true);
        // Reset so that playAt(0) runs even if position 0 was playing before the list changed.
        mCurrentPosition = RecyclerView.NO_POSITION;
        mRecyclerView.scrollToPosition(0);
        // Posted so the new rows are laid out first; before that
        // findViewHolderForAdapterPosition(0) gives null and playAt would do nothing.
        mRecyclerView.post(() -> playAt(0));
    }

    /**
     * Appends a further page; without more pages load-more stops.
     */
    public void addMoreData(boolean hasMore, List<UUGoodGoods> data) {
        if (mAdapter != null) {
            mAdapter.addData(data);
        }
        if (hasMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            // The footer goes into its no-more-data state instead of just closing.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public SparseArray<String> getCorrelationTable() {
        return mCorrelationTable;
    }

    public void setCorrelationTable(SparseArray<String> correlationTable) {
        mCorrelationTable = correlationTable;
    }

    /**
     * Puts the pull indicators back after a request ends.
     */
    public void hideRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        mOnRefreshDataListener = listener;
    }

    /**
     * Pauses while the screen is in the background and goes on when it comes back.
     */
    public void setOnBackground(boolean onBackground) {
        mOnBackground = onBackground;
        if (onBackground) {
            // Only pauses; the player stays in its page so that coming back can resume it.
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        } else if (mVideoView.getParent() != null) {
            mVideoView.start();
        }
    }

    public void destroy() {
        mVideoView.stopPlayback();
        // Afterwards no page holds the player and no position resolves to a URL, since the key map
        // is empty.
        detachVideo();
        mUrls.clear();
        mOnRefreshDataListener = null;
    }

    private String urlAt(int position) {
        if (mCorrelationTable == null) {
            return null;
        }
        // Two lookups, position to key and then key to URL; a gap in either gives null.
        String uid = mCorrelationTable.get(position);
        return uid == null ? null : mUrls.get(uid);
    }

    private void detachVideo() {
        ViewGroup parent = (ViewGroup) mVideoView.getParent();
        if (parent != null) {
            parent.removeView(mVideoView);
        }
    }

    private void showCover(int position, boolean show) {
        // Only a bound page has a holder; for an off-screen or recycled position the cover is left
        // as it is.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            View cover = holder.itemView.findViewById(R.id.iv_cover);
            if (cover != null) {
                cover.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void playAt(int position) {
        // Further idle events on the same page do nothing, so the playing video is not restarted.
        if (position == RecyclerView.NO_POSITION || position == mCurrentPosition) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        // An unbound page has no container, and mCurrentPosition stays unchanged so that a later
        // idle can try again.
        if (holder == null) {
            return;
        }
        ViewGroup container = holder.itemView.findViewById(R.id.fl_video);
        String url = urlAt(position);
        // Order matters: the old cover is restored while mCurrentPosition still names the old
        // page, the player is detached, and only then does mCurrentPosition move.
        mVideoView.stopPlayback();
        showCover(mCurrentPosition, true);
        detachVideo();
        mCurrentPosition = position;
        // A page with no container or URL still becomes current, so it is not retried until
        // another page has played; the old video stays stopped and detached.
        if (container == null || TextUtils.isEmpty(url)) {
            return;
        }
        container.addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        mVideoView.setVideoURI(Uri.parse(url));
        // In the background the source is set, but playback waits for setOnBackground(false).
        if (!mOnBackground) {
            mVideoView.start();
        }
    }
}
