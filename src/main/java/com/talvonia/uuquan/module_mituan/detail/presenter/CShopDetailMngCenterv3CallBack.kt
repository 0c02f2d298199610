/*
 * Turns the result of the shared mine-data request into calls on the detail screen's view. It is
 * passed as the request callback, and a LoadingDialog is built only when isShow is set. Code 0
 * delivers data, other codes toast msg, and exceptions only report failure.
 */
package com.talvonia.uuquan.module_mituan.detail.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.MineBean
import com.talvonia.uuquan.utils.ToastUtils

class CShopDetailMngCenterv3CallBack(private val presenter: CShopDetailPresenter, private val isShow: Boolean, private val mActivity: BaseActivity<*>) : BaseRequestCallBack<BaseResponse<MineBean>>() {
    override fun getLoadingDialog(): Dialog? {
        return if (isShow) LoadingDialog(mActivity) else null
    }

    override fun onSuccess(response: BaseResponse<MineBean>) {
        // Only code 0 counts as success; any other code reaches getMngCenterv3Fail and also shows
        // msg, while onFailed reports without a toast.
        if (response.code == 0) {
            presenter.view?.getMngCenterv3Success(response.data)
        } else {
            presenter.view?.getMngCenterv3Fail()
            ToastUtils.show(response.msg)
        }
    }

    override fun onFailed(e: Exception) {
        presenter.view?.getMngCenterv3Fail()
    }
}
