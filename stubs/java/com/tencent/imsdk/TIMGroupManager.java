// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: answers a group quit through its callback, on the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void quitGroup(String groupId, final TIMCallBack callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
