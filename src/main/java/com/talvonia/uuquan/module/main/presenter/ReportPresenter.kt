/*
 * Loads the list of report options and submits a report for a video through the shared model,
 * passing the view's life with each request. Both callbacks offer a LoadingDialog on mActivity
 * only when isShow is true and treat code 0 as success. A code 0 reply with null data triggers no
 * view method, and onFailed calls only the fail method.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.ReportListBean
import com.talvonia.uuquan.module.main.view.IReportView
import com.talvonia.uuquan.utils.ToastUtils

class ReportPresenter : BasePresenter<IReportView.IReportConView>(), IReportView.ReportPresenterImpl {
    override fun getReportList(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getReportList(view.life, object : BaseRequestCallBack<BaseResponse<ReportListBean>>() {

            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<ReportListBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view?.getReportListSuccess(it)
                    }
                } else {
                    // For a non-zero code the server message is toasted first, then
                    // getReportListFail is called.
                    ToastUtils.show(response.msg)
                    view?.getReportListFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getReportListFail()
            }
        })
    }

    override fun getReportAct(mActivity: BaseActivity<*>, isShow: Boolean, report_id: String, vedio_id: String) {

        // report_id and vedio_id are passed to the model unchanged, in that order.
        model.getReportAct(report_id, vedio_id, view.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    val data = response.data
                    if (data != null) {
                        view?.getReportActSuccess(data)
                    }
                } else {
                    view?.getReportActFail()
                }
                // The toast runs after either branch, so the user sees response.msg whether the
                // report was accepted or refused by code.
                ToastUtils.show(response.msg)
            }

            // A failed request calls getReportActFail with no toast, unlike a non-zero code.
            override fun onFailed(e: Exception) {
                view?.getReportActFail()
            }
        })
    }
}
