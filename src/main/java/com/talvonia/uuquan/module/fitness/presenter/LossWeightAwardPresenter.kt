/*
 * Fetches the award history and hands the model's result straight to the view. The request is tied
 * to view.life, and the callback decides whether a loading dialog goes with it.
 */
package com.talvonia.uuquan.module.fitness.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.NoDataRequestCallBack
import com.talvonia.uuquan.module.fitness.view.ILossWeightAwardView

/**
 * 描述	# 获奖史；
 */
class LossWeightAwardPresenter
    : BasePresenter<ILossWeightAwardView.ILossWeightAwardConView>()
        , ILossWeightAwardView.LossWeightAwardPresenterImpl {
    override fun getLossWeightAward2(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getLossWeightAward2(view.life, object : NoDataRequestCallBack<List<List<String>>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onFailed(e: Exception) {
                view.getLossWeightAward2Fail()
            }

            // The nested list is forwarded unchanged. No response code is checked here, unlike the
            // presenters that unwrap a BaseResponse.
            override fun onSuccess(response: List<List<String>>) {
                view.getLossWeightAward2Success(response)
            }
        })
    }
}
