/*
 * Contract pairing the add-address screen with AddAddressPresenter. AddAddressPresenterImpl lists
 * the four requests the screen may start, and IAddAddressConView lists the callbacks the presenter
 * answers with.
 */
package com.talvonia.uuquan.module_mituan.address.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean;

import java.util.List;

public interface IAddAddressView {
    /**
     * Each request ends in the Success or Fail method of its pair. A Fail call may be preceded by
     * a toast of the server message when the response code is not 0.
     */
    interface IAddAddressConView extends IBaseView {
        void getOneAddressSuccess(AddressBean.ListBean listBean);

        void getOneAddressFail();

        void getAllAddressSuccess(List<Object> list);

        void getAllAddressFail();

        void addUserOneAddressSuccess(BaseBean data);

        void addUserOneAddressFail();

        void editUserOneAddressSuccess(BaseBean data);

        void editUserOneAddressFail();
    }

    interface AddAddressPresenterImpl {

        void getOneAddress(BaseActivity activity, AddressRequestBean requestBean);

        void getAllAddress(BaseActivity mActivity, boolean isShow);

        void addUserOneAddress(BaseActivity mActivity, AddAddressRequestBean requestBean);

        void editUserOneAddress(BaseActivity mActivity, AddAddressRequestBean requestBean);

    }
}
