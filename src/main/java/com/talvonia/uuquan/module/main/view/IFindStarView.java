/*
 * Contract between the star-data screen and its presenter: the presenter's getFindStarData reports
 * each outcome through getFindStarSuccess or getFindStarFailed.
 */
package com.talvonia.uuquan.module.main.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.main.entity.FindStarBean;

public interface IFindStarView {

    interface IFindStarConView extends IBaseView {

        void getFindStarSuccess(FindStarBean findStarBean);

        void getFindStarFailed();
    }

    interface FindStarPresenterImpl {

        void getFindStarData(BaseActivity baseActivity, int page, boolean isShow);
    }
}
