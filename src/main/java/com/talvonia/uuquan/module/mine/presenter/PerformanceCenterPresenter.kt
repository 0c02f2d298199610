/*
 * Sends a performance-data query built by the caller through the model and delivers the parsed
 * PerformanceCenterBean to the performance view. The request bean is passed as it is, and the
 * presenter only chooses the loading dialog and which view callback fires.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.PerformanceCenterBean
import com.talvonia.uuquan.module.mine.view.IPerformanceCenterView
import com.talvonia.uuquan.module.mine.view.PerformanceDataRequestBean
import com.talvonia.uuquan.utils.ToastUtils

class PerformanceCenterPresenter : BasePresenter<IPerformanceCenterView.IPerformanceCenterConView>(), IPerformanceCenterView.PerformanceCenterPresenterImpl {

    override fun getPerformanceData(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: PerformanceDataRequestBean) {
        model.getPerformanceData(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<PerformanceCenterBean>>() {

            override fun getLoadingDialog(): Dialog? {
                // A new LoadingDialog is created for each request when isShow is true.
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<PerformanceCenterBean>) {
                // Code 0 with data calls success, code 0 without data calls nothing, and any other
                // code calls fail and then toasts msg.
                if (response.code == 0){
                    response.data?.let { view.getPerformanceDataSuccess(it) }
                }else{
                    view.getPerformanceDataFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view.getPerformanceDataFail()
            }
        })
    }

}
