/*
 * Loads goods details and adds goods to a cart for a view. Each request goes to the model with an
 * anonymous callback that maps the response onto the view's success and failure methods. Every
 * view access here goes through safe calls. When view is null, the life value passed to the model
 * is null and no view method runs, although toasts still appear.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.OrderGoodsDetailBean
import com.talvonia.uuquan.module.order.view.IOrderGoodsDetailView
import com.talvonia.uuquan.utils.ToastUtils

class OrderGoodsDetailPresenter constructor():IOrderGoodsDetailView.OrderGoodsDetailPresenterImpl, BasePresenter<IOrderGoodsDetailView.IOrderGoodsDetailConView>(){
    override fun getGoodsInfo(mActivity: BaseActivity<*>, isShow: Boolean, id: String) {
        // isShow only controls whether a LoadingDialog on mActivity is created; the id is sent as
        // given.
        model.getGoodsInfo(id,view?.life,object : BaseRequestCallBack<BaseResponse<OrderGoodsDetailBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<OrderGoodsDetailBean>) {
                when(response.code){
                    // Code 0 with null data calls no view method. Any other code toasts the server
                    // message before calling getGoodsInfoFail.
                    0 -> response.data?.let { view?.getGoodsInfoSuccess(it) }
                    else -> {
                        ToastUtils.show(response.msg)
                        view?.getGoodsInfoFail()
                    }
                }

            }

            override fun onFailed(e: Exception) {
                view?.getGoodsInfoFail()
            }
        })
    }

    override fun getCartAdd(mActivity: BaseActivity<*>, isShow: Boolean, id: String, number: Int) {
        // The id and number go to the model as given; number is not checked for zero or negative
        // values here.
        model.getCartAdd(id,number,view?.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
               return  if(isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                when(response.code){
                    0 -> {
                        view?.getCartAddSuccess(response.data)
                    }
                    else -> {
                        view?.getCartAddFail()
                    }
                }
                // This toast runs after either branch, so the server message is shown on both code
                // 0 and other codes. getGoodsInfo, by contrast, toasts only on failure.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                view?.getCartAddFail()
            }

        })
    }

}
