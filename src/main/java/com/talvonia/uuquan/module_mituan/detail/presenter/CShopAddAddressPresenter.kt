/*
 * Sends three address-related requests through the presenter's model and reports each outcome to
 * the attached view: the city list, marking an address as default, and saving a new address. Each
 * request passes the view's lifecycle and a callback whose loading dialog is shown on the given
 * activity only when isShow is true. For set-default and save, a response with code 0 goes to the
 * view's success method. Any other code, or an exception, goes to the matching fail method.
 */
package com.talvonia.uuquan.module_mituan.detail.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.NoDataRequestCallBack
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddAddressRequestBean
import com.talvonia.uuquan.module_mituan.detail.view.ICShopAddAddressView
import com.talvonia.uuquan.utils.ToastUtils

class CShopAddAddressPresenter : BasePresenter<ICShopAddAddressView.ICShopAddAddressConView>(), ICShopAddAddressView.CShopAddAddressPresenterImpl {

    override fun getAllCity(activity: BaseActivity<*>, isShow: Boolean) {
        // The city list is handed to the view as received, possibly null, with no code check and
        // no toast.
        model.getCShopAllAddress(view.life, object : NoDataRequestCallBack<List<Any>>() {
            // Returning null when isShow is false lets the request run without a blocking dialog.
            override fun getLoadingDialog(): Dialog? = if (isShow) LoadingDialog(activity) else null

            override fun onSuccess(response: List<Any>?) {
                view.getAllCitySuccess(response)
            }

            override fun onFailed(e: Exception) {
                view.getAllCityFail()
            }
        })
    }

    override fun getAddressSetDefault(activity: BaseActivity<*>, isShow: Boolean, store_id: String?, address_id: String?) {
        model.getAddressSetDefault(store_id, address_id, view?.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? = if (isShow) LoadingDialog(activity) else null

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                // Only code 0 counts as success; response.data is forwarded unchanged and may be
                // whatever the server put there.
                if (response.code == 0) {
                    view?.getAddressSetDefaultSuccess(response.data)
                } else {
                    view?.getAddressSetDefaultFail()
                }
                // The server message is shown after either branch, so the user sees it on success
                // and on a rejected request alike.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                // A thrown exception reaches the view as a failure but shows no toast.
                view?.getAddressSetDefaultFail()
            }
        })
    }

    override fun getAddressSave(activity: BaseActivity<*>, isShow: Boolean, requestBean: CShopAddAddressRequestBean?) {
        // The request bean goes to the model as given, even when null.
        model.getAddressSave(requestBean, view?.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? = if (isShow) LoadingDialog(activity) else null

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    view?.getAddressSaveSuccess(response.data)
                } else {
                    view?.getAddressSaveFail()
                }
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                view?.getAddressSaveFail()
            }
        })
    }

}
