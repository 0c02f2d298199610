/*
 * Fetches the earnings detail for one store and a paged share list through the presenter's model,
 * and routes each reply to the matching view callback. Both requests follow the same path: an
 * optional loading dialog, then success only when code is 0 and data is non-null, otherwise a fail
 * callback. Network exceptions reach the view's fail callback without any toast.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.EarnRecordBean
import com.talvonia.uuquan.module.mine.entity.ShareListBean
import com.talvonia.uuquan.module.mine.view.IEarnRecordView
import com.talvonia.uuquan.module.mine.view.ShareListRequestBean
import com.talvonia.uuquan.utils.ToastUtils

class EarnRecordPresenter : BasePresenter<IEarnRecordView.IEarnRecordConView>(), IEarnRecordView.EarnRecordPresenterImpl {

    override fun getShareDetail(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String) {
        model.getShareDetail(store_id, view.life, object : BaseRequestCallBack<BaseResponse<EarnRecordBean>>() {
            // isShow decides whether a LoadingDialog tied to the passed activity is supplied; null
            // means no dialog.
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<EarnRecordBean>) {
                // A code of 0 with null data calls neither success nor fail, so the view gets no
                // callback at all.
                if (response.code == 0) {
                    response.data?.let { view.getShareDetailSuccess(it) }
                } else {
                    // On a nonzero code the view is told first, and then the server message is
                    // toasted.
                    view.getShareDetailFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view.getShareDetailFail()
            }
        })

    }

    override fun getShareList(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: ShareListRequestBean) {
        model.getShareList(requestBean,view.life,object : BaseRequestCallBack<BaseResponse<ShareListBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<ShareListBean>) {
                if (response.code == 0) {
                    response.data?.let { view.getShareListSuccess(it) }
                } else {
                    view.getShareListFail()
                    ToastUtils.show(response.msg)

                }
            }

            override fun onFailed(e: Exception) {
                view.getShareListFail()
            }

        })
    }
}
