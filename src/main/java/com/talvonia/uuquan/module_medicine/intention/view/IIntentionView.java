/*
 * Declares the contract for the intention screen: the presenter's getData call and the two view
 * callbacks that report whether it succeeded or failed.
 */
package com.talvonia.uuquan.module_medicine.intention.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_medicine.intention.entity.IntentionInfo;

public interface IIntentionView {
    public interface IIntentionConView extends IBaseView {
         void getDataSuccess(IntentionInfo data);
         void getDataFailed();
    }

    public interface IntentionPresenterImpl {
        void getData(BaseActivity mActivity);
    }
}
