/*
 * Starts and hosts the anchor's live push. The room detail arrives in the launching intent, and a
 * single pusher lives as long as the activity; both are handed to a LivePushFragment placed in the
 * layout container. The fragment drives the push and reports pause changes back through a
 * listener, and getLivePusher and isPause expose that shared state. The live ends through
 * onNewIntent: an intent carrying TAG_FINISH true stops a running push and finishes the screen.
 * initUI reads mLiveRoomDetail, so it depends on getIntentData having filled it first.
 */
package com.talvonia.uuquan.module.live.activity;

import android.content.Context;
import android.content.Intent;

import com.alivc.live.pusher.AlivcLivePusher;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.module.live.entity.LiveRoomDetailBean;
import com.talvonia.uuquan.module.live.fragment.LivePushFragment;

/**
 * Anchor live screen: owns the pusher and hosts LivePushFragment, which drives it. The stop
 * screen comes back here with TAG_FINISH to end the live.
 */
public class LivePushActivity extends BaseActivity<BasePresenter> {

    /**
     * Extra key that start() writes the room detail under and getIntentData reads it back from;
     * both sides must use the same key.
     */
    public static final String TAG_ROOM = "GetLiveUser";
    public static final String TAG_FINISH = "finish";

    /**
     * Told when the push is paused or resumed.
     */
    public interface PauseState {
        void updatePause(boolean pause);
    }

    /**
     * Created with the activity and never reassigned, so the fragment and onNewIntent always act
     * on the same pusher instance.
     */
    private final AlivcLivePusher mAlivcLivePusher = new AlivcLivePusher();
    private LiveRoomDetailBean mLiveRoomDetail;
    /**
     * Copy of the fragment's pause state, changed only by the listener registered in initUI.
     */
    private boolean isPause = false;

    /**
     * The room detail is read back with getSerializableExtra and cast, so it travels as a
     * Serializable extra.
     */
    public static void start(Context context, LiveRoomDetailBean liveRoomDetail) {
        Intent intent = new Intent(context, LivePushActivity.class);
        intent.putExtra(TAG_ROOM, liveRoomDetail);
        context.startActivity(intent);
    }

    public AlivcLivePusher getLivePusher() {
        return mAlivcLivePusher;
    }

    public boolean isPause() {
        return isPause;
    }

    @Override
    public void getIntentData(Intent intent) {
        // With a null intent mLiveRoomDetail stays null, and initUI then passes null to the
        // fragment.
        if (intent != null) {
            mLiveRoomDetail = (LiveRoomDetailBean) intent.getSerializableExtra(TAG_ROOM);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_live_push;
    }

    @Override
    public void initUI() {
        LivePushFragment fragment = LivePushFragment.newInstance(mLiveRoomDetail);
        fragment.setAlivcLivePusher(mAlivcLivePusher);
        fragment.setStateListener(pause -> isPause = pause);
        // replace() swaps out whatever fragment is already in live_push_container instead of
        // stacking another on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.live_push_container, fragment).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void getData() {
    }

    @Override
    public BasePresenter createP() {
        // This screen has no presenter, and nothing shown here uses one.
        return null;
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stop screen ended the live.
        if (intent != null && intent.getBooleanExtra(TAG_FINISH, false)) {
            if (mAlivcLivePusher.isPushing()) {
                mAlivcLivePusher.stopPush();
            }
            finish();
        }
    }
}
