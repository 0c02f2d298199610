/*
 * Connects the store decoration screen to its model. Each method sends one request through model,
 * tied to view.life, and turns the reply into exactly one success or fail call on the view. A
 * response code of 0 counts as success. Any other code shows response.msg as a toast and calls the
 * fail method, while request failures call the fail method without a toast. Decoration info and
 * save requests show a LoadingDialog only when isShow is true, but image upload always supplies
 * one.
 */
package com.talvonia.uuquan.module.store.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.ExceptionMsg
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.module.store.entity.DecorSaveRequestBean
import com.talvonia.uuquan.module.store.entity.StoreFitmentBean
import com.talvonia.uuquan.module.store.view.IStoreFitmentView
import com.talvonia.uuquan.utils.ToastUtils

import okhttp3.MultipartBody

class StoreFitmentPresenter : BasePresenter<IStoreFitmentView.IStoreFitmentConView>(),
        IStoreFitmentView.StoreFitmentPresenterImpl {
    override fun getDecorInfo(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getDecorInfo(view.life, object : BaseRequestCallBack<BaseResponse<StoreFitmentBean>>() {
            override fun onSuccess(response: BaseResponse<StoreFitmentBean>) {
                if (response.code == 0) {
                    view.getDecorInfoSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view.getDecorInfoFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getDecorInfoFail()
            }

            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }
        })
    }

    /**
     * requestBean is handed to model.getDecorSave, and on code 0 response.data, which may be null,
     * goes straight to getDecorSaveSuccess.
     */
    override fun getDecorSave(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: DecorSaveRequestBean) {
        model.getDecorSave(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    view.getDecorSaveSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view.getDecorSaveFail()
                }
            }

            override fun onFailed(e: Exception) {
                // An ExceptionMsg whose code is 6 is reported as a completed save, so
                // getDecorSaveSuccess receives null data. Every other code goes to
                // getDecorSaveFail.
                if ((e as ExceptionMsg).code == 6) {
                    view.getDecorSaveSuccess(null)
                } else {
                    view.getDecorSaveFail()
                }
            }

            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }
        })
    }

    /**
     * Upload takes no isShow flag, so getLoadingDialog always returns a new LoadingDialog on
     * mActivity.
     */
    override fun uploadImage(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part) {
        model.uploadImage(requestBody, view.life, object : BaseRequestCallBack<BaseResponse<UploadImageBean>>() {
            override fun onSuccess(response: BaseResponse<UploadImageBean>) {
                if (response.code == 0) {
                    val data = response.data
                    // With code 0 and null data, neither uploadImageSuccess nor uploadImageFailed
                    // is called.
                    if (data != null) {
                        view.uploadImageSuccess(data)
                    }
                } else {
                    // Unlike the other requests in this class, a non-zero code here fails without
                    // showing response.msg as a toast.
                    view.uploadImageFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view.uploadImageFailed()
            }

            override fun getLoadingDialog(): Dialog? {
                return LoadingDialog(mActivity)
            }
        })
    }
}
