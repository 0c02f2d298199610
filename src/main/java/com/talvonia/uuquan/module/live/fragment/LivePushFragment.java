/*
 * Drives the anchor side of a live broadcast: it holds a stream pusher supplied by the host
 * activity, shows the room's chat and viewer strip, and turns taps into push, mute, camera, flash,
 * beauty and recording actions. Starting or stopping the stream is a two-step path: the push
 * button sends a status change through the presenter, and only changeLiveStatusSuccess actually
 * calls startPush or stopPush. While the fragment is resumed, run() polls the pusher every two
 * seconds and, on a non-success last error, switches the push button into a reconnect mode tracked
 * by repeatPush. Incoming IM messages are paced on a background executor and handed one by one to
 * the main thread, where they are filtered and appended to the chat list. Room data comes either
 * from the fragment arguments or from a presenter fetch, and setPushUrl must have run before the
 * push button does anything.
 */
package com.talvonia.uuquan.module.live.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alivc.live.pusher.AlivcLivePushBGMListener;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseFragment;
import com.talvonia.uuquan.module.live.activity.LivePushActivity;
import com.talvonia.uuquan.module.live.activity.LiveStopActivity;
import com.talvonia.uuquan.module.live.adapter.LiveChatAdapter;
import com.talvonia.uuquan.module.live.adapter.LiveHeadIconAdapter;
import com.talvonia.uuquan.module.live.entity.LiveRoomDetailBean;
import com.talvonia.uuquan.module.live.entity.TIMMessageBean;
import com.talvonia.uuquan.module.live.presenter.LivePresenter;
import com.talvonia.uuquan.module.live.view.AsyncQueueExecutor;
import com.talvonia.uuquan.module.live.view.ILiveView;
import com.talvonia.uuquan.module.live.view.MainThreadExecutor;
import com.talvonia.uuquan.utils.TimUtils;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.BaseImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Runnable so the fragment itself is the periodic status poll posted to mHandler;
 * TIMMessageListener feeds the chat list, TIMCallBack receives the result of quitGroup from
 * onDestroy, and OnClickListener handles every control wired in initUI.
 */
