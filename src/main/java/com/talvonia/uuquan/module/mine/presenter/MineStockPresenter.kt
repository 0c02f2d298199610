/*
 * Loads the stock list through the model and reports it to the stock view, optionally under a
 * loading dialog created for the given activity.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.MineStockBean
import com.talvonia.uuquan.module.mine.view.IMineStockView
import com.talvonia.uuquan.utils.ToastUtils

class MineStockPresenter : BasePresenter<IMineStockView.IMineStockConView>(), IMineStockView.MineStockPresenterImpl {

    override fun getStockList(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getStockList(view.life, object : BaseRequestCallBack<BaseResponse<MineStockBean>>() {

            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<MineStockBean>) {
                // Success needs code 0 and non-null data; a code 0 reply with null data leaves the
                // view uncalled.
                if (response.code == 0){
                    response.data?.let { view.getStockListSuccess(it) }
                }else{
                    // On a nonzero code the fail callback runs first and the server message toast
                    // follows; exceptions skip the toast.
                    view.getStockListFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view.getStockListFail()
            }
        })
    }
}
