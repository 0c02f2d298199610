/*
 * Requests one day's body-fat record detail and routes the outcome to the attached view. It hands
 * the request bean and the view's lifecycle handle to the model, supplies a loading dialog built
 * on the calling activity, and on return calls the view's success or failure method.
 */
package com.talvonia.uuquan.module_body_calc.data.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyDayDataRequestBean;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyfatRecordsDetails;
import com.talvonia.uuquan.module_body_calc.data.view.IBodyDayDataView;
import com.talvonia.uuquan.utils.ToastUtils;

public class BodyDayDataPresenter extends BasePresenter<IBodyDayDataView.IBodyDayDataConView> implements IBodyDayDataView.BodyDayDataPresenterImpl {


    @Override
    public void getBodyfatRecordsDetails(BaseActivity mActivity, BodyDayDataRequestBean bean) {
        // view.getLife() is read at call time, so a view must already be attached; the callbacks
        // re-check view because it can be detached before the response arrives.
        model.getBodyfatRecordsDetails(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BodyfatRecordsDetails>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BodyfatRecordsDetails> response) {
                if (view == null) {
                    return;
                }
                // Only code 0 counts as success; any other code is treated as failure and also
                // shows the response message as a toast.
                if (response.getCode() == 0) {
                    view.getBodyfatRecordsDetailsSuccess(response.getData());
                } else {
                    view.getBodyfatRecordsDetailsFailed();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view == null) {
                    return;
                }
                // A failed request only notifies the view; no toast is shown here, unlike the
                // non-zero code path.
                view.getBodyfatRecordsDetailsFailed();
            }
        });
    }
}
