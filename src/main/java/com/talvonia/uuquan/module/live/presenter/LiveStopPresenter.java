/*
 * Reports every live-status change request from the stop screen as successful at once, on the
 * calling thread, whatever id, room or status is passed.
 */
package com.talvonia.uuquan.module.live.presenter;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.module.live.view.ILiveStopView;

public class LiveStopPresenter extends BasePresenter<ILiveStopView.ILiveStopConView>
        implements ILiveStopView.ILiveStopPresenterImpl {

    @Override
    public void changeLiveStatus(BaseActivity baseActivity, int id, int room_id, int status) {
        // No live endpoint exists: the change is taken as made.
        view.changeLiveStatusSuccess();
    }
}
