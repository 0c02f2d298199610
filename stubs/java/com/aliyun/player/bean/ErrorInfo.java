// Stand-in for the Aliyun video cloud SDK (com.aliyun.player / com.aliyun.downloader), which needs
// Android native code and the vendor's video cloud: an error's code and message.
package com.aliyun.player.bean;

public class ErrorInfo {
    private final int code;
    private final String msg;

    public ErrorInfo(int code, String msg) {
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
