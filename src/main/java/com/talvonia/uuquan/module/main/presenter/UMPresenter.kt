/*
 * Fetches anchor commission data for the given numbers string by passing it to the inherited model
 * with the view's life value. That value is read with a safe call, so it may be null. Results
 * reach the view through one success method and one failure method.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.AnchorCommissionBean
import com.talvonia.uuquan.module.main.view.IUMView
import com.talvonia.uuquan.utils.ToastUtils

class UMPresenter: BasePresenter<IUMView.IUMConView>(), IUMView.UMPresenterImpl {

    override fun getAnchorCommission(mActivity: BaseActivity<*>, isShow: Boolean, numbers: String) {
        model.getAnchorCommission(numbers, view?.life, object : BaseRequestCallBack<BaseResponse<AnchorCommissionBean>>(){
            override fun getLoadingDialog(): Dialog? {
                // The dialog is built from the activity only when isShow is set.
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<AnchorCommissionBean>) {
                if (response.code == 0) {
                    // If code is 0 but data is null, neither view method is called.
                    response.data?.let { view?.getAnchorCommissionSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getAnchorCommissionFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getAnchorCommissionFailed()
            }

        })
    }
}
