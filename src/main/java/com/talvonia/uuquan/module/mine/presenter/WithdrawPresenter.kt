/*
 * Drives the withdraw screen. It loads the user's card for a store and sends a withdrawal of a
 * given price for that store, each through the model with the view's life and an anonymous
 * callback. The isShow argument decides for each call whether a LoadingDialog is supplied. A code
 * of 0 with data goes to the success method, while other codes and exceptions go to the fail
 * method.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.UserCardBean
import com.talvonia.uuquan.module.mine.view.IWithdrawView
import com.talvonia.uuquan.utils.ToastUtils

class WithdrawPresenter : BasePresenter<IWithdrawView.IWithdrawConView>(), IWithdrawView.WithdrawPresenterImpl {
    override fun getUserCard(mActivity: BaseActivity<*>,isShow:Boolean, store_id: String) {
        model.getUserCard(store_id,view.life,object :BaseRequestCallBack<BaseResponse<UserCardBean>>(){
            override fun getLoadingDialog(): Dialog? {
                // When isShow is true, this returns a fresh LoadingDialog for mActivity. When it
                // is false, it returns null, so no dialog is supplied for this request.
                return if(isShow){
                    LoadingDialog(mActivity)
                }else{
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<UserCardBean>) {
                if (response.code == 0) {
                    response?.data?.let {
                        view.getUserCardSuccess(it)
                    }
                } else {
                    // The view's fail callback runs before the server msg is toasted.
                    view.getUserCardFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view.getUserCardFail()
            }

        })
    }

    override fun getTongLianTiXian(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String, cash_withdrawal_price: String) {
        model.getTongLianTiXian(store_id,cash_withdrawal_price,view.life,object :BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow){
                    LoadingDialog(mActivity)
                }else{
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if(response.code==0){
                    response?.data?.let {
                        view.getTongLianTiXianSuccess(it)
                    }
                }else{
                    view.getTongLianTiXianFail()
                }
                // This line sits outside the if/else, so the server msg is toasted after both a
                // code-0 reply and a failing code.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                // An exception gives no toast, only the view's fail callback.
                view.getTongLianTiXianFail()
            }

        })
    }


}
