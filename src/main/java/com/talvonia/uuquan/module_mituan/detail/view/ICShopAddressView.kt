/*
 * Defines the contract for the address list screen: loading a store's addresses and deleting one
 * of them. Each request is answered by a matching success or failure callback on the view.
 */
package com.talvonia.uuquan.module_mituan.detail.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddressBean

interface ICShopAddressView {

    interface ICShopAddressConView : IBaseView {
        /**
         * A null bean is allowed, so the view must handle a success that carries no list.
         */
        fun getAddressListSuccess(bean: CShopAddressBean?)

        fun getAddressListFail()

        fun getAddressDeleteSuccess(bean : BaseBean?)

        fun getAddressDeleteFail()
    }

    interface CShopAddressPresenterImpl {
        fun getAddressList(mActivity: BaseActivity<*>, isShow: Boolean, store_id : String?)

        /**
         * Deleting needs both the store id and the address id.
         */
        fun getAddressDelete(mActivity: BaseActivity<*>, isShow: Boolean, store_id : String?, address_id: String?)
    }
}
