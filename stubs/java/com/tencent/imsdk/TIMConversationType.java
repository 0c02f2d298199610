// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: the kinds of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
