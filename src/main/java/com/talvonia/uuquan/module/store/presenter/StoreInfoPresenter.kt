/*
 * Loads the store detail for the store info screen. getStoreDetail asks the model for a
 * HomeStoreBean tied to view.life and forwards the outcome to the view. Code 0 passes
 * response.data, possibly null, to getStoreDetailSuccess. Other codes toast response.msg and call
 * getStoreDetailFail, and any request failure calls it too.
 */
package com.talvonia.uuquan.module.store.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module.store.view.IStoreInfoView
import com.talvonia.uuquan.utils.ToastUtils

class StoreInfoPresenter : BasePresenter<IStoreInfoView.IStoreInfoConView>(),
    IStoreInfoView.StoreInfoPresenterImpl {
    override fun getStoreDetail(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getStoreDetail(view.life, object : BaseRequestCallBack<BaseResponse<HomeStoreBean>>() {
            override fun onSuccess(response: BaseResponse<HomeStoreBean>) {
                if (response.code == 0) {
                    view.getStoreDetailSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view.getStoreDetailFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getStoreDetailFail()
            }

            override fun getLoadingDialog(): Dialog? {
                // A LoadingDialog is built on mActivity only when isShow is true, and null is
                // returned otherwise.
                return if (isShow) LoadingDialog(mActivity) else null
            }
        })
    }
}
