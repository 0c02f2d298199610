/*
 * Pairs the presenter contract for the team screen with the view callbacks it reports to. Loading
 * team data can show or skip a loading indicator and answers through getDataSuccess or
 * getDataFailed. Gift data has its own separate success and failure pair.
 */
package com.talvonia.uuquan.module.mine.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.mine.entity.MiTeamDataBean;
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean;

public interface IMiTeamView {

    interface MiTeamPresenterImpl {

        void getData(BaseActivity activity,boolean showLoading);
        void getGiftData();
    }

    interface IMiTeamConView extends IBaseView {

        void getDataSuccess(MiTeamDataBean miTeamDataBean);

        void getDataFailed();

        void getGiftDataSuccess(MiTeamGiftBean giftBean);
        void getGiftDataFailed();


    }
}
