/*
 * Requests the tocuser data through the model and hands the reply to the club view, with an
 * optional loading dialog for the given activity. Both result paths return early when no view is
 * attached.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.TocuserBean
import com.talvonia.uuquan.module.mine.view.IManagerClubView
import com.talvonia.uuquan.utils.ToastUtils

class ManagerClubPresenter : BasePresenter<IManagerClubView.IManagerClubConView>(), IManagerClubView.ManagerClubPresenterImpl {
    override fun getTocuser(mActivity: BaseActivity<*>, isShowLoad: Boolean) {
        model.getTocuser(view.life, object : BaseRequestCallBack<BaseResponse<TocuserBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<TocuserBean>) {
                // With no view attached the reply is dropped, and no toast is shown.
                if (view == null) return
                // On code 0, response.data goes to the view as it is, null included.
                if (response.code == 0)view.getTocuserSuccess(response.data)
                else {
                    // A failure toasts the server message before it notifies the view.
                    ToastUtils.show(response.msg)
                    view.getTocuserFailed()
                }
            }

            override fun onFailed(e: Exception) {
                if (view == null)return
                view.getTocuserFailed()
            }
        })
    }
}
