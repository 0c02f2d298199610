/*
 * Declares the contract for the material screen: the presenter side starts a load from an
 * activity, and the view side receives the bean or a failure.
 */
package com.talvonia.uuquan.module.material.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.material.entity.MaterialBean;

public interface IMaterialView {

    interface MaterialPresenterImpl {
        void getData(BaseActivity mActivity);
    }

    interface IMaterialConView extends IBaseView {


        void getDataSuccess(MaterialBean resData);
        void getDataFail();
    }
}
