// Stand-in for the Aliyun live pusher (com.alivc.live.pusher), which needs a camera, Android
// native code and a push server: the pusher's last error.
package com.alivc.live.pusher;

public enum AlivcLivePushError {
    ALIVC_COMMON_RETURN_SUCCESS(0, "success"),
    ALIVC_PUSHER_ERROR_SDK_LIVE_PUSH_NETWORK_CONNECT_FAILED(-1, "connecting to the push server failed");

    private final int code;
    private final String msg;

    AlivcLivePushError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
