// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: the result of a call.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
