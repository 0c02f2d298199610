/*
 * Adapts the JzvdStd player into a bare, tap-to-toggle video view with its own layout. After each
 * state change that the superclass handles, it hides the top bar and hides or blanks the bottom
 * bar again, so the control bars stay out of sight. A tap on the video hides both bars and
 * triggers the start button. The start button always shows the play icon. The replay text appears
 * only after playback ends on its own. Hiding the controls is queued with post and done only
 * during active playback.
 */
package com.talvonia.uuquan.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.talvonia.uuquan.R;

public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Both bars are hidden at creation. The changeUi overrides below repeat this after calling
        // super, so the bars stay hidden whatever the superclass set. FIT_CENTER letterboxes the
        // poster rather than cropping it.
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying();
        topContainer.setVisibility(View.GONE);
        // INVISIBLE keeps the bottom bar's layout space, while GONE on the top bar removes it from
        // layout.
        bottomContainer.setVisibility(View.INVISIBLE);
        // The loading spinner is hidden while playback is being prepared.
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    /**
     * Each argument is applied to its control exactly as given, with none of the superclass's
     * extra logic.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(bottomPro);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void dissmissControlView() {
        // Controls are hidden only outside the normal, error and auto-complete states. post queues
        // the changes to run on the view's UI thread.
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            post(() -> {
                bottomContainer.setVisibility(View.INVISIBLE);
                topContainer.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.INVISIBLE);
                if (clarityPopWindow != null) {
                    clarityPopWindow.dismiss();
                }
                if (screen != 2) {
                    bottomProgressBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onClickUiToggle() {
        // After the superclass toggle, performClick runs the start button's own handler, so a tap
        // anywhere on the video acts as a press of that button. Both bars are then hidden again.
        super.onClickUiToggle();
        startButton.performClick();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std_copy;
    }

    @Override
    public void changeStartButtonSize(int size) {
        // Only the loading spinner takes the given size. The start button is set to wrap content,
        // so it keeps its image's own size.
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams lpp = loadingProgressBar.getLayoutParams();
        lpp.height = size;
        lpp.width = size;
    }

    @Override
    public void updateStartImage() {
        // Every branch uses the play icon, so states differ only in whether the button and the
        // replay text are visible. The final branch leaves the button's visibility as it was.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.ic_play_video);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.ic_play_video);
            replayTextView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.ic_play_video);
            replayTextView.setVisibility(GONE);
        }
    }
}
