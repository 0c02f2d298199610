/*
 * Declares the contract for loading one detail item. The presenter takes the activity and a
 * request bean holding the article id, and the view receives a SchoolDetailBean or a failure
 * callback.
 */
package com.talvonia.uuquan.module.business.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.business.entity.SchoolDetailBean;

public interface ISchoolDetailView {

    interface ISchoolDetailConView extends IBaseView {
        void getSchoolDetailSuccess(SchoolDetailBean bean);
        void getSchoolDetailFail();
    }

    interface SchoolDetailPresenterImpl{
        void getSchoolDetail(BaseActivity activity, SchoolDetailRequestBean bean);

    }


}
