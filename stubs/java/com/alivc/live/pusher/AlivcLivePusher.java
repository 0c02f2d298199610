// Stand-in for the Aliyun live pusher (com.alivc.live.pusher), which needs a camera, Android
// native code and a push server: keeps the push state and the settings the code makes, and reports each start, stop,
// restart and reconnect through the listeners.
package com.alivc.live.pusher;

public class AlivcLivePusher {
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushNetworkListener networkListener;
    private AlivcLivePushBGMListener bgmListener;

    private String pushUrl;
    private boolean pushing;
    private AlivcLivePushError lastError = AlivcLivePushError.ALIVC_COMMON_RETURN_SUCCESS;
    private int cameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
    private boolean mute;
    private boolean flash;
    private boolean beautyOn;

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errorListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        networkListener = listener;
    }

    public void setLivePushBGMListener(AlivcLivePushBGMListener listener) {
        bgmListener = listener;
    }

    /** Starts pushing to the URL; an empty URL is refused. */
    public void startPush(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("push url is empty");
        }
        pushUrl = url;
        pushing = true;
        lastError = AlivcLivePushError.ALIVC_COMMON_RETURN_SUCCESS;
        if (infoListener != null) {
            infoListener.onPushStarted(this);
        }
    }

    public void stopPush() {
        if (!pushing) {
            return;
        }
        pushing = false;
        if (infoListener != null) {
            infoListener.onPushStoped(this);
        }
    }

    /** Pushes again to the last URL. */
    public void restartPush() {
        if (pushUrl == null) {
            throw new IllegalStateException("restartPush needs a push started before");
        }
        pushing = true;
        lastError = AlivcLivePushError.ALIVC_COMMON_RETURN_SUCCESS;
        if (infoListener != null) {
            infoListener.onPushRestarted(this);
        }
    }

    /** Reconnects to the given URL, or to the last one when it is null. */
    public void reconnectPushAsync(String url) {
        if (pushUrl == null && url == null) {
            throw new IllegalStateException("reconnectPushAsync needs a push started before");
        }
        if (url != null) {
            pushUrl = url;
        }
        if (networkListener != null) {
            networkListener.onReconnectStart(this);
        }
        pushing = true;
        lastError = AlivcLivePushError.ALIVC_COMMON_RETURN_SUCCESS;
        if (networkListener != null) {
            networkListener.onReconnectSucceed(this);
        }
    }

    public boolean isPushing() {
        return pushing;
    }

    public boolean isNetworkPushing() {
        return pushing;
    }

    public AlivcLivePushError getLastError() {
        return lastError;
    }

    public void switchCamera() {
        cameraId = cameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId()
                ? AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId()
                : AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
        if (cameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId()) {
            flash = false;
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** The flash works with the back camera only. */
    public void setFlash(boolean flash) {
        this.flash = flash && cameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();
    }

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isFlash() {
        return flash;
    }

    public boolean isBeautyOn() {
        return beautyOn;
    }

    public int getCameraId() {
        return cameraId;
    }
}
