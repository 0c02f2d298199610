/*
 * Loads the store's details for the order-paid screen and hands the outcome to the view.
 * getStoreInfo passes the view's lifecycle and a callback to the shared model. The callback sends
 * a zero response code to getStoreInfoSuccess, and a non-zero code or a request failure to
 * getStoreInfoFailed.
 */
package com.talvonia.uuquan.module_mituan.detail.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module_mituan.detail.view.ICShopOrderPaySuccessView

class CShopOrderPaySuccessPresenter : BasePresenter<ICShopOrderPaySuccessView.ICShopOrderPaySuccessConView>(),
    ICShopOrderPaySuccessView.CShopOrderPaySuccessPresenterImpl {

    override fun getStoreInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean) {
        // The safe call means a detached view supplies a null lifecycle instead of throwing here.
        model.getStoreInfo(view?.getLife(), object : BaseRequestCallBack<BaseResponse<HomeStoreBean?>>() {
            override fun getLoadingDialog(): Dialog? {
                // When isShowLoad is false this returns null, so no LoadingDialog is built.
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<HomeStoreBean?>) {
                if (response.code == 0) {
                    view?.getStoreInfoSuccess(response.data)
                } else {
                    view?.getStoreInfoFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getStoreInfoFailed()
            }
        })
    }
}
