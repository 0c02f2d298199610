/*
 * Loads the daily review data and routes it to the view. A response with code 0 delivers its data,
 * while any other code or a request exception reports failure. The request is bound to view.life,
 * and a loading dialog is offered only when isShow is set.
 */
package com.talvonia.uuquan.module.fitness.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.fitness.entity.LossWeightDailyBean
import com.talvonia.uuquan.module.fitness.view.ILossWeightDailyView
import com.talvonia.uuquan.utils.ToastUtils

/**
 * 描述	#  每日点评；
 */
class LossWeightDailyPresenter
	: BasePresenter<ILossWeightDailyView.ILossWeightDailyConView>()
		, ILossWeightDailyView.LossWeightDailyPresenterImpl {

	override fun getLossWeightDaily(mActivity: BaseActivity<*>, isShow: Boolean) {
		model.getLossWeightDaily(view.life, object : BaseRequestCallBack<BaseResponse<LossWeightDailyBean>>() {
			override fun onSuccess(response: BaseResponse<LossWeightDailyBean>) {
				// Code 0 with null data calls neither view method, so the view gets no result at
				// all.
				if (response.code == 0) {
					response.data?.let {
						view.getLossWeightDailySuccess(it)
					}
				} else {
					view.getLossWeightDailyFailed()
					ToastUtils.show(response.msg)
				}
			}

			override fun onFailed(e: Exception) {
				view.getLossWeightDailyFailed()
			}

			override fun getLoadingDialog(): Dialog? {
				return if (isShow) LoadingDialog(mActivity) else null
			}
		})
	}

}
