// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: a conversation; a message sent into it reaches every registered message listener.
package com.tencent.imsdk;

import java.util.Collections;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        msg.setConversation(this);
        TIMManager.getInstance().deliver(Collections.singletonList(msg));
        if (callback != null) {
            callback.onSuccess(msg);
        }
    }
}
