// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: keeps the message listeners and hands them the messages sent.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** Hands the messages to every listener, on the main thread. */
    void deliver(List<TIMMessage> messages) {
        final List<TIMMessage> copy = new ArrayList<>(messages);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener l : listeners) {
                    l.onNewMessages(copy);
                }
            }
        });
    }
}
