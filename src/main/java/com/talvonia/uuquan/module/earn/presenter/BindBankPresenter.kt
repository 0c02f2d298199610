/*
 * Turns bank-card screen actions into server calls and routes each reply back to the attached view
 * as a success or failure callback. Three methods hand their request to the shared model together
 * with view.life and an anonymous BaseRequestCallBack, which supplies a LoadingDialog on mActivity
 * only when isShow is true. The image upload instead suspends on the coroutine Retrofit service
 * and handles the result inline. A reply counts as success only when its code is 0. Any other
 * code, and any exception, ends in the matching fail callback.
 */
package com.talvonia.uuquan.module.earn.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.retrofit.RetrofitFactory
import com.talvonia.uuquan.module.earn.entity.BindCardRequestBean
import com.talvonia.uuquan.module.earn.entity.CardViewBean
import com.talvonia.uuquan.module.earn.entity.NewPhoneConfirmBean
import com.talvonia.uuquan.module.earn.view.IBindBankView
import com.talvonia.uuquan.utils.ToastUtils

import okhttp3.MultipartBody

/**
 * Implements the presenter side of IBindBankView for an IBindBankConView and declares no fields of
 * its own, so the methods share no state here.
 */
class BindBankPresenter :
    IBindBankView.BindBankPresenterImpl, BasePresenter<IBindBankView.IBindBankConView>() {


    /**
     * Loads the card view data for store_id. The CardViewBean reaches getCardViewSuccess only when
     * the code is 0 and data is non-null.
     */
    override fun getCardView(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String) {
        model.getCardView(
            store_id,
            view.life,
            object :
                BaseRequestCallBack<BaseResponse<CardViewBean>>() {
                // A new LoadingDialog is built each time the callback asks for one. Null means the
                // request runs without a dialog.
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(mActivity) else null
                }

                override fun onSuccess(response: BaseResponse<CardViewBean>) {
                    if (response.code == 0) {
                        // With code 0 but null data nothing is called on the view, so neither
                        // success nor failure is reported.
                        response.data?.let {
                            view?.getCardViewSuccess(it)
                        }
                    } else {
                        // A non-zero code, for example 1, reports failure and then toasts the
                        // server's message.
                        view?.getCardViewFail()
                        ToastUtils.show(response.msg)
                    }
                }

                override fun onFailed(e: Exception) {
                    // An exception only notifies the view. Unlike a non-zero code, it shows no
                    // toast.
                    view?.getCardViewFail()
                }
            })
    }

    /**
     * Submits rq to bind a card. Unlike getCardView, the possibly null data is passed straight
     * through on success.
     */
    override fun getBindCard(
        mActivity: BaseActivity<*>,
        isShow: Boolean,
        rq: BindCardRequestBean
    ) {
        model.getBindCard(
            rq,
            view.life,
            object :
                BaseRequestCallBack<BaseResponse<BaseBean?>>() {
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(mActivity) else null
                }

                override fun onSuccess(response: BaseResponse<BaseBean?>) {
                    if (response.code == 0) {
                        view?.getBindCardSuccess(response.data)
                    } else {
                        view?.getBindCardFail()
                    }
                    // This call sits after the branch, so response.msg is toasted for code 0 and
                    // code 1 alike.
                    ToastUtils.show(response.msg)
                }

                override fun onFailed(e: Exception) {
                    view?.getBindCardFail()
                }
            })
    }

    /**
     * Sends the same request type as getBindCard through a separate model call. It follows the
     * same rules: possibly null data on success, a toast in both branches, and no toast on an
     * exception.
     */
    override fun getNewPhoneConfirm(
        mActivity: BaseActivity<*>,
        isShow: Boolean,
        rq: BindCardRequestBean
    ) {
        model.getNewPhoneConfirm(
            rq,
            view.life,
            object :
                BaseRequestCallBack<BaseResponse<NewPhoneConfirmBean>>() {
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(mActivity) else null
                }

                override fun onSuccess(response: BaseResponse<NewPhoneConfirmBean>) {
                    if (response.code == 0) {
                        view?.getNewPhoneConfirmSuccess(response.data)
                    } else {
                        view?.getNewPhoneConfirmFail()
                    }
                    ToastUtils.show(response.msg)
                }

                override fun onFailed(e: Exception) {
                    view?.getNewPhoneConfirmFail()
                }
            })
    }

    /**
     * Uploads one multipart image part by suspending on the coroutine Retrofit service instead of
     * going through model. It must be called from a coroutine and shows no loading dialog.
     */
    override suspend fun uuHealthUploadImages(
        mActivity: BaseActivity<*>,
        requestBody: MultipartBody.Part
    ) {
        // Any exception from the request or the await, including one thrown by the view callbacks
        // inside the try, ends in uuHealthUploadImagesFailed without a toast.
        try {
            val awaitResponse =
                RetrofitFactory.getRetrofitCoroutine().uuHealthUploadImages(requestBody).await()
            if (awaitResponse.code == 0) {
                // As in getCardView, code 0 with null data reports nothing to the view.
                awaitResponse.data?.let {
                    view.uuHealthUploadImagesSuccess(it)
                }
            } else {
                view.uuHealthUploadImagesFailed()
                ToastUtils.show(awaitResponse.msg)
            }
        } catch (e: Exception) {
            view.uuHealthUploadImagesFailed()
        }
    }
}
