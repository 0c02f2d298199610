/*
 * Ties the give screen's two result callbacks to the one presenter call that triggers them. Each
 * response or error leads to at most one of them.
 */
package com.talvonia.uuquan.module.card.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.card.entity.GiveBean;

public interface IGiveView {
    interface IGiveConView extends IBaseView{
        void getDataSuccess(GiveBean giveBean);
        void getDataFailed();
    }

    interface GivePresenterImpl{
        /**
         * page and bean go to the model; isShowLoad only decides whether a loading dialog is
         * shown.
         */
        void getData(BaseActivity mActivity, GiveDataRequestBean bean, int page, boolean isShowLoad);
    }
}
