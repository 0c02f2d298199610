/*
 * Wraps three model requests and turns each result into one view callback. Response code 0 goes to
 * the success method. Any other code goes to the fail method and also shows a toast with the
 * server's message. An exception goes to the fail method with no toast. Each request passes the
 * view's getLife() to the model. All view calls are null-safe, so nothing is delivered when the
 * view is null.
 */
package com.talvonia.uuquan.module.common.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.common.entity.UsageCheckBean
import com.talvonia.uuquan.module.common.view.EmptyRequestBean
import com.talvonia.uuquan.module.common.view.IEmptyView
import com.talvonia.uuquan.utils.ToastUtils

class EmptyPresenter : BasePresenter<IEmptyView.IEmptyConView>(), IEmptyView.EmptyPresenterImpl {
    override fun getData(mActivity: BaseActivity<*>, requestBean: EmptyRequestBean) {
        model.getUsageCheck(requestBean, view?.getLife(), object : BaseRequestCallBack<BaseResponse<UsageCheckBean>>() {
            // Returns no dialog, so the usage check never shows a loading dialog.
            override fun getLoadingDialog(): Dialog? {
                return null
            }

            override fun onSuccess(response: BaseResponse<UsageCheckBean>) {
                if (response.code == 0) {
                    // If the code is 0 but data is null, the view gets neither getSuccess nor
                    // getFail.
                    response.data?.let { view?.getSuccess(it) }
                } else {
                    view?.getFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getFail()
            }
        })
    }

    override fun getCheckFuli(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getCheckFuli(view?.getLife(), object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                // A LoadingDialog appears only when isShow is true. EmptyActivity passes false.
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    // Passes data through as it is, even when it is null, because the callback
                    // takes a nullable BaseBean.
                    view?.getCheckFuliSuccess(response.data)
                } else {
                    view?.getCheckFuliFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getCheckFuliFail()
            }
        })
    }

    override fun getCheckPromotion(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getCheckPromotion(view?.getLife(), object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    view?.getCheckPromotionSuccess(response.data)
                } else {
                    view?.getCheckPromotionFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getCheckPromotionFail()
            }
        })
    }
}
