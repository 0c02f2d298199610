// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: the kinds of message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid,
    Text,
    GroupSystem
}
