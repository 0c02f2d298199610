/*
 * Fetches order data and pay data for a view. Each method asks the presenter's model for a request
 * and turns the outcome into one of the view's success or failure calls. Both methods have the
 * same shape: the model gets the request arguments, the view's life value and an anonymous
 * callback, and that callback builds a LoadingDialog on mActivity only when isShow is true.
 * Response code 0 with data goes to the success method. Any other code, or an exception, goes to
 * the failure method.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.ZmForPayBean
import com.talvonia.uuquan.module.order.entity.ZmOrderBean
import com.talvonia.uuquan.module.order.view.IOneSendOrderView

class OneSendOrderPresenter constructor():IOneSendOrderView.OneSendOrderPresenterImpl,BasePresenter<IOneSendOrderView.IOneSendOrderConView>(){
    override fun getZmOrder(mActivity: BaseActivity<*>, isShow: Boolean,id: String) {
        // The id goes to the model unchanged; isShow only decides whether a dialog is created for
        // this call.
        model.getZmOrder(id,view.life,object : BaseRequestCallBack<BaseResponse<ZmOrderBean>>(){

            override fun getLoadingDialog(): Dialog? {
                return if(isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<ZmOrderBean>) {
                when(response.code){
                    // Code 0 with null data calls neither getZmOrderSuccess nor getZmOrderFail, so
                    // the view gets no callback for this request.
                    0 -> response.data?.let { view.getZmOrderSuccess(it) }
                    else -> view.getZmOrderFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getZmOrderFail()
            }

        })
    }

    override fun getZmForPay(mActivity: BaseActivity<*>, isShow: Boolean,id:String,expid:String) {
        model.getZmForPay(id,expid,view.life,object : BaseRequestCallBack<BaseResponse<ZmForPayBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<ZmForPayBean>) {
                when(response.code){
                    // The same rule holds here: code 0 without data produces no view callback.
                    0 -> response.data?.let { view.getZmForPaySuccess(it) }
                    else -> view.getZmForPayFail()
                }
            }

            // The exception is dropped; the view only learns that the call failed.
            override fun onFailed(e: Exception) {
                view.getZmForPayFail()
            }
        })
    }
}
