// Stand-in for Tencent IM (com.tencent.imsdk), which needs Android native code and the vendor's
// servers: keeps the user profiles it is given and answers look-ups from them.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Stores a profile, as the cloud would hold it. */
    public void putUserProfile(TIMUserProfile profile) {
        synchronized (profiles) {
            profiles.put(profile.getIdentifier(), profile);
        }
    }

    /** Answers the profiles of the users; a user with none stored gets an empty profile. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callback) {
        final List<TIMUserProfile> out = new ArrayList<>();
        synchronized (profiles) {
            for (String id : identifiers) {
                TIMUserProfile p = profiles.get(id);
                out.add(p != null ? p : new TIMUserProfile(id, "", ""));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(out);
            }
        });
    }
}
