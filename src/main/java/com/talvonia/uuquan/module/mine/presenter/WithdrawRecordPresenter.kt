/*
 * Loads the share list for the withdraw-record screen. getShareList passes the request bean and
 * the view's life to the model. The callback sends code-0 data to getShareListSuccess, and any
 * other code or an exception to getShareListFail.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.ShareListBean
import com.talvonia.uuquan.module.mine.view.IWithdrawRecordView
import com.talvonia.uuquan.module.mine.view.ShareListRequestBean
import com.talvonia.uuquan.utils.ToastUtils

class WithdrawRecordPresenter : BasePresenter<IWithdrawRecordView.IWithdrawRecordConView>(), IWithdrawRecordView.WithdrawRecordPresenterImpl {
    override fun getShareList(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: ShareListRequestBean) {
        model.getShareList(requestBean,view.life,object :BaseRequestCallBack<BaseResponse<ShareListBean>>(){
            override fun getLoadingDialog(): Dialog? {
                // Returns a new LoadingDialog only when isShow is true, and null otherwise.
                return if(isShow){
                    LoadingDialog(mActivity)
                }else{
                    null
                }
            }
            override fun onSuccess(response: BaseResponse<ShareListBean>) {
                if(response.code==0){
                    // Code 0 with null data calls neither view method.
                    response?.data?.let {
                        view.getShareListSuccess(it)
                    }
                }else{
                    view.getShareListFail()
                    // Only the non-zero-code path toasts the server msg. An exception reaching
                    // onFailed gives no toast.
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view.getShareListFail()
            }

        })
    }
}
