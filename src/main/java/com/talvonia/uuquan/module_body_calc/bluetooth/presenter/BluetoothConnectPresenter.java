/*
 * Sends a body-fat record to the model and passes the outcome back to the bound view.
 * addBodyfatRecord hands the model the bean, the view's lifecycle and a callback that shows a
 * loading dialog tied to the given activity. A response code of 0 delivers the response data to
 * the view as a success. Any other code, or an exception, reports failure.
 */
package com.talvonia.uuquan.module_body_calc.bluetooth.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_body_calc.bluetooth.entity.BluetoothConnectViewRequestBean;
import com.talvonia.uuquan.module_body_calc.bluetooth.view.IBluetoothConnectView;
import com.talvonia.uuquan.utils.ToastUtils;

public class BluetoothConnectPresenter extends BasePresenter<IBluetoothConnectView.IBluetoothConnectConView> implements IBluetoothConnectView.BluetoothConnectPresenterImpl {

    @Override
    public void addBodyfatRecord(BaseActivity mActivity,BluetoothConnectViewRequestBean bean) {
        model.addBodyfatRecord(bean,view.getLife(),new BaseRequestCallBack<BaseResponse<BaseBean>>(){

            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> result) {
                // The view may be detached by the time the request returns, so each callback
                // returns early when it is null.
                if (view == null) return;
                if (result.getCode() == 0){
                    view.addBodyfatRecordSuccess(result.getData());
                }else{
                    // For non-zero codes, the view is told of the failure and the server message
                    // is also shown as a toast.
                    view.addBodyfatRecordFailed();
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) return;
                view.addBodyfatRecordFailed();

            }
        });
    }

}
