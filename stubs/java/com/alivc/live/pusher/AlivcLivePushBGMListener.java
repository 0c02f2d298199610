// Stand-in for the Aliyun live pusher (com.alivc.live.pusher), which needs a camera, Android
// native code and a push server: told of the background music.
package com.alivc.live.pusher;

public interface AlivcLivePushBGMListener {
    void onStarted();

    void onStoped();

    void onPaused();

    void onResumed();

    void onProgress(long progress, long duration);

    void onCompleted();

    void onDownloadTimeout();

    void onOpenFailed();
}
