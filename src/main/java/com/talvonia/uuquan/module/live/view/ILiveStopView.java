/*
 * Pairs the stop screen's view callbacks, the success and failure outcomes of a status change,
 * with the presenter call that triggers them.
 */
package com.talvonia.uuquan.module.live.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;

public interface ILiveStopView {
    interface ILiveStopConView extends IBaseView {

        void changeLiveStatusSuccess();

        void changeLiveStatusFailed();
    }

    interface ILiveStopPresenterImpl {

        void changeLiveStatus(BaseActivity baseActivity, int id,int room_id,int status);
    }
}
