/*
 * Declares the contract between an appointment-detail screen and its presenter. The presenter side
 * fetches budget options and liked-style options, and submits an intention request, each call
 * given a BaseActivity. The view side has one success callback and one failed callback for each
 * kind of result.
 */
package com.talvonia.uuquan.module_medicine.appoint.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionAddRequestBean;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionBudgetListInfo;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionLikeStyleInfo;

public interface IAppointDetailView {

    interface IAppointDetailConView extends IBaseView{
        void getBudgetListSuccess(IntentionBudgetListInfo data);

        void getBudgetListFailed();

        void getLikeStyleSuccess(IntentionLikeStyleInfo data);

        void getLikeStyleFailed();

        void getDataSuccess(BaseBean data);

        void getDataFailed();
    }

    interface AppointDetailPresenterImpl{
        void getBudgetList(BaseActivity baseActivity);

        void getLikeStyle(BaseActivity baseActivity);

        void submitData(BaseActivity baseActivity, IntentionAddRequestBean params);
    }

}
