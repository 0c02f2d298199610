/*
 * Fetches one ZmOrderInfoBean by id through the inherited model and passes the outcome to the
 * attached IZmOrderInfoConView. Each request is tied to the view's life value and may show a
 * loading dialog. The callback sends a zero code with data to the success callback. A nonzero code
 * gets a toast plus the fail callback, and an exception gets the fail callback alone.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.ZmOrderInfoBean
import com.talvonia.uuquan.module.order.view.IZmOrderInfoView
import com.talvonia.uuquan.utils.ToastUtils

class ZmOrderInfoPresenter : BasePresenter<IZmOrderInfoView.IZmOrderInfoConView>(),
    IZmOrderInfoView.ZmOrderInfoPresenterImpl {

    override fun getZmOrderInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean, id: String) {
        model.getZmOrderInfo(id,view?.life,object :
            BaseRequestCallBack<BaseResponse<ZmOrderInfoBean>>() {
            override fun getLoadingDialog(): Dialog? {
                // A fresh LoadingDialog is built only when isShowLoad is true; returning null
                // shows no dialog.
                return if (isShowLoad) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<ZmOrderInfoBean>) {
                if (response.code == 0) {
                    val data = response.data
                    // With code 0 but null data, the view gets neither the success nor the fail
                    // callback, so the screen receives no answer.
                    if (data != null) {
                        view?.getZmOrderInfoSuccess(data)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getZmOrderInfoFail()
                }
            }

            // No toast is shown here, unlike the nonzero-code branch above.
            override fun onFailed(e: Exception) {
                view?.getZmOrderInfoFail()
            }

        })
    }
}
