/*
 * Loads the live list in one unpaged request and reports to the attached view. The loading dialog
 * is shown only when `isShow` is true. Code 0 with data calls `getLiveListSuccess`. A non-zero
 * code calls `getLiveListFailed` and then toasts the server message, and a transport error only
 * calls `getLiveListFailed`. Both response paths do nothing further once the view is null.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.GoodsLiveBean
import com.talvonia.uuquan.module.main.view.IGoodsLiveView
import com.talvonia.uuquan.utils.ToastUtils

class GoodsLivePresenter : BasePresenter<IGoodsLiveView.IGoodsLiveConView>(),
    IGoodsLiveView.GoodsLivePresenterImpl {

    override fun getLiveListData(mActivity: BaseActivity<*>, isShow: Boolean) {
        // No page is sent; each call fetches the whole list.
        model.getLiveListData(view.life, object : BaseRequestCallBack<BaseResponse<GoodsLiveBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<GoodsLiveBean>) {
                // With no view attached, the response is dropped entirely, including the error
                // toast.
                if (view == null) {
                    return
                }
                if (response.code == 0) {
                    response.data?.let {
                        view?.getLiveListSuccess(it)
                    }
                } else {
                    // Here the failure callback runs before the toast, the reverse of the other
                    // presenters.
                    view?.getLiveListFailed()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                // A transport error stays silent when no view is attached; there is no toast on
                // this path.
                if (view != null) {
                    view?.getLiveListFailed()
                }
            }
        })
    }
}
