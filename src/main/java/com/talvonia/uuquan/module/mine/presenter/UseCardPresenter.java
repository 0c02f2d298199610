/*
 * Fetches the data for the card screen: it asks the model for it, passing the view's getLife()
 * value, and reports the outcome through one of the view's two callbacks. A loading dialog is
 * supplied to the request on demand.
 */
package com.talvonia.uuquan.module.mine.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.mine.entity.UseCardBean;
import com.talvonia.uuquan.module.mine.view.IUseCardView;

public class UseCardPresenter extends BasePresenter<IUseCardView.IUseCardConView> implements IUseCardView.UseCardPresenterImpl {
    @Override
    public void getCardData(final BaseActivity activity) {
        model.getCardData(view.getLife(), new BaseRequestCallBack<BaseResponse<UseCardBean>>() {

            @Override
            public Dialog getLoadingDialog() {
                // A new LoadingDialog bound to the activity given to getCardData is built each
                // time the callback asks for one.
                return new LoadingDialog(activity);
            }

            @Override
            public void onSuccess(BaseResponse<UseCardBean> response) {
                // Only code 0 counts as success. A response that arrives with any other code
                // reaches the view through getCardDataFailed, the same callback that onFailed
                // uses.
                if (response.getCode() == 0) {
                    view.getCardDataSuccess(response.getData());
                } else {
                    view.getCardDataFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.getCardDataFailed();
            }
        });
    }
}
