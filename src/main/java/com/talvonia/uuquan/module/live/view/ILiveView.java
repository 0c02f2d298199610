/*
 * Pairs the live screen's view callbacks with presenter requests: fetching the room user,
 * refreshing it and changing live status each have a success and a failure callback. The successes
 * carry the room details or a message.
 */
package com.talvonia.uuquan.module.live.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.live.entity.LiveRoomDetailBean;

public interface ILiveView {
    interface ILiveConView extends IBaseView {

        void getLiveUserSuccess(LiveRoomDetailBean bean);

        void getLiveUserFailed();

        void updateLiveUserSuccess(LiveRoomDetailBean bean);

        void updateLiveUserFailed();

        void changeLiveStatusSuccess(String msg);

        void changeLiveStatusFailed();
    }

    interface ILivePresenterImpl {

        void getLiveUser(BaseActivity baseActivity);

        void updateLiveUser(BaseActivity baseActivity);

        void changeLiveStatus(BaseActivity baseActivity,int id,int room_id,int status,String msg);
    }
}
