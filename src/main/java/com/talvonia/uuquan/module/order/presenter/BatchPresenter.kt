/*
 * Loads a MiTeamGiftBean through the model behind a loading dialog that is always shown, and sends
 * the data to getMySuccess on code 0 or calls getMyFail otherwise. The view is dereferenced
 * directly, so getMy must be called while a view is attached.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean
import com.talvonia.uuquan.module.order.view.IBatchView

class BatchPresenter : BasePresenter<IBatchView.IBatchConView>(), IBatchView.BatchPresenterImpl {
    override fun getMy(mActivity: BaseActivity<*>) {
        model.getMy(view.life, object : BaseRequestCallBack<BaseResponse<MiTeamGiftBean>>() {
            override fun getLoadingDialog(): Dialog = LoadingDialog(mActivity)

            override fun onSuccess(response: BaseResponse<MiTeamGiftBean>) {
                if (response.code == 0) {
                    // Code 0 with null data calls neither hook.
                    response.data?.let {
                        view.getMySuccess(it)
                    }
                } else {
                    // A non-zero code shows no toast here, only the fail hook.
                    view.getMyFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getMyFail()
            }
        })
    }
}
