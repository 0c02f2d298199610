/*
 * Lists orders and revokes or confirms single orders for an order list view. Each method forwards
 * the request bean and the view's life value to the model with an anonymous callback. That
 * callback creates a LoadingDialog on mActivity only when isShowLoad is true. Code 0 leads to the
 * view's success method, while any other code or an exception leads to the failure method. No
 * server message is shown in any case, so all user feedback is left to the view.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.OrderRequestBean
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean
import com.talvonia.uuquan.module.order.view.IOrderView

class OrderPresenter constructor():IOrderView.OrderPresenterImpl, BasePresenter<IOrderView.IOrderConView>(){
    override fun getCDOrderList(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRequestBean) {
        // The request bean is handed to the model unchanged; isShowLoad affects only the dialog.
        model.getCDOrderList(requestBean,view.life,object : BaseRequestCallBack<BaseResponse<CDOrderListBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<CDOrderListBean>) {
                when(response.code){
                    0 ->{
                        // Code 0 with null data calls neither getCDOrderListSuccess nor
                        // getCDOrderListFail, so the list view receives no callback.
                        response.data?.let { view.getCDOrderListSuccess(it) }
                    }
                    else -> {
                        view.getCDOrderListFail()
                    }
                }
            }

            override fun onFailed(e: Exception) {
                // The exception is dropped; only the failure method is called.
                view.getCDOrderListFail()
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
                            // response.data is forwarded without a null check, so every code 0
                            // response reaches getRevokeSuccess.
                            view.getRevokeSuccess(response.data)
                        }
                        else -> view.getRevokeFail()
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
                        // Like revoke, confirm forwards response.data unchecked on code 0.
                        view.getConfirmSuccess(response.data)
                    }
                    else -> view.getConfirmFail()
                }
            }

            override fun onFailed(e: Exception) {
                // As in the other methods, the exception is discarded and the view only sees
                // getConfirmFail.
                view.getConfirmFail()
            }

        })
    }

}
