/*
 * Pairs the management screen's contracts: the view receives the loaded bean or a failure signal,
 * and the presenter exposes one load call with a loading-dialog flag.
 */
package com.talvonia.uuquan.module.manage.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.manage.entity.MNGCenterBean;

public interface IMyManageView {

    interface IMyManageConView extends IBaseView {

        void getSuccess(MNGCenterBean bean);

        void getFailed();
    }

    interface IMyManagePresenterImpl {

        void getData(BaseActivity mActivity, boolean isShow);
    }

}
