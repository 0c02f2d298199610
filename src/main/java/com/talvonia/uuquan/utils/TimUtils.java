package com.talvonia.uuquan.utils;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

/**
 * Tencent IM look-ups.
 */
public class TimUtils {

    private TimUtils() {
    }

    /**
     * A callback that only needs onSuccess; errors are logged.
     */
    public abstract static class TIMValueCallBackAdapter<T> implements TIMValueCallBack<T> {
        @Override
        public void onError(int code, String desc) {
            LogUtil.e("TimUtils", "code: " + code + " desc: " + desc);
        }
    }

    /**
     * Fetches the profile of one user; the callback gets a list holding it.
     */
    public static void getUserInfo(String userId, TIMValueCallBackAdapter<List<TIMUserProfile>> callBack) {
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(userId), false, callBack);
    }
}
