/*
 * Loads one page of messages and passes the result to the view; the page number is the only
 * request argument besides view.getLife(). Code 0 with data reaches getVedioMessageSuccess, while
 * any other code shows response.msg and then calls getVedioMessageFail. An exception from the
 * request calls the fail method alone.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.VedioMessageBean
import com.talvonia.uuquan.module.main.view.IMyFineMessageView
import com.talvonia.uuquan.utils.ToastUtils

class MyFineMessagePresenter : BasePresenter<IMyFineMessageView.IMyFineMessageConView>(), IMyFineMessageView.MyFineMessagePresenterImpl {


    override fun getVedioMessage(mActivity: BaseActivity<*>, isShow: Boolean, page: Int) {
        // No user or id is sent here, unlike the list requests in MyFineFragmentPresenter; the
        // page is the only value passed to the model.
        model.getVedioMessage( page,view.getLife(),
            object : BaseRequestCallBack<BaseResponse<VedioMessageBean>>() {

                override fun onSuccess(response: BaseResponse<VedioMessageBean>) {
                    when (response.code) {
                        0 -> {
                            // As in the other presenters, code 0 with null data leaves the view
                            // without either callback.
                            response.data?.let {
                                view?.getVedioMessageSuccess(it)
                            }
                        }
                        else -> {
                            ToastUtils.show(response.msg)
                            view?.getVedioMessageFail()
                        }
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getVedioMessageFail()
                }

                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) {
                        LoadingDialog(mActivity)
                    } else {
                        null
                    }
                }

            })
    }

}
