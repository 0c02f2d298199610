/*
 * Drives the weight-loss sign-up flow in three steps: loading the sign-up data, uploading an image
 * through a suspending RetrofitFactory call, and submitting the sign-up form. The load and submit
 * methods go through the model with a callback that can supply a LoadingDialog. That callback
 * routes code 0 to the view's success method, and other codes or exceptions to its failure method.
 * The upload routes its result the same way, but it awaits the call directly and must run inside a
 * coroutine.
 */
package com.talvonia.uuquan.module.fitness.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.retrofit.RetrofitFactory
import com.talvonia.uuquan.module.fitness.entity.FitnessSignUpBean
import com.talvonia.uuquan.module.fitness.view.IFitnessSignUpView
import com.talvonia.uuquan.utils.ToastUtils

import okhttp3.MultipartBody

class FitnessSignUpPresenter : BasePresenter<IFitnessSignUpView.IFitnessSignUpConView>(),
    IFitnessSignUpView.FitnessSignUpPresenterImpl {


    /**
     * 获取健身报名首页信息
     */
    override fun getFitnessSignData(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getFitnessSignData(view.life, object : BaseRequestCallBack<BaseResponse<FitnessSignUpBean>>() {
            override fun getLoadingDialog(): Dialog? {
                if (isShow) {
                    return LoadingDialog(mActivity)
                }
                return null
            }

            override fun onSuccess(response: BaseResponse<FitnessSignUpBean>) {
                if (response.code == 0) {
                    // If the code is 0 but data is null, the method returns here, so the view gets
                    // neither a success nor a failure callback.
                    val data = response.data ?: return
                    view?.getFitnessSignSuccess(data)
                } else {
                    view?.getFitnessSignFailed()
                    ToastUtils.show(response.msg)
                }

            }

            override fun onFailed(e: Exception) {
                view?.getFitnessSignFailed()
            }
        })
    }

    /**
     * Unlike the punch-clock upload, no key is passed, so the success callback receives only the
     * returned data.
     */
    override suspend fun uuHealthUploadImages(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part) {
        try {
            val deferred = RetrofitFactory.retrofitCoroutine.uuHealthUploadImages(requestBody);
            val bean = deferred.await()
            if (bean.code == 0) {
                bean.data?.let {
                    view.uuHealthUploadImagesSuccess(it)
                }
            } else {
                view.uuHealthUploadImagesFailed()
                ToastUtils.show(bean.msg)
            }
        } catch (e: Exception) {
            // Every exception thrown by the call or by await ends here. It is reported as a
            // failure with no toast.
            view.uuHealthUploadImagesFailed()
        }
    }

    /**
     * 提交健身报名信息
     */
    override fun uuHealthLossWeightSignUp(mActivity: BaseActivity<*>, isShow: Boolean, map: HashMap<String, String>) {
        // The form map is passed to the model unchanged.
        model.uuHealthLossWeightSignUp(map, view.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }


            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    // If the code is 0 but data is null, no success callback fires, although the
                    // toast below still runs.
                    response.data?.let {
                        view.uuHealthLossWeightSignUpSuccess(it)
                    }
                } else {
                    view.uuHealthLossWeightSignUpFailed()
                }
                // The server message is shown after both outcomes of a received response, success
                // and failure alike.
                ToastUtils.show(response.msg)
            }

            // A request that throws calls only the failure method and shows no message.
            override fun onFailed(e: Exception) {
                view.uuHealthLossWeightSignUpFailed()
            }
        })
    }
}
