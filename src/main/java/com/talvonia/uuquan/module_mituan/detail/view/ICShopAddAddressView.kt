/*
 * Defines the contract for the add-address screen: saving an address, making it the default, and
 * loading the city list. Each presenter request has a success and a failure callback on the view.
 */
package com.talvonia.uuquan.module_mituan.detail.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddAddressRequestBean

interface ICShopAddAddressView {

    /**
     * The success callbacks receive the BaseBean result, which may be null, while the failure
     * callbacks carry no detail.
     */
    interface ICShopAddAddressConView : IBaseView {
        fun getAddressSaveSuccess(bean : BaseBean?)

        fun getAddressSaveFail()

        fun getAddressSetDefaultSuccess(bean : BaseBean?)

        fun getAddressSetDefaultFail()

        /**
         * City data is an untyped list, null when the body is empty.
         */
        fun getAllCitySuccess(json: List<Any>?)

        fun getAllCityFail()
    }

    interface CShopAddAddressPresenterImpl {
        fun getAddressSave(activity: BaseActivity<*>, isShow: Boolean, requestBean: CShopAddAddressRequestBean?)

        /**
         * Both ids are nullable, so any check that they are present is left to the implementation.
         */
        fun getAddressSetDefault(activity: BaseActivity<*>, isShow: Boolean, store_id : String?, address_id: String?)

        fun getAllCity(activity: BaseActivity<*>, isShow: Boolean)
    }
}
