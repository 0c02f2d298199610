/*
 * Contract between the body-data presenter, which starts the basic-info, create-archive and
 * update-archive requests, and the view that receives each result. Every request has one success
 * callback that carries the response data and one no-argument failure callback, which is called
 * for non-zero codes and for request failures alike.
 */
package com.talvonia.uuquan.module_body_calc.home.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo;
import com.talvonia.uuquan.module_body_calc.home.entity.CreateArchivesRequestBean;

public interface IBodyDataView {

    interface BodyDataPresenterImpl {

        void getBodyfatBasicInfo(BaseActivity mActivity);
        void createArchives(BaseActivity mActivity, CreateArchivesRequestBean bean);
        void updateArchives(BaseActivity mActivity, CreateArchivesRequestBean bean);

    }

    interface IBodyDataConView extends IBaseView {

        void getBodyfatBasicInfoSuccess(BodyfatBasicInfo info);
        void getBodyfatBasicInfoFailed();

        void createArchivesSuccess(BaseBean bean);
        void createArchivesFailed();

        void updateArchivesSuccess(BaseBean bean);
        void updateArchivesFailed();
    }
}