public class LivePushFragment extends BaseFragment<LivePresenter> implements ILiveView.ILiveConView, Runnable
        , TIMMessageListener, TIMCallBack,View.OnClickListener {

    @BindView(R.id.live_push_record_icon)
    ImageView recordIcon;
    @BindView(R.id.live_push_audio_icon)
    ImageView audioIcon;
    @BindView(R.id.live_master_head_icon)
    BaseImageView masterHeadIcon;
    @BindView(R.id.live_master_nickname)
    TextView masterNickname;

    @BindView(R.id.live_online_count)
    TextView onlineCountTextView;

    @BindView(R.id.push_button)
    TextView mPushButton;

    @BindView(R.id.live_chat_recycler_view)
    RecyclerView mChatRecyclerView;
    @BindView(R.id.live_head_icon_recycler_view)
    RecyclerView mHeadIconRecyclerView;

    /**
     * The same list object is handed to LiveHeadIconAdapter, so the adapter reads this list
     * directly rather than a copy.
     */
    private List<TIMGroupMemberInfo> headIconDataList = new ArrayList<>();
    /**
     * Shared with LiveChatAdapter; addMessageToView changes it and then notifies the adapter, so
     * it must only be changed on the main thread.
     */
    private List<TIMMessageBean> chatDataList = new ArrayList<>();
    @BindView(R.id.exit)
    ImageView mExit;

    @BindView(R.id.live_push_change_camera)
    RelativeLayout mCamera;

    @BindView(R.id.live_push_setting)
    RelativeLayout mMore;

    @BindView(R.id.live_push_audio)
    RelativeLayout mAudio;
    @BindView(R.id.live_push_record)
    RelativeLayout mRecord;

    /**
     * Built once in initSettingWindow and holds the flash and beauty toggles; it is shown and
     * hidden from onClick.
     */
    private PopupWindow mSettingWindow;

    /**
     * Stays empty until setPushUrl runs; the push button refuses with a toast while it is empty.
     */
    private String mPushUrl = "";
    private String mGroupId = "";
    /**
     * Owned by the host activity. It arrives either through setAlivcLivePusher or lazily on the
     * first click, and the SDK listeners are registered at whichever of those points first sees it
     * non-null.
     */
    private AlivcLivePusher mAlivcLivePusher = null;
    /**
     * Receives updatePause(false) after the server confirms that the live has stopped.
     */
    private LivePushActivity.PauseState mStateListener = null;

    /**
     * Created when the fragment object is built, so it posts to that thread's looper; it carries
     * the two-second run() loop between onResume and onPause.
     */
    private Handler mHandler = new Handler();

    /**
     * Compared with the SDK's front and back camera ids to track which camera is active; the
     * camera-switch tap flips it before calling switchCamera.
     */
    private int mCameraId = 1;

    /**
     * Holds the intended state taken from the button selection before the server call;
     * changeLiveStatusFailed restores it if the call fails.
     */
    private boolean isPush = false; // 是否开始直播
    /**
     * Refreshed by run() on every poll and once when the listeners are registered.
     */
    private boolean isPushing = false; // 推流器是否正在推流
    private boolean flashState = false; // 打开闪光灯
    private boolean isBeauty = false; // 打开美颜
    private boolean isMute = false; // 静音直播

    private LiveChatAdapter liveChatAdapter;
    private LiveHeadIconAdapter liveHeadIconAdapter;

    private LiveRoomDetailBean mLiveRoomDetail;

    private int mLiveId;
    private int mUserId;
    //录屏模板 1:支持录屏，默认值：0:不支持录屏
    private int mRecordingTemplate;
    /**
     * Flipped only by setRecordingIcon. Stopping the live forces it to true first, so that the
     * flip lands on false.
     */
    private boolean isRecording = false;
    /**
     * Set by run() when the pusher reports an error; the next push-button tap then calls
     * restartPush instead of asking the server for a status change.
     */
    private boolean repeatPush = false;

    /**
     * Stores the room detail under the key that initData reads back; a null detail makes initData
     * fetch it through the presenter instead.
     */
    public static LivePushFragment newInstance(LiveRoomDetailBean liveRoomDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("GetLiveUser", liveRoomDetail);
        LivePushFragment f = new LivePushFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public LivePresenter createP() {
        return new LivePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_push;
    }

    @Override
    public void initUI() {
        // Selected means the button currently offers "start", so the first tap yields isPush =
        // true.
        mPushButton.setSelected(true);
        mPushButton.setOnClickListener(this);
        mExit.setOnClickListener(this);
        mCamera.setOnClickListener(this);
        mMore.setOnClickListener(this);
        mAudio.setOnClickListener(this);
        mRecord.setOnClickListener(this);
        // Must be created here, before any click, because onClick reads mSettingWindow and the
        // camera switch writes flashText.
        initSettingWindow();
        initLiveChatView();
        initHeadIconView();
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mLiveRoomDetail = (LiveRoomDetailBean) getArguments().getSerializable("GetLiveUser");
        }
        // Listeners are registered here if setAlivcLivePusher ran before initData; a pusher
        // fetched later in onClick gets them there.
        if (mAlivcLivePusher != null) {
            initAlivcLivePushInfoListener();
        }
        // Without argument data the presenter fetch answers in getLiveUserSuccess, which calls
        // setPushUrl.
        if (mLiveRoomDetail == null) {
            p.getLiveUser(mActivity);
        } else {
            setPushUrl(mLiveRoomDetail);
        }
    }

    @Override
    public void initListener() {
        // Paired with removeMessageListener in onDestroy.
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Copies the push URL, ids and recording template out of the detail, then loads the anchor's
     * profile. A template of 0 refuses recording, 1 allows it, and any other value makes the
     * record button do nothing.
     */
    private void setPushUrl(LiveRoomDetailBean liveRoomDetail) {
        mPushUrl = liveRoomDetail.getPlay().getPush_url();
        mLiveId = liveRoomDetail.getLive().getLive_id();
        mGroupId = liveRoomDetail.getLive().getGroup_id();
        mUserId = liveRoomDetail.getLive().getUser_id();
        mRecordingTemplate = liveRoomDetail.getPlay().getRecording_template();
        setAnchorHeadIconView();
    }

    private void setAnchorHeadIconView() {
        // Looks up the IM profile of mUserId and expects at least one profile in the result, since
        // the first one fills the head icon and nickname.
        TimUtils.getUserInfo(String.valueOf(mUserId), new TimUtils.TIMValueCallBackAdapter<List<TIMUserProfile>>() {
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                TIMUserProfile userProfile = timUserProfiles.get(0);
                masterHeadIcon.display(userProfile.getFaceUrl());
                masterNickname.setText(userProfile.getNickName());
            }
        });
    }

    /**
     * Only stores the reference; listeners are added by initData if this runs first, or otherwise
     * on the first click.
     */
    public void setAlivcLivePusher(AlivcLivePusher mAlivcLivePusher) {
        this.mAlivcLivePusher = mAlivcLivePusher;
    }

    public void setStateListener(LivePushActivity.PauseState stateListener) {
        this.mStateListener = stateListener;
    }

    /**
     * May be called from SDK callback threads, so the dialog is built on the main looper. The
     * activity is checked again inside the posted runnable because the fragment may detach before
     * it runs. The OK button only dismisses.
     */
    private void showDialog(final String msg) {
        if (getActivity() == null || msg == null) {
            return;
        }
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage(msg);
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Same as showDialog, plus a neutral button that asks the pusher to reconnect.
     */
    private void showNetWorkDialog(final String msg) {
        if (getActivity() == null || msg == null) {
            return;
        }
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage(msg);
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNeutralButton("重新连接", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An IllegalStateException from reconnectPushAsync, thrown when the pusher
                        // is in a state that does not allow it, is swallowed so the tap does not
                        // crash.
                        try {
                            mAlivcLivePusher.reconnectPushAsync(null);
                        } catch (IllegalStateException e) {
                        }
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Status poll. An IllegalStateException from isNetworkPushing is caught so that the error
     * check and the reschedule still happen.
     */
    @Override
    public void run() {
        if (mAlivcLivePusher != null) {
            try {
                isPushing = mAlivcLivePusher.isNetworkPushing();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Any last error other than success puts the button into reconnect mode; while the
            // error persists, each two-second tick sets it again.
            if (!mAlivcLivePusher.getLastError().equals(AlivcLivePushError.ALIVC_COMMON_RETURN_SUCCESS)) {
                mPushButton.setText("重新连接");
                repeatPush = true;
            }
        }
        // Reschedules itself unconditionally, so the loop only ends when onPause removes the
        // callback.
        mHandler.postDelayed(this, 2 * 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the poll at once; onPause removes the pending run so no poll runs while paused.
        mHandler.post(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a pusher exists. The host is assumed to be LivePushActivity, and
        // the listeners are attached as soon as the pusher is obtained here.
        if (mAlivcLivePusher == null) {
            if (getActivity() != null) {
                mAlivcLivePusher = ((LivePushActivity) getActivity()).getLivePusher();
            }
            if (mAlivcLivePusher == null) {
                return;
            }
            initAlivcLivePushInfoListener();
        }
        switch (v.getId()) {
            case R.id.exit:
                lunchLiveStopActivity();
                break;
            case R.id.push_button:
                // An empty URL means the room detail has not been loaded yet.
                if (TextUtils.isEmpty(mPushUrl)) {
                    ToastUtils.show("请先初始化");
                    return;
                }
                // Reconnect mode restarts the stream directly and skips the server.
                if (repeatPush) {
                    mAlivcLivePusher.restartPush();
                    mPushButton.setText("暂停直播");
                    repeatPush = false;
                } else {
                    // Records the target state, then sends 200 when starting or 300 when stopping;
                    // the pusher itself is only started or stopped in changeLiveStatusSuccess.
                    isPush = mPushButton.isSelected();
                    p.changeLiveStatus(mActivity, mLiveId, isPush ? 200 : 300, 0, "ChangeLiveStatus");
                }
                break;
            case R.id.live_push_setting:
                if (mSettingWindow.isShowing()) {
                    mSettingWindow.dismiss();
                } else {
                    // Opens the settings window anchored to the bottom of the screen, offset by
                    // 112 dp and 72 dp.
                    mSettingWindow.showAtLocation(v, Gravity.BOTTOM, UIHelper.dip2px(112), UIHelper.dip2px(72));
                }

                break;
            case R.id.live_push_change_camera:

                // Going from back to front first turns the flash off and resets its label, because
                // the flash toggle in the settings window only acts while the back camera is
                // active.
                if (mCameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId()) {
                    mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();
                } else {
                    flashState = false;
                    flashText.setText("开启闪光");
                    mAlivcLivePusher.setFlash(false);
                    mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
                }
                mAlivcLivePusher.switchCamera();
                break;
            case R.id.live_push_audio:
                // The icon and the pusher both follow the toggled flag, so the two stay in step.
                isMute = !isMute;
                audioIcon.setImageResource(isMute ? R.mipmap.ic_live_audio_close : R.mipmap.ic_live_audio_open);
                mAlivcLivePusher.setMute(isMute);
                break;
            case R.id.live_push_record:
                // Recording needs template 1 and a started live. The request asks for 1 to start
                // or 0 to stop based on the current isRecording, and the icon only flips once the
                // server confirms.
                if (mRecordingTemplate == 0) {
                    ToastUtils.show("当前直播间不允许录播");
                } else if (mRecordingTemplate == 1) {
                    if (isPush) {
                        p.changeLiveStatus(mActivity, mLiveId, 200, isRecording ? 0 : 1, "ChangeLiveRecording");
                    } else {
                        ToastUtils.show("请先开始直播");
                    }
                }
                break;
        }
    }

    /**
     * Toggles rather than sets, so callers wanting a fixed result must preset isRecording, as the
     * stop path in changeLiveStatusSuccess does.
     */
    private void setRecordingIcon() {
        isRecording = !isRecording;
        recordIcon.setImageResource(isRecording ? R.mipmap.ic_live_record_stop : R.mipmap.ic_live_record_open);
    }

    /**
     * Requires mAlivcLivePusher to be non-null. It attaches info, error, network and
     * background-music listeners: most info callbacks do nothing, while frame-drop, bitrate and
     * fps changes appear as toasts.
     */
    private void initAlivcLivePushInfoListener() {
        AlivcLivePushInfoListener alivcLivePushInfoListener = new AlivcLivePushInfoListener() {
            @Override
            public void onPreviewStarted(AlivcLivePusher pusher) {

            }

            @Override
            public void onFirstFramePreviewed(AlivcLivePusher pusher) {

            }

            @Override
            public void onFirstAVFramePushed(AlivcLivePusher pusher) {

            }

            @Override
            public void onPreviewStoped(AlivcLivePusher pusher) {

            }

            @Override
            public void onPushStarted(AlivcLivePusher alivcLivePusher) {
            }

            @Override
            public void onPushPauesed(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onPushResumed(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onPushStoped(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onPushRestarted(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onDropFrame(AlivcLivePusher pusher, int countBefore, int countAfter) {
                ToastUtils.show(" 丢帧前：" + countBefore + ", 丢帧后：" + countAfter);
            }

            @Override
            public void onAdjustBitRate(AlivcLivePusher pusher, int currentBitRate, int targetBitRate) {
                ToastUtils.show(" 当前码率：" + currentBitRate + "Kps, 目标码率：" + targetBitRate + "Kps");
            }

            @Override
            public void onAdjustFps(AlivcLivePusher pusher, int currentFps, int targetFps) {
                ToastUtils.show(" 当前帧率：" + currentFps + ", 目标帧率：" + targetFps);
            }
        };

        AlivcLivePushErrorListener alivcLivePushErrorListener = new AlivcLivePushErrorListener() {
            @Override
            public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
                // Reports system errors through the main-thread dialog.
                showDialog("onSystemError" + error.toString());
            }

            @Override
            public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
                if (error != null) {
                    showDialog("onSDKError" + error.toString());
                }
            }
        };

        AlivcLivePushNetworkListener alivcLivePushNetworkListener = new AlivcLivePushNetworkListener() {
            @Override
            public void onNetworkPoor(AlivcLivePusher pusher) {
                // Poor network offers a dialog with a manual reconnect button; other network
                // events use toasts or plain dialogs.
                showNetWorkDialog("弱网状态");
            }

            @Override
            public void onNetworkRecovery(AlivcLivePusher pusher) {
                ToastUtils.show("网络已恢复");
            }

            @Override
            public void onReconnectStart(AlivcLivePusher pusher) {
                ToastUtils.show("重新连接开始");
            }

            @Override
            public void onReconnectFail(AlivcLivePusher pusher) {
                showDialog("重新连接失败");
            }

            @Override
            public void onReconnectSucceed(AlivcLivePusher pusher) {
                ToastUtils.show("重新连接成功");
            }

            @Override
            public void onSendDataTimeout(AlivcLivePusher pusher) {
                showDialog("发送数据超时");
            }

            @Override
            public void onConnectFail(AlivcLivePusher pusher) {
                showDialog("连接失败");
            }

            @Override
            public void onConnectionLost(AlivcLivePusher pusher) {
                ToastUtils.show("直播已断开");
            }

            // Returns whatever mPushUrl holds at the time of the callback; updateLiveUserSuccess
            // can replace it.
            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
                showDialog("推流Url鉴权过期");
                return mPushUrl;
            }

            @Override
            public void onSendMessage(AlivcLivePusher pusher) {
                ToastUtils.show("onSendMessage");
            }

            @Override
            public void onPacketsLost(AlivcLivePusher pusher) {
                ToastUtils.show("推流丢包通知");
            }
        };

        AlivcLivePushBGMListener alivcLivePushBGMListener = new AlivcLivePushBGMListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onStoped() {

            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onResumed() {

            }

            @Override
            public void onProgress(long progress, long duration) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onDownloadTimeout() {

            }

            @Override
            public void onOpenFailed() {
                showDialog("onOpenFailed");
            }
        };

        mAlivcLivePusher.setLivePushInfoListener(alivcLivePushInfoListener);
        mAlivcLivePusher.setLivePushErrorListener(alivcLivePushErrorListener);
        mAlivcLivePusher.setLivePushNetworkListener(alivcLivePushNetworkListener);
        mAlivcLivePusher.setLivePushBGMListener(alivcLivePushBGMListener);

        // Takes a first snapshot of the push state; run() keeps it current from then on.
        isPushing = mAlivcLivePusher.isPushing();
    }

    /**
     * Kept as a field because switching to the front camera in onClick resets its label.
     */
    private TextView flashText;

    /**
     * These click handlers call the pusher directly. The window can only be opened from onClick,
     * which first obtains the pusher, so they run only after one exists.
     */
    private void initSettingWindow() {
        View mSettingView = View.inflate(getContext(), R.layout.view_push_setting, null);
        flashText = mSettingView.findViewById(R.id.live_flash_text);
        TextView beautyText = mSettingView.findViewById(R.id.live_beauty_text);
        mSettingWindow = new PopupWindow(mSettingView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mSettingView.findViewById(R.id.live_flash_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flash state only changes on the back camera; on the front camera the label
                // is just rewritten to the unchanged state.
                if (mCameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId()) {
                    flashState = !flashState;
                    mAlivcLivePusher.setFlash(flashState);
                }
                flashText.setText(flashState ? "关闭闪光" : "开启闪光");
            }
        });

        mSettingView.findViewById(R.id.live_beauty_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isBeauty = !isBeauty;
                        mAlivcLivePusher.setBeautyOn(isBeauty);
                        beautyText.setText(isBeauty ? "关闭美颜" : "开启美颜");
                    }
                });
        // Outside touches do not close the window; tapping the settings button again dismisses it.
        mSettingWindow.setOutsideTouchable(false);
    }

    private void initLiveChatView() {
        // Vertical chat list backed by chatDataList.
        LinearLayoutManager managerChat = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mChatRecyclerView.setLayoutManager(managerChat);
        liveChatAdapter = new LiveChatAdapter(chatDataList);
        mChatRecyclerView.setAdapter(liveChatAdapter);

    }

    private void initHeadIconView() {
        // Horizontal strip of viewer head icons backed by headIconDataList.
        LinearLayoutManager managerHeadIcon = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        mHeadIconRecyclerView.setLayoutManager(managerHeadIcon);
        liveHeadIconAdapter = new LiveHeadIconAdapter(headIconDataList);
        mHeadIconRecyclerView.setAdapter(liveHeadIconAdapter);
    }

    public void lunchLiveStopActivity() {
        // Passes the live id and whether the live is currently started to the stop screen.
        LiveStopActivity.start(mActivity, mLiveId, isPush);
    }

    @Override
    public void onDestroy() {
        // Removes the IM listener and leaves the room's group; the quit result arrives in
        // onSuccess or onError.
        TIMManager.getInstance().removeMessageListener(this);
        TIMGroupManager.getInstance().quitGroup(mGroupId, this);
        super.onDestroy();
    }

    @Override
    public boolean onNewMessages(final List<TIMMessage> list) {
        // Moves the batch off the IM callback thread. Each message is posted to the main thread
        // one at a time with a 200 ms sleep between posts, which paces bursts into the chat list;
        // the loop stops once the activity is gone or destroyed.
        AsyncQueueExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (final TIMMessage message : list) {
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    MainThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            addMessageToView(message);
                        }
                    });
                    SystemClock.sleep(200);
                }
            }
        });
        return true;
    }

    /**
     * Runs on the main thread. Only group-conversation messages are added to the list (and
     * notified); system messages that pass the filter are not stored.
     */
    private void addMessageToView(TIMMessage message) {
        // Runs on the main thread. Only group-conversation messages are added to the list and
        // notified; system messages that pass the filter are not stored.
        if (!canShowMessage(message)) {
            return;
        }
        // The list is cleared once it exceeds 1000 entries and before the next add, so it never
        // holds more than 1001 items.
        if (chatDataList.size() > 1000) {
            chatDataList.clear();
            liveChatAdapter.notifyDataSetChanged();
        }
        if (message.getConversation().getType().equals(TIMConversationType.Group)) {
            TIMMessageBean timMessageBean = new TIMMessageBean();
            timMessageBean.setType("2");
            timMessageBean.setTimMessage(message);
            chatDataList.add(timMessageBean);
            int position = chatDataList.size() - 1;
            // Notifies only the new row, then scrolls to it so the newest message stays visible.
            liveChatAdapter.notifyItemInserted(position);
            //滚动到指定位置
            mChatRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Group conversations pass. A system conversation passes if any of its group-system elements
     * has a subtype other than custom info; custom-info payloads are only printed. For example, a
     * system message whose only element is custom info returns false. Every other conversation
     * type returns false.
     */
    private boolean canShowMessage(TIMMessage message) {
        TIMConversationType type = message.getConversation().getType();
        if (type.equals(TIMConversationType.System)) {
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem ele = message.getElement(i);
                if (ele.getType() == TIMElemType.GroupSystem) {
                    TIMGroupSystemElem groupSystElem = (TIMGroupSystemElem) ele;
                    if (groupSystElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO) {
                        String data = new String(groupSystElem.getUserData());
                        System.out.println(data);
                    } else {
                        return true;
                    }
                }
            }
            return false;
        }
        return type.equals(TIMConversationType.Group);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int i, String s) {
        ToastUtils.show(s);
    }

    @Override
    public void getLiveUserSuccess(LiveRoomDetailBean result) {
        setPushUrl(result);
    }

    @Override
    public void getLiveUserFailed() {

    }

    @Override
    public void updateLiveUserSuccess(LiveRoomDetailBean result) {
        mPushUrl = result.getPlay().getPush_url();
    }

    @Override
    public void updateLiveUserFailed() {

    }

    @Override
    public void changeLiveStatusSuccess(String method) {
        switch (method) {
            case "ChangeLiveStatus":
                if (isPush) {
                    mAlivcLivePusher.startPush(mPushUrl);
                } else {
                    isRecording = true;
                    setRecordingIcon();
                    mAlivcLivePusher.stopPush();
                    if (mStateListener != null) {
                        mStateListener.updatePause(false);
                    }
                }
                // The text update is posted to the button's queue, so it runs on the UI thread
                // after the current work.
                mPushButton.post(new Runnable() {
                    @Override
                    public void run() {
                        mPushButton.setText(isPush ? "暂停直播" : "开始直播");
                        mPushButton.setSelected(!isPush);
                    }
                });
                break;
            case "ChangeLiveRecording":
                // Flips isRecording first, so the toast reports the new state.
                setRecordingIcon();
                ToastUtils.show(isRecording ? "开始录屏中" : "停止录屏");
                break;
        }
    }

    @Override
    public void changeLiveStatusFailed() {
        // Selection only changes on success, so this restores isPush to match the state the button
        // still shows: selected (start shown) gives false.
        isPush = !mPushButton.isSelected();
    }
}
