// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: the result of a call that answers a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
