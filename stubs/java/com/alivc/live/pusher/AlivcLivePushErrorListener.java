// Stand-in for the Aliyun live pusher (com.alivc.live.pusher), which needs a camera, Android
// native code and a push server: told of errors.
package com.alivc.live.pusher;

public interface AlivcLivePushErrorListener {
    void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error);

    void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error);
}
