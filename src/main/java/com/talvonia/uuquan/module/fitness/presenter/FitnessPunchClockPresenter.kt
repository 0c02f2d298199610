/*
 * Loads and submits a fitness punch-clock record through callback-based model calls, and uploads
 * an image through a suspending call on RetrofitFactory. Both callback methods follow one pattern.
 * An optional LoadingDialog is shown while they run. Code 0 forwards the data to the view's
 * success method. Any other code calls the failure method and toasts the server message. An
 * exception calls the failure method only. The upload must be called from a coroutine. It suspends
 * until the result arrives and then echoes the caller's key back to the view with the data.
 */
package com.talvonia.uuquan.module.fitness.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.retrofit.RetrofitFactory
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockBean
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockSuccessBean
import com.talvonia.uuquan.module.fitness.view.IFitnessPunchClockView
import com.talvonia.uuquan.utils.ToastUtils

import okhttp3.MultipartBody
import java.util.concurrent.CancellationException

class FitnessPunchClockPresenter : BasePresenter<IFitnessPunchClockView.IFitnessPunchClockConView>(),
    IFitnessPunchClockView.FitnessPunchClockPresenterImpl {

    /**
     * 获取健身打卡
     */
    override fun getFitnessPunchClock(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getFitnessPunchClock(view.life, object : BaseRequestCallBack<BaseResponse<FitnessPunchClockBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }

            }

            override fun onSuccess(response: BaseResponse<FitnessPunchClockBean>) {
                if (response.code == 0) {
                    view?.getFitnessPunchClockSuccess(response.data)
                } else {
                    view?.getFitnessPunchClockFailed()
                    ToastUtils.show(response.msg)
                }

            }

            override fun onFailed(e: Exception) {
                view?.getFitnessPunchClockFailed()
            }
        })
    }

    /**
     * 提交健身打卡
     */
    override fun getUpdateFitnessPunchClock(mActivity: BaseActivity<*>, isShow: Boolean, map: HashMap<String, String>) {
        // The map is passed to the model as-is. Here the lifecycle is read with a safe call, so a
        // detached view yields a null lifecycle argument rather than an exception at this point.
        model.getUpdateFitnessPunchClock(map, view?.life, object : BaseRequestCallBack<BaseResponse<FitnessPunchClockSuccessBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }

            }

            override fun onSuccess(response: BaseResponse<FitnessPunchClockSuccessBean>) {
                if (response.code == 0) {
                    view?.getUpdateFitnessPunchClockSuccess(response.data)
                } else {
                    view?.getUpdateFitnessPunchClockFailed()
                    ToastUtils.show(response.msg)
                }

            }

            override fun onFailed(e: Exception) {
                view?.getUpdateFitnessPunchClockFailed()
            }
        })
    }

    /**
     * The key is never sent to the server. It is only handed back in the success callback, so the
     * view can match the result to the upload that produced it.
     */
    override suspend fun uuHealthUploadImages(mActivity: BaseActivity<*>, key: String, requestBody: MultipartBody.Part) {
        try {
            val deferred = RetrofitFactory.retrofitCoroutine.uuHealthUploadImages(requestBody);
            // await suspends the calling coroutine until the request finishes. It throws if the
            // request fails, which sends control to the catch block.
            val bean = deferred.await()
            if (bean.code == 0) {
                // When the code is 0 but data is null, neither the success nor the failure
                // callback fires.
                bean.data?.let {
                    view?.uuHealthUploadImagesSuccess(it, key)
                }
            } else {
                view?.uuHealthUploadImagesFailed()
                ToastUtils.show(bean.msg)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the surrounding coroutine actually stops. Without this,
            // a cancelled upload would be reported to the view as an ordinary failure.
            if (e is CancellationException) throw e
            view?.uuHealthUploadImagesFailed()
        }

    }
}
