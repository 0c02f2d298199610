/*
 * Drives an order detail view through four server requests: loading the detail, revoking,
 * confirming and fetching refund information. All four are built from the same
 * OrderRevokeRequestBean type. Every method hands the bean and the view's life value to the model,
 * along with an anonymous callback that creates a LoadingDialog on mActivity only when isShowLoad
 * is true. Response code 0 goes to the view's success method. Any other code shows the server
 * message as a toast and then calls the failure method. An exception calls the failure method
 * without a toast.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.NewDetailBean
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean
import com.talvonia.uuquan.module.order.entity.RefundInfoBean
import com.talvonia.uuquan.module.order.view.IOrderDetailView
import com.talvonia.uuquan.utils.ToastUtils

class OrderDetailPresenter constructor():IOrderDetailView.OrderDetailPresenterImpl, BasePresenter<IOrderDetailView.IOrderDetailConView>(){
    override fun getNewDetail(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean) {
        model.getNewDetail(requestBean,view.life,object : BaseRequestCallBack<BaseResponse<NewDetailBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<NewDetailBean>) {
                when(response.code){
                    0 -> {
                        // A code 0 response without data reaches neither getNewDetailSuccess nor
                        // getNewDetailFail, so the view receives no callback for this request.
                        response.data?.let { view.getNewDetailSuccess(it) }
                    }
                    else -> {
                        // The toast is shown before the view's failure method runs. A failure that
                        // arrives through onFailed shows no toast, because it carries no server
                        // message.
                        ToastUtils.show(response.msg)
                        view.getNewDetailFail()
                    }

                }
            }

            override fun onFailed(e: Exception) {
                // The exception itself is not shown or passed on; only the failure method is
                // called.
                view.getNewDetailFail()
            }

        })
    }

    override fun getRevoke(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean) {
        model.getRevoke(requestBean,view.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                when(response.code){
                    0 -> {
                        // response.data is passed without a null check, so every code 0 response
                        // reaches getRevokeSuccess whether or not data is present.
                        view.getRevokeSuccess(response.data)
                    }
                   else -> {
                       ToastUtils.show(response.msg)
                       view.getRevokeFail()
                   }
                }
            }

            override fun onFailed(e: Exception) {
                view.getRevokeFail()
            }

        })
    }

    override fun getConfirm(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean) {
        model.getConfirm(requestBean,view.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                when(response.code){
                    0 -> {
                        // As with revoke, response.data is forwarded unchecked, so code 0 always
                        // reaches getConfirmSuccess.
                        view.getConfirmSuccess(response.data)
                    }
                    else -> {
                        ToastUtils.show(response.msg)
                        view.getConfirmFail()
                    }
                }
            }

            override fun onFailed(e: Exception) {
                view.getConfirmFail()
            }

        })
    }

    override fun getRefundInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean) {
        model.getRefundInfo(requestBean,view.life,object : BaseRequestCallBack<BaseResponse<RefundInfoBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<RefundInfoBean>) {
                when(response.code){
                    0 -> {
                        // As with the detail request, code 0 with null data produces no view
                        // callback.
                        response.data?.let { view.getRefundInfoSuccess(it) }
                    }
                    else -> {
                        ToastUtils.show(response.msg)
                        view.getRefundInfoFail()
                    }
                }
            }

            override fun onFailed(e: Exception) {
                view.getRefundInfoFail()
            }

        })
    }

}
