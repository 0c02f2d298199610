/*
 * Loads the review detail record and reports it to the view. A BaseResponse with code 0 and
 * non-null data goes to the success method. A non-zero code fails the view and toasts msg, while
 * an exception only fails it. The request is tied to view.life.
 */
package com.talvonia.uuquan.module.fitness.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.fitness.entity.LossWeightRecordBean
import com.talvonia.uuquan.module.fitness.view.ILossWeightRecordView
import com.talvonia.uuquan.utils.ToastUtils

/**
 * 描述	# 我的点评-详情页
 */
class LossWeightRecordPresenter
    : BasePresenter<ILossWeightRecordView.ILossWeightRecordConView>()
        , ILossWeightRecordView.LossWeightRecordPresenterImpl {

    override fun getLossWeightRecord(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getLossWeightRecord(view.life, object : BaseRequestCallBack<BaseResponse<LossWeightRecordBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            // A request exception does not toast; only server-reported errors show msg.
            override fun onFailed(e: Exception) {
                view.getLossWeightRecordFailed()
            }

            override fun onSuccess(response: BaseResponse<LossWeightRecordBean>) {
                if (response.code == 0) {
                    // If data is null despite code 0, neither view method runs and the view is
                    // left without a result.
                    response.data?.let {
                        view.getLossWeightRecordSuccess(it)
                    }
                } else {
                    view.getLossWeightRecordFailed()
                    ToastUtils.show(response.msg)
                }
            }
        })
    }
}
