// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: one part of a message.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
