/*
 * Fetches document information for a given component string and passes it to the attached
 * IMyWebViewConView. The request goes through the shared model with view.life and a
 * BaseRequestCallBack that shows a LoadingDialog only when isShow is true.
 */
package com.talvonia.uuquan.module.earn.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.earn.entity.DocumentInfoBean
import com.talvonia.uuquan.module.earn.view.IMyWebViewView
import com.talvonia.uuquan.utils.ToastUtils

class MyWebViewPresenter :
    IMyWebViewView.MyWebViewPresenterImpl, BasePresenter<IMyWebViewView.IMyWebViewConView>() {


    /**
     * The component is forwarded unchanged. On code 0 with non-null data, the DocumentInfoBean
     * goes to getDocumentInfoSuccess; code 0 with null data reports nothing.
     */
    override fun getDocumentInfo(mActivity: BaseActivity<*>, isShow: Boolean, component: String) {
        model.getDocumentInfo(
            component,
            view.life,
            object :
                BaseRequestCallBack<BaseResponse<DocumentInfoBean>>() {
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(mActivity) else null
                }

                override fun onSuccess(response: BaseResponse<DocumentInfoBean>) {
                    if (response.code == 0) {
                        response.data?.let {
                            view?.getDocumentInfoSuccess(it)
                        }
                    } else {
                        // A non-zero code reports failure first, then toasts the server's message.
                        view?.getDocumentInfoFail()
                        ToastUtils.show(response.msg)
                    }
                }

                override fun onFailed(e: Exception) {
                    // An exception only reports failure, with no toast, unlike a non-zero code.
                    view?.getDocumentInfoFail()
                }
            })
    }


}
