/*
 * Loads the detail of one message by id and reports it to the view, with no paging argument. The
 * model call carries the id, view.getLife() and a callback. Code 0 with data goes to
 * getVedioMessageInfoSuccess, and any other code shows the server message and then calls
 * getVedioMessageInfoFail. An exception calls the fail method without a toast.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.VedioMessageInfoBean
import com.talvonia.uuquan.module.main.view.IMyFineMessageContentView
import com.talvonia.uuquan.utils.ToastUtils

class MyFineMessageContentPresenter : BasePresenter<IMyFineMessageContentView.IMyFineMessageContentConView>(), IMyFineMessageContentView.MyFineMessageContentPresenterImpl {


    override fun getVedioMessageInfo(mActivity: BaseActivity<*>, isShow: Boolean, id: String) {
        model.getVedioMessageInfo(id,view.getLife(),
            object : BaseRequestCallBack<BaseResponse<VedioMessageInfoBean>>() {

                override fun onSuccess(response: BaseResponse<VedioMessageInfoBean>) {
                    when (response.code) {
                        0 -> {
                            // A code-0 reply whose data is null triggers no view call at all.
                            response.data?.let {
                                view?.getVedioMessageInfoSuccess(it)
                            }
                        }
                        else -> {
                            // Only errors the server reports reach the user as a toast, while the
                            // onFailed path below stays silent.
                            ToastUtils.show(response.msg)
                            view?.getVedioMessageInfoFail()
                        }
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getVedioMessageInfoFail()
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
