/*
 * Fetches three pieces of fitness-screen data through the inherited model and reports each outcome
 * to the attached view. Each method passes the view's life value and a callback object to the
 * model. The callback can supply a LoadingDialog. A response with code 0 has its data forwarded to
 * the matching success method. Any other code calls the failure method and shows the server
 * message, while an exception calls the failure method without a toast. The three methods share no
 * state, so they can be called in any order.
 */
package com.talvonia.uuquan.module.fitness.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.fitness.entity.FitnessBean
import com.talvonia.uuquan.module.fitness.view.IFitnessView
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean
import com.talvonia.uuquan.utils.ToastUtils

class FitnessPresenter : BasePresenter<IFitnessView.IFitnessConView>(),
    IFitnessView.FitnessPresenterImpl {

    /**
     * 获取健身
     */
    override fun getFitness(mActivity: BaseActivity<*>, isShow: Boolean, type: String) {
        // The type string is passed to the model unchanged as the first argument. This method does
        // not check or map it.
        model.getFitnessData(type, view.life, object : BaseRequestCallBack<BaseResponse<FitnessBean>>() {
            override fun getLoadingDialog(): Dialog? {
                // Returning null means the request supplies no dialog, so the caller's isShow flag
                // alone decides whether a LoadingDialog is created.
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }

            }

            override fun onSuccess(response: BaseResponse<FitnessBean>) {
                // Only code 0 counts as success, and response.data goes to the view without a null
                // check here. For example, code 0 reaches getFitnessSuccess, and a non-zero code
                // reaches getFitnessFailed followed by a toast of response.msg.
                if (response.code == 0) {
                    view?.getFitnessSuccess(response.data)
                } else {
                    view?.getFitnessFailed()
                    ToastUtils.show(response.msg)
                }

            }

            // An exception path gives the view the same failure callback as a non-zero code, but
            // shows no message.
            override fun onFailed(e: Exception) {
                view?.getFitnessFailed()
            }
        })
    }

    /**
     * 获取提交预览信息
     */
    override fun getNewSubmitPreview(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: NewSubmitRequestBean) {
        model.getNewSubmitPreview(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<NewSubmitPreviewBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }


            override fun onSuccess(response: BaseResponse<NewSubmitPreviewBean>) {
                if (response.code == 0) {
                    view?.getNewSubmitPreviewSuccess(response.data)
                } else {
                    // Here the toast is shown before the failure callback, which is the reverse of
                    // the other two methods in this class.
                    ToastUtils.show(response.msg)
                    view?.getNewSubmitPreviewFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getNewSubmitPreviewFail()
            }

        })
    }

    /**
     * 获取基础数据
     */
    override fun getBodyfatBasicInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean) {
        // This request takes no parameters besides the lifecycle value and the callback.
        model.getBodyfatBasicInfo(view.life, object : BaseRequestCallBack<BaseResponse<BodyfatBasicInfo>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }


            override fun onSuccess(response: BaseResponse<BodyfatBasicInfo>) {
                if (response.code == 0) {
                    view?.getBodyfatBasicInfoSuccess(response.data)
                } else {
                    view?.getBodyfatBasicInfoFailed()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getBodyfatBasicInfoFailed()
            }
        })
    }

}
