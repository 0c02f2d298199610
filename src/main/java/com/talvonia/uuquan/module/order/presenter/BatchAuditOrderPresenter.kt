/*
 * Sends batch-audit order requests to the model and routes replies to the attached
 * IBatchAuditOrderConView. Each method passes view?.getLife() and a BaseRequestCallBack,
 * optionally showing a LoadingDialog when isShow is true. Code 0 calls the matching ...Success,
 * any other code toasts response.msg and calls ...Fail, and an exception calls ...Fail silently.
 * Unlike the other order presenter, getCsPay and getOrderInfo pass response.data through even when
 * it is null.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.BatchOrderInfoBean
import com.talvonia.uuquan.module.order.entity.OrderAgreeV2Bean
import com.talvonia.uuquan.module.order.entity.UnOrderPlistBean
import com.talvonia.uuquan.module.order.view.IBatchAuditOrderView
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean
import com.talvonia.uuquan.utils.ToastUtils

class BatchAuditOrderPresenter : BasePresenter<IBatchAuditOrderView.IBatchAuditOrderConView>(), IBatchAuditOrderView.BatchAuditOrderPresenterImpl {
    /**
     * getUnOrderPlist and getCsPay both take a MtOrderRequestBean, which the model receives
     * unchanged.
     */
    override fun getUnOrderPlist(mActivity: BaseActivity<*>, requestBean: MtOrderRequestBean, isShow: Boolean) {
        model.getUnOrderPlist(requestBean, view?.getLife(), object : BaseRequestCallBack<BaseResponse<UnOrderPlistBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<UnOrderPlistBean>) {
                // Here null data under code 0 produces no view call, whereas the two methods below
                // forward null to the view.
                if (response.code == 0) {
                    response.data?.let { view?.getUnOrderPlistSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getUnOrderPlistFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUnOrderPlistFail()
            }
        })
    }

    override fun getCsPay(mActivity: BaseActivity<*>, requestBean: MtOrderRequestBean, isShow: Boolean) {
        model.getCsPay(requestBean, view?.getLife(), object : BaseRequestCallBack<BaseResponse<OrderAgreeV2Bean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<OrderAgreeV2Bean>) {
                if (response.code == 0) {
                    // response.data goes straight to getCsPaySuccess, so that method must accept
                    // null.
                    view?.getCsPaySuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getCsPayFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getCsPayFail()
            }
        })
    }

    override fun getOrderInfo(mActivity: BaseActivity<*>, isShow: Boolean, id: String) {
        // model is read with ?. here only; if it were null, no request would run and no callback,
        // dialog or view call would follow.
        model?.getBatchOrderInfo(id, view?.getLife(), object : BaseRequestCallBack<BaseResponse<BatchOrderInfoBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BatchOrderInfoBean>) {
                if (response.code == 0) {
                    // Null data is forwarded as is, so getOrderInfoSuccess can receive null with a
                    // code of 0.
                    view?.getOrderInfoSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getOrderInfoFail()
                }
            }

            // As in the other methods, the exception is dropped with no toast.
            override fun onFailed(e: Exception) {
                view?.getOrderInfoFail()
            }
        })
    }

}
