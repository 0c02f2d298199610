/*
 * Presenter for an address list screen. The inherited model runs each request with view.getLife()
 * and a callback, and the callback reports Success or Fail to the inherited IAddressConView. A
 * BaseResponse counts as successful only when getCode() is 0; other codes show getMsg() as a toast
 * first. getAddressList can skip its loading dialog, while delUserOneAddress always supplies one.
 */
package com.talvonia.uuquan.module_mituan.address.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean;
import com.talvonia.uuquan.module_mituan.address.view.AddressRequestBean;
import com.talvonia.uuquan.module_mituan.address.view.IAddressView;
import com.talvonia.uuquan.utils.ToastUtils;

public class AddressPresenter extends BasePresenter<IAddressView.IAddressConView> implements IAddressView.AddressPresenterImpl {
    @Override
    public void getAddressList(final BaseActivity mActivity, AddressRequestBean request, final boolean isShow) {
        // With isShow false, getLoadingDialog returns null. With true, it builds a new
        // LoadingDialog bound to mActivity for this request only.
        model.getAddressList(request, view.getLife(), new BaseRequestCallBack<BaseResponse<AddressBean>>() {

            @Override
            public Dialog getLoadingDialog() {
                if (isShow) {
                    return new LoadingDialog(mActivity);
                } else {
                    return null;
                }
            }

            @Override
            public void onSuccess(BaseResponse<AddressBean> listBaseResponse) {
                if (listBaseResponse.getCode() == 0) {
                    view.getAddressListSuccess(listBaseResponse.getData());
                } else {
                    ToastUtils.show(listBaseResponse.getMsg());
                    view.getAddressListFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // Any exception reported here is discarded without a toast, and the view only sees
                // getAddressListFail.
                view.getAddressListFail();
            }
        });
    }

    @Override
    public void delUserOneAddress(final BaseActivity mActivity, AddressRequestBean requestBean) {
        // The delete request uses the same AddressRequestBean type as listing. On code 0, the
        // BaseBean from getData() is passed to delUserOneAddressSuccess.
        model.delUserOneAddress(requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {

            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> listBaseResponse) {
                if (listBaseResponse.getCode() == 0) {
                    view.delUserOneAddressSuccess(listBaseResponse.getData());
                } else {
                    ToastUtils.show(listBaseResponse.getMsg());
                    view.delUserOneAddressFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.delUserOneAddressFail();
            }
        });
    }
}
