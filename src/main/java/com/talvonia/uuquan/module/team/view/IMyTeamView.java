/*
 * Contract for the team fragment: the view receives getSuccess or getFailed as the outcome of the
 * presenter's getData call.
 */
package com.talvonia.uuquan.module.team.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.team.entity.MyTeamInfo;

/**
 * @description: MyTeamFragment视图接口
 */
public interface IMyTeamView {

    interface IMyTeamConView extends IBaseView {

        void getSuccess(MyTeamInfo bean);

        void getFailed();

    }

    interface IMyTeamPresenterImpl {

        void getData(BaseActivity mActivity, boolean isShowLoad);
    }
}
