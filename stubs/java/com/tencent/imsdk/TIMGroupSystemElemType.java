// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: the kinds of group system notice.
package com.tencent.imsdk;

public enum TIMGroupSystemElemType {
    INVALID,
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE,
    TIM_GROUP_SYSTEM_CUSTOM_INFO
}
