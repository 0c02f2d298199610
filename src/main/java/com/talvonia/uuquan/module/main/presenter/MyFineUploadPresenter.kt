/*
 * Uploads multipart parts and submits a video record for the upload screen. The two suspend
 * methods call the coroutine Retrofit service directly, await the result, and report to the view
 * through a success or fail method. getVedioAdd instead goes through the model with a callback,
 * like the other presenters. In the suspend methods, cancellation is rethrown and every other
 * exception, whether from the request or from handling the response, ends in the fail callback.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.retrofit.RetrofitFactory
import com.talvonia.uuquan.module.main.entity.AnchorAddBean
import com.talvonia.uuquan.module.main.entity.MyFineUploadRequestBean
import com.talvonia.uuquan.module.main.view.IMyFineUploadView
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.utils.ToastUtils

import okhttp3.MultipartBody
import kotlin.coroutines.cancellation.CancellationException

class MyFineUploadPresenter : BasePresenter<IMyFineUploadView.IMyFineUploadConView>(), IMyFineUploadView.MyFineUploadPresenterImpl {
    override suspend fun getAnchorAdd(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part) {
        var response: BaseResponse<AnchorAddBean>

        // CancellationException must be caught before Exception because it is an Exception
        // subtype; swallowing it would report a cancelled coroutine as a failed upload instead of
        // letting the cancellation propagate.
        try {
            response = RetrofitFactory.getRetrofitCoroutine().anchor_add(requestBody).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            view.getAnchorAddFail()
            return
        }

        // Exceptions thrown while handling the response, including from the view's success
        // callback, also end in getAnchorAddFail. A code 0 reply with null data calls neither view
        // method.
        try {
            if (response.code == 0) {
                response.data?.let {
                    view.getAnchorAddSuccess(it)
                }
            } else {
                view.getAnchorAddFail()
                ToastUtils.show(response.msg)
            }
        } catch (e: Exception) {
            view.getAnchorAddFail()
        }
    }

    /**
     * Follows getAnchorAdd step for step: cancellation rethrown, request errors and handling
     * errors both mapped to uuHealthUploadImagesFailed.
     */
    override suspend fun uuHealthUploadImages(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part) {
        var response: BaseResponse<UploadImageBean>

        try {
            response = RetrofitFactory.getRetrofitCoroutine().uuHealthUploadImages(requestBody).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            view.uuHealthUploadImagesFailed()
            return
        }

        try {
            if (response.code == 0) {
                // A null payload with code 0 produces no view call at all.
                response.data?.let {
                    view.uuHealthUploadImagesSuccess(it)
                }
            } else {
                view.uuHealthUploadImagesFailed()
                ToastUtils.show(response.msg)
            }
        } catch (e: Exception) {
            view.uuHealthUploadImagesFailed()
        }
    }

    override fun getVedioAdd(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: MyFineUploadRequestBean) {
        model.getVedioAdd(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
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
                        view?.getVedioAddSuccess(data)
                    }
                } else {
                    view?.getVedioAddFail()
                }
                // The toast runs for both outcomes, so response.msg is shown after a success as
                // well as after a non-zero code.
                ToastUtils.show(response.msg)
            }

            // Only the fail callback runs on this path; no toast is shown.
            override fun onFailed(e: Exception) {
                view?.getVedioAddFail()
            }
        })
    }
}
