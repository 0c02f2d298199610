/*
 * Defines the contract for fetching auth data on this fragment. The GoInterfaceBean given to
 * getAuthData is also a parameter of getAuthDataSuccess, so the success path can receive it
 * together with the AuthDataInfo. Failure reports without either.
 */
package com.talvonia.uuquan.module.mine.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.GoInterfaceBean;
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo;

public interface IMineYiMeiFragmentView {


    interface MineYiMeiPresenterImpl {

        void getAuthData(BaseActivity activity, GoInterfaceBean goInterfaceBean);

    }

    interface IMineYiMeiConView extends IBaseView {


        void getAuthDataSuccess(AuthDataInfo authData, GoInterfaceBean goInterfaceBean);

        void getAuthDataFailed();

    }
}
