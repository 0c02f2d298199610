/*
 * Pairs the callbacks the info screen implements with the presenter request whose outcome arrives
 * through getHomeBusinessSuccess or getHomeBusinessFailed.
 */
package com.talvonia.uuquan.module.Info.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2;

public interface IInfoView {

    interface IInfoConView extends IBaseView {

        void getHomeBusinessSuccess(HomeBusinessInfoV2 data);

        void getHomeBusinessFailed();
    }

    interface IInfoPresenterImpl {

        void getHomeBusinessData(BaseActivity activity, boolean isShowLoad, String url, int page);
    }
}
