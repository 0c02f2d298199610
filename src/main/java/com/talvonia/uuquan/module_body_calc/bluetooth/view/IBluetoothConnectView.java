/*
 * Contract for recording body fat: the presenter side takes an activity and a request bean, and
 * the view side is told whether the record was added.
 */
package com.talvonia.uuquan.module_body_calc.bluetooth.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_body_calc.bluetooth.entity.BluetoothConnectViewRequestBean;

public interface IBluetoothConnectView {

    interface BluetoothConnectPresenterImpl {

        void addBodyfatRecord(BaseActivity mActivity, BluetoothConnectViewRequestBean bean);

    }

    interface IBluetoothConnectConView extends IBaseView {

        void addBodyfatRecordSuccess(BaseBean data);

        void addBodyfatRecordFailed();

    }
}
