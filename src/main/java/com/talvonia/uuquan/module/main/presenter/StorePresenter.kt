/*
 * Requests store data through the inherited model and routes the outcome to the store view. A zero
 * response code with data calls the success method. Any other code calls the fail method and
 * toasts the server message. An exception also calls the fail method.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog
import android.content.Context

import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.StoreBean
import com.talvonia.uuquan.module.main.view.IStoreView
import com.talvonia.uuquan.utils.ToastUtils

class StorePresenter: BasePresenter<IStoreView.IStoreConView>(), IStoreView.StorePresenterImpl {
    /**
     * 获取店铺数据
     */
    override fun getStoreData(context: Context, isShow: Boolean) {
        model.getStoreData(view.life, object : BaseRequestCallBack<BaseResponse<StoreBean>>(){
            override fun getLoadingDialog(): Dialog? {
                // A loading dialog is built from the caller's context only when isShow is true;
                // otherwise null is returned.
                return if (isShow) LoadingDialog(context) else null
            }

            override fun onSuccess(response: BaseResponse<StoreBean>) {
                if (view == null) {
                    return
                }
                if (response.code == 0) {
                    val storeBean = response.data
                    // With code 0 but null data, neither the success nor the fail method runs.
                    if (storeBean != null) {
                        view?.getStoreDataSuccess(storeBean)
                    }

                } else {
                    view?.getStoreDataFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                if (view != null) {
                    view?.getStoreDataFail()
                }
            }
        })
    }
}
