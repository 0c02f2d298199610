/*
 * Loads a store's address list and deletes addresses by sending requests through the presenter's
 * model and passing the outcomes to the attached view. Both requests show a LoadingDialog on the
 * given activity only when isShow is true. A response with code 0 goes to the view's success
 * method, and other codes or exceptions go to its fail method.
 */
package com.talvonia.uuquan.module_mituan.detail.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddressBean
import com.talvonia.uuquan.module_mituan.detail.view.ICShopAddressView
import com.talvonia.uuquan.utils.ToastUtils

class CShopAddressPresenter : BasePresenter<ICShopAddressView.ICShopAddressConView>(), ICShopAddressView.CShopAddressPresenterImpl {

    override fun getAddressList(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String?) {
        model.getAddressList(store_id, view?.life, object : BaseRequestCallBack<BaseResponse<CShopAddressBean>>() {
            override fun getLoadingDialog(): Dialog? = if (isShow) LoadingDialog(mActivity) else null

            override fun onSuccess(response: BaseResponse<CShopAddressBean>) {
                if (response.code == 0) {
                    val data = response.data
                    // With code 0 but null data, neither the success nor the fail method runs, so
                    // the view gets no callback.
                    if (data != null) {
                        view?.getAddressListSuccess(data)
                    }
                } else {
                    // Here the server message is shown only for a non-zero code, so a successful
                    // load is silent.
                    ToastUtils.show(response.msg)
                    view?.getAddressListFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getAddressListFail()
            }
        })
    }

    override fun getAddressDelete(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String?, address_id: String?) {
        model.getAddressDelete(store_id, address_id, view?.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? = if (isShow) LoadingDialog(mActivity) else null

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    view?.getAddressDeleteSuccess(response.data)
                } else {
                    view?.getAddressDeleteFail()
                }
                // Unlike the list load, delete shows the server message whether or not the code
                // was 0.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                // An exception skips the toast and reports only the failure to the view.
                view?.getAddressDeleteFail()
            }
        })
    }
}
