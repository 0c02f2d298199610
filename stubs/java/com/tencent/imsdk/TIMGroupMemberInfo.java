// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: a member of a group.
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
