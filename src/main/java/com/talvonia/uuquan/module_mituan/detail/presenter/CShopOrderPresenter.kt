/*
 * Drives checkout in two server calls, a preview of the order and the actual submission, and
 * reports each result to ICShopOrderConView. Both calls take the same NewSubmitRequestBean and go
 * through the shared model with the view's lifecycle. Each call optionally shows a LoadingDialog.
 * Each one splits its result three ways: code 0 forwards the data, any other code toasts the
 * server message and reports failure, and an exception reports failure silently. Nothing in this
 * class makes submission wait for a preview; the caller decides the order.
 */
package com.talvonia.uuquan.module_mituan.detail.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean
import com.talvonia.uuquan.module_mituan.detail.view.ICShopOrderView
import com.talvonia.uuquan.utils.ToastUtils

class CShopOrderPresenter : BasePresenter<ICShopOrderView.ICShopOrderConView>(),
    ICShopOrderView.CShopOrderPresenterImpl {

    override fun getNewSubmitPreview(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: NewSubmitRequestBean) {
        // The preview result is passed on as it arrives, and response.data may be null even when
        // the code is 0.
        model.getNewSubmitPreview(requestBean, view.getLife(), object : BaseRequestCallBack<BaseResponse<NewSubmitPreviewBean?>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<NewSubmitPreviewBean?>) {
                if (response.code == 0) {
                    view?.getNewSubmitPreviewSuccess(response.data)
                } else {
                    // The server message is toasted before the view hears of the failure, so the
                    // user sees why. onFailed shows no toast, so the view must handle that case
                    // itself.
                    ToastUtils.show(response.msg)
                    view?.getNewSubmitPreviewFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getNewSubmitPreviewFail()
            }
        })
    }

    override fun getNewSubmit(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: NewSubmitRequestBean) {
        // The callback follows the same branching as the preview, but its success and failure go
        // to the getNewSubmit callbacks.
        model.getNewSubmit(requestBean, view.getLife(), object : BaseRequestCallBack<BaseResponse<NewSubmitBean?>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<NewSubmitBean?>) {
                if (response.code == 0) {
                    view?.getNewSubmitSuccess(response.data)
                } else {
                    // For example, a response with code 1 and a message shows that message and
                    // then calls getNewSubmitFail. A thrown exception skips the toast and goes
                    // straight to getNewSubmitFail.
                    ToastUtils.show(response.msg)
                    view?.getNewSubmitFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getNewSubmitFail()
            }
        })
    }
}
