// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: a group system notice, with its subtype and the sender's data.
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {
    private final TIMGroupSystemElemType subtype;
    private final byte[] userData;

    public TIMGroupSystemElem(TIMGroupSystemElemType subtype, byte[] userData) {
        this.type = TIMElemType.GroupSystem;
        this.subtype = subtype;
        this.userData = userData == null ? new byte[0] : userData;
    }

    public TIMGroupSystemElemType getSubtype() {
        return subtype;
    }

    public byte[] getUserData() {
        return userData;
    }
}
