/*
 * Contract between the address list screen and AddressPresenter: two requests in
 * AddressPresenterImpl, each answered by a Success and a Fail method in IAddressConView.
 */
package com.talvonia.uuquan.module_mituan.address.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean;

public interface IAddressView {
    interface IAddressConView extends IBaseView {

        void getAddressListSuccess(AddressBean addressBean);

        void getAddressListFail();

        void delUserOneAddressSuccess(BaseBean data);

        void delUserOneAddressFail();
    }

    interface AddressPresenterImpl {

        /**
         * isShow chooses whether a LoadingDialog on mActivity is supplied while the list loads.
         */
        void getAddressList(BaseActivity mActivity, AddressRequestBean request, boolean isShow);

        void delUserOneAddress(BaseActivity mActivity, AddressRequestBean requestBean);
    }
}
