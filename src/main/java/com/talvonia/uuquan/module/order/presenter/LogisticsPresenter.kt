/*
 * Fetches express tracking for one order id through the inherited model and hands the result to
 * the inherited view. The callback shows a LoadingDialog only when isShowLoad is true. Code 0 with
 * non-null data calls getExpressLogisticsSuccess, while any other code or an exception in onFailed
 * calls getExpressLogisticsFail. No toast is shown on any path.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.ExpressLogisticsBean
import com.talvonia.uuquan.module.order.view.ILogisticsView

/**
 * 物流查询 Presenter
 */
class LogisticsPresenter : BasePresenter<ILogisticsView.ILogisticsConView>(), ILogisticsView.LogisticsPresenterImpl {
    override fun getExpressLogistics(mActivity: BaseActivity<*>, isShowLoad: Boolean, order_id: String) {
        model.getExpressLogistics(order_id, view.getLife(), object : BaseRequestCallBack<BaseResponse<ExpressLogisticsBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity, false) else null
            }

            override fun onSuccess(response: BaseResponse<ExpressLogisticsBean>) {
                if (response.code == 0) {
                    // Code 0 with null data leaves the view with neither the Success nor the Fail
                    // callback.
                    response.data?.apply {
                        view.getExpressLogisticsSuccess(this)
                    }
                } else {
                    view.getExpressLogisticsFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getExpressLogisticsFail()
            }
        })
    }

}
