/*
 * Presenter for an address form. Each method hands a request to the inherited model, together with
 * view.getLife() and an anonymous callback, and the callback turns the outcome into a Success or
 * Fail call on the inherited view. A BaseResponse counts as successful only when getCode() is 0;
 * any other code shows getMsg() as a toast before the Fail call. Both model and view come from
 * BasePresenter and are dereferenced at once, so they must be non-null before any method here
 * runs.
 */
package com.talvonia.uuquan.module_mituan.address.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.base.net.NoDataRequestCallBack;
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean;
import com.talvonia.uuquan.module_mituan.address.view.AddAddressRequestBean;
import com.talvonia.uuquan.module_mituan.address.view.AddressRequestBean;
import com.talvonia.uuquan.module_mituan.address.view.IAddAddressView;
import com.talvonia.uuquan.utils.ToastUtils;

import java.util.List;

public class AddAddressPresenter extends BasePresenter<IAddAddressView.IAddAddressConView> implements IAddAddressView.AddAddressPresenterImpl {
    @Override
    public void getOneAddress(BaseActivity activity, AddressRequestBean requestBean) {
        // This lookup never offers a dialog: getLoadingDialog returns null whatever the inputs
        // are.
        model.getOneAddress(requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<AddressBean.ListBean>>() {

            @Override
            public Dialog getLoadingDialog() {
                return null;
            }

            @Override
            public void onSuccess(BaseResponse<AddressBean.ListBean> listBaseResponse) {
                // Only code 0 passes data on. Any other value, for example 1, shows getMsg() as a
                // toast and then calls the same Fail method that onFailed uses.
                if (listBaseResponse.getCode() == 0) {
                    view.getOneAddressSuccess(listBaseResponse.getData());
                } else {
                    ToastUtils.show(listBaseResponse.getMsg());
                    view.getOneAddressFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // Unlike the non-zero-code path, onFailed shows no toast. The exception is
                // dropped, and only the Fail call reaches the view.
                view.getOneAddressFail();
            }
        });
    }

    @Override
    public void getAllAddress(final BaseActivity mActivity, final boolean isShow) {
        // Unlike the other calls, this callback type hands onSuccess the List<Object> itself. No
        // code check happens here, and the list goes to the view as received.
        model.getAllAddress(view.getLife(), new NoDataRequestCallBack<List<Object>>() {

            @Override
            public Dialog getLoadingDialog() {
                // isShow decides the dialog: true builds a new LoadingDialog on mActivity for this
                // request, and false returns null.
                if (isShow) {
                    return new LoadingDialog(mActivity);
                } else {
                    return null;
                }
            }

            @Override
            public void onSuccess(List<Object> listBaseResponse) {
                view.getAllAddressSuccess(listBaseResponse);
            }

            @Override
            public void onFailed(Exception e) {
                view.getAllAddressFail();
            }
        });
    }

    @Override
    public void addUserOneAddress(final BaseActivity mActivity, AddAddressRequestBean requestBean) {
        // A fresh LoadingDialog is built on mActivity for every call, because this
        // getLoadingDialog has no isShow switch.
        model.addUserOneAddress(requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> listBaseResponse) {
                if (listBaseResponse.getCode() == 0) {
                    view.addUserOneAddressSuccess(listBaseResponse.getData());
                } else {
                    ToastUtils.show(listBaseResponse.getMsg());
                    view.addUserOneAddressFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.addUserOneAddressFail();
            }
        });
    }

    @Override
    public void editUserOneAddress(final BaseActivity mActivity, AddAddressRequestBean requestBean) {
        // Mirrors addUserOneAddress step for step and differs only in the model call and the view
        // methods it reaches, so keep the two in step when changing either.
        model.editUserOneAddress(requestBean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> listBaseResponse) {
                if (listBaseResponse.getCode() == 0) {
                    view.editUserOneAddressSuccess(listBaseResponse.getData());
                } else {
                    ToastUtils.show(listBaseResponse.getMsg());
                    view.editUserOneAddressFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.editUserOneAddressFail();
            }
        });
    }
}
