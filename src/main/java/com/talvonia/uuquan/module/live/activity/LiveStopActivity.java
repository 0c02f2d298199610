/*
 * Confirms with the anchor before leaving a live. The live id and whether a push is running arrive
 * as start() extras, and the prompt text is chosen from isPush. Stop asks the presenter to set the
 * live's status, and the answer arrives in changeLiveStatusSuccess or changeLiveStatusFailed. On
 * success this screen relaunches LivePushActivity with TAG_FINISH so that screen ends the push and
 * closes, then finishes itself; continue only closes this screen.
 */
package com.talvonia.uuquan.module.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.live.presenter.LiveStopPresenter;
import com.talvonia.uuquan.module.live.view.ILiveStopView;

/**
 * Asked when the anchor leaves the live: stop ends the live (status 300) and closes the live
 * screen, continue goes back to it.
 */
public class LiveStopActivity extends BaseActivity<LiveStopPresenter> implements ILiveStopView.ILiveStopConView {

    private static final String TAG_LIVE_ID = "live_id";
    private static final String TAG_IS_PUSH = "is_push";

    ImageView liveStopImage;
    TextView liveStopName;
    TextView liveStopText;
    TextView liveStopStop;
    TextView liveStopContinue;

    private int mLiveId;
    private boolean isPush;

    public static void start(Context context, int liveId, boolean isPush) {
        Intent intent = new Intent(context, LiveStopActivity.class);
        intent.putExtra(TAG_LIVE_ID, liveId);
        intent.putExtra(TAG_IS_PUSH, isPush);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData(Intent intent) {
        if (intent != null) {
            // Missing extras give live id 0 and isPush false, which selects the second prompt.
            mLiveId = intent.getIntExtra(TAG_LIVE_ID, 0);
            isPush = intent.getBooleanExtra(TAG_IS_PUSH, false);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_live_stop;
    }

    @Override
    public void initUI() {
        // The first text is shown when isPush is true and the second when it is false.
        liveStopText.setText(isPush ? "直播进行中，确定结束直播吗？" : "确定退出直播间吗？");
    }

    @Override
    public void initData() {
    }

    @Override
    public void getData() {
    }

    @Override
    public LiveStopPresenter createP() {
        return new LiveStopPresenter();
    }

    @Override
    public void initListener() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_stop_stop:
                // Sends status 300 for mLiveId. Nothing closes here; closing waits for the
                // presenter's success callback.
                p.changeLiveStatus(this, mLiveId, 0, 300);
                break;
            case R.id.live_stop_continue:
                finish();
                break;
        }
    }

    @Override
    public void changeLiveStatusSuccess() {
        Intent intent = new Intent(this, LivePushActivity.class);
        intent.putExtra(LivePushActivity.TAG_FINISH, true);
        // CLEAR_TOP with SINGLE_TOP: when LivePushActivity is already in the task, the activities
        // above it are removed and the existing instance receives this intent in onNewIntent
        // instead of being recreated. That is where TAG_FINISH is handled.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishes this screen as well so it does not remain after the live screen closes.
        finish();
    }

    @Override
    public void changeLiveStatusFailed() {
    }
}
