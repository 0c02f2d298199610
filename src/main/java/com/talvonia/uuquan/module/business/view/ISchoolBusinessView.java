/*
 * Declares the contract for a screen with two separate loads: a paged list and a category list.
 * The view has a success callback carrying its bean and a failure callback for each load. The
 * presenter's getCatList takes a boolean flag whose effect is left to the implementation.
 */
package com.talvonia.uuquan.module.business.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessBean;
import com.talvonia.uuquan.module.business.entity.SchoolBusinessTitleBean;

public interface ISchoolBusinessView {

    interface ISchoolBusinessConView extends IBaseView {
        void getBusSchoolListSuccess(SchoolBusinessBean bean);
        void getBusSchoolListFail();

        void getCatListSuccess(SchoolBusinessTitleBean bean);
        void getCatListFail();
    }

    interface SchoolBusinessPresenterImpl{
        void getBusSchoolList(BaseActivity activity, int page);
        void getCatList(BaseActivity activity, boolean flag);

    }


}
