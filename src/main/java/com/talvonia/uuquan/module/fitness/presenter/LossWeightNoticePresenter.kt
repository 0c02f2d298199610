/*
 * Requests the notice list and passes it to the view as received, or calls the failure method on a
 * request exception. The call is bound to view.life.
 */
package com.talvonia.uuquan.module.fitness.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.NoDataRequestCallBack
import com.talvonia.uuquan.module.fitness.view.ILossWeightNoticeView

/**
 * 描述	# 公告
 */
class LossWeightNoticePresenter
    : BasePresenter<ILossWeightNoticeView.ILossWeightNoticeConView>()
        , ILossWeightNoticeView.LossWeightNoticePresenterImpl {

    override fun getLossWeightNotice(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getLossWeightNotice(view.life,
                object : NoDataRequestCallBack<List<String>>() {
                    // When isShow is true, a new LoadingDialog on mActivity is created for each
                    // call. Returning null means no dialog is offered.
                    override fun getLoadingDialog(): Dialog? {
                        return if (isShow) LoadingDialog(mActivity) else null
                    }

                    override fun onFailed(e: Exception) {
                        view.getLossWeightNoticeFailed()
                    }

                    // Any list, empty included, is treated as success, since no code or size is
                    // checked.
                    override fun onSuccess(response: List<String>) {
                        view.getLossWeightNoticeSuccess(response)
                    }
                })
    }
}
