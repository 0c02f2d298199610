/*
 * Answers the live screen's requests at once, on the calling thread, with no network call:
 * fetching and refreshing the room user report failure, and a status change reports success.
 */
package com.talvonia.uuquan.module.live.presenter;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.module.live.view.ILiveView;

public class LivePresenter extends BasePresenter<ILiveView.ILiveConView>
        implements ILiveView.ILivePresenterImpl {

    @Override
    public void getLiveUser(BaseActivity baseActivity) {

        // No live endpoint exists, so there is no room to hand over.
        view.getLiveUserFailed();
    }

    @Override
    public void updateLiveUser(BaseActivity baseActivity) {

        view.updateLiveUserFailed();
    }

    @Override
    public void changeLiveStatus(BaseActivity baseActivity, int id, int room_id, int status, String msg) {

        // The caller's msg is handed back unchanged; id, room_id and status do not affect the
        // outcome.
        view.changeLiveStatusSuccess(msg);
    }
}
