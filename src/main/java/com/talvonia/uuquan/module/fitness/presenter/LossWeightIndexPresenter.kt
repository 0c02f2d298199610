/*
 * Drives the fitness check-in screen with three independent requests: the index for a given day,
 * the end-of-activity info, and the end log for an id. Each binds to view.life and supplies a
 * LoadingDialog on mActivity only when isShow is true. Each maps the outcome onto one success or
 * failure method of the view. The first two unwrap a BaseResponse, while the end log arrives as an
 * EndLogBean that carries its own code and a list of messages.
 */
package com.talvonia.uuquan.module.fitness.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.NoDataRequestCallBack
import com.talvonia.uuquan.module.fitness.entity.ActivityEndBean
import com.talvonia.uuquan.module.fitness.entity.EndLogBean
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean
import com.talvonia.uuquan.module.fitness.view.ILossWeightIndexView
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils

/**
 * 描述	# 健身打卡
 */
class LossWeightIndexPresenter
    : BasePresenter<ILossWeightIndexView.ILossWeightIndexConView>()
        , ILossWeightIndexView.LossWeightIndexPresenterImpl {

    // todays is passed to the model as given, and this presenter does not check its format.
    override fun getLossWeightIndex(mActivity: BaseActivity<*>, isShow: Boolean, todays: String) {
        model.getLossWeightIndex(todays, view.life, object : BaseRequestCallBack<BaseResponse<LossWeightIndexBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onFailed(e: Exception) {
                view.getLossWeightIndexFailed()
            }

            override fun onSuccess(response: BaseResponse<LossWeightIndexBean>) {
                // Only code 0 counts as success, and then only if data is non-null. Other codes
                // fail the view and toast the server message.
                if (response.code == 0) {
                    response.data?.let {
                        view.getLossWeightIndexSuccess(it)
                    }
                } else {
                    view.getLossWeightIndexFailed()
                    ToastUtils.show(response.msg)
                }
            }
        })
    }

    override fun getEndLogInfo(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getEndLogInfo(view.life, object : BaseRequestCallBack<BaseResponse<ActivityEndBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onFailed(e: Exception) {
                view.getEndLogInfoFailed()
            }

            override fun onSuccess(response: BaseResponse<ActivityEndBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view.getEndLogInfoSuccess(it)
                    }
                } else {
                    view.getEndLogInfoFailed()
                    ToastUtils.show(response.msg)
                }
            }
        })
    }

    override fun getEndLog(mActivity: BaseActivity<*>, isShow: Boolean, id: String) {
        model.getEndLog(id, view.life, object : NoDataRequestCallBack<EndLogBean>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onFailed(e: Exception) {
                view.getEndLogFailed()
            }

            override fun onSuccess(response: EndLogBean) {
                // Here the code sits on the bean itself, so the whole EndLogBean goes to the view
                // rather than an unwrapped data field.
                if (response.code == 0) {
                    view.getEndLogSuccess(response)
                } else {
                    view.getEndLogFailed()
                    // msg is a list here. Only its first entry is toasted, and nothing is shown
                    // when ListUtils reports it empty, though the view is still told of the
                    // failure.
                    if (!ListUtils.isEmpty(response.msg)) {
                        ToastUtils.show(response.msg!![0])
                    }
                }
            }
        })
    }
}
