/*
 * Fetches the past rankings for a signup value and hands the unwrapped PastRankBean to the view.
 * Server errors (any code other than 0) and request exceptions both end in the fail method, but
 * only server errors toast the message. The request is bound to view.life, and a loading dialog is
 * supplied only when isShow is set.
 */
package com.talvonia.uuquan.module.fitness.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.fitness.entity.PastRankBean
import com.talvonia.uuquan.module.fitness.view.IPastRankView
import com.talvonia.uuquan.utils.ToastUtils

/**
 * 描述	# 往期排行
 */
class PastRankPresenter
    : BasePresenter<IPastRankView.IPastRankConView>()
        , IPastRankView.PastRankPresenterImpl {
    override fun getRankingHistoryList(mActivity: BaseActivity<*>, isShow: Boolean, signup: String) {
        model.getRankingHistoryList(signup, view.life,
                object : BaseRequestCallBack<BaseResponse<PastRankBean>>() {
                    override fun onSuccess(response: BaseResponse<PastRankBean>) {
                        if (response.code == 0) {
                            // A code-0 response with null data reaches neither view method,
                            // leaving the view without a result.
                            response.data?.let {
                                view.getRankingHistoryListSuccess(it)
                            }
                        } else {
                            view.getRankingHistoryListFail()
                            ToastUtils.show(response.msg)
                        }
                    }

                    override fun onFailed(e: Exception) {
                        view.getRankingHistoryListFail()
                    }

                    // The dialog is built fresh on mActivity for each call.
                    override fun getLoadingDialog(): Dialog? {
                        return if (isShow) LoadingDialog(mActivity) else null
                    }
                })
    }
}
