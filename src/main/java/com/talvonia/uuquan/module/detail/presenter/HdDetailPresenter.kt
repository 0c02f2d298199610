/*
 * Loads the activity detail through the model and sends the result to the bound view. A code of 0
 * passes the data to getSuccess. Any other code calls getFailed and shows a toast with the server
 * message. A request failure calls getFailed with no toast. Both callbacks return early once the
 * view has been detached.
 */
package com.talvonia.uuquan.module.detail.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.detail.entity.HdDetailBean
import com.talvonia.uuquan.module.detail.view.IHdDetailView
import com.talvonia.uuquan.utils.ToastUtils

class HdDetailPresenter : BasePresenter<IHdDetailView.IHdDetailConView>(), IHdDetailView.HdDetailPresenter {
    override fun getData(mActivity: BaseActivity<*>, b: Boolean) {
        // view.life ties the request to the view's lifecycle. view must still be attached when
        // getData is called.
        model.getHdDetailData(view!!.life, object : BaseRequestCallBack<BaseResponse<HdDetailBean?>>() {
            override fun getLoadingDialog(): Dialog? {
                // b only decides whether a LoadingDialog is shown. null means the request runs
                // without a dialog.
                return if (b) {
                    LoadingDialog(mActivity)
                } else null
            }

            override fun onSuccess(response: BaseResponse<HdDetailBean?>) {
                if (view == null) {
                    return
                }
                // Only code 0 counts as success. The data may still be null here, and the view
                // handles that case.
                if (response.code == 0) {
                    view!!.getSuccess(response.data)
                } else {
                    view!!.getFailed()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                if (view == null) {
                    return
                }
                view!!.getFailed()
            }
        })
    }
}
