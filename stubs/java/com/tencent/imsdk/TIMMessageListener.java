// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: told of new messages.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Answers true when it has handled the messages. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
