/*
 * Fetches an earnings summary, two paged earnings lists and a signing URL, and forwards each
 * server reply to the attached IMyEarnConView. Every method hands its arguments to the shared
 * model along with view.life and an anonymous BaseRequestCallBack. That callback supplies a
 * LoadingDialog on mActivity only when isShow is true. In each callback, code 0 is success; any
 * other code calls the matching fail method and toasts response.msg. An exception only calls the
 * fail method. The class declares no fields, so its methods keep no state between calls.
 */
package com.talvonia.uuquan.module.earn.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.earn.entity.EarningsListBean
import com.talvonia.uuquan.module.earn.entity.MyEarningsBean
import com.talvonia.uuquan.module.earn.entity.SignUrlBean
import com.talvonia.uuquan.module.earn.view.IMyEarnView
import com.talvonia.uuquan.utils.ToastUtils

class MyEarnPresenter : IMyEarnView.MyEarnPresenterImpl, BasePresenter<IMyEarnView.IMyEarnConView>() {


    /**
     * Unlike the other methods here, success passes response.data to the view without a null
     * check, so getMyEarningsSuccess can receive null.
     */
    override fun getMyEarnings(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getMyEarnings(
            view.life,
            object :
                BaseRequestCallBack<BaseResponse<MyEarningsBean>>() {
                // A new LoadingDialog is built each time the callback asks for one. Null means the
                // request runs without a dialog.
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(mActivity) else null
                }

                override fun onSuccess(response: BaseResponse<MyEarningsBean>) {
                    if (response.code == 0) {
                        view?.getMyEarningsSuccess(response.data)
                    } else {
                        view?.getMyEarningsFail()
                        // The toast follows the fail callback, so the view reacts before the
                        // server's message appears.
                        ToastUtils.show(response.msg)
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getMyEarningsFail()
                }
            })
    }

    /**
     * Requests one page of the earnings list. The page is forwarded unchanged, so the caller
     * tracks which page comes next, for example passing 2 once page 1 has loaded.
     */
    override fun getEarningsList(mActivity: BaseActivity<*>, isShow: Boolean,page:Int) {
        model.getEarningsList(
            page,
            view.life,
            object :
                BaseRequestCallBack<BaseResponse<EarningsListBean>>() {
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(mActivity) else null
                }

                override fun onSuccess(response: BaseResponse<EarningsListBean>) {
                    if (response.code == 0) {
                        // Code 0 with null data calls neither callback, so a paging view waiting
                        // on one of them gets no reply.
                        response.data?.let {
                            view?.getEarningsListSuccess(it)
                        }
                    } else {
                        view?.getEarningsListFail()
                        ToastUtils.show(response.msg)
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getEarningsListFail()
                }
            })
    }

    /**
     * Uses the same flow and response type as getEarningsList, but through a separate model call
     * and its own view callbacks. The two lists therefore page independently.
     */
    override fun getEarningsNoList(mActivity: BaseActivity<*>, isShow: Boolean,page:Int) {
        model.getEarningsNoList(page,
            view.life,
            object :
                BaseRequestCallBack<BaseResponse<EarningsListBean>>() {
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(mActivity) else null
                }

                override fun onSuccess(response: BaseResponse<EarningsListBean>) {
                    if (response.code == 0) {
                        response.data?.let {
                            view?.getEarningsNoListSuccess(it)
                        }
                    } else {
                        view?.getEarningsNoListFail()
                        ToastUtils.show(response.msg)
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getEarningsNoListFail()
                }
            })
    }

    /**
     * Fetches a SignUrlBean. The view hears of success only when the code is 0 and data is
     * present.
     */
    override fun getSignUrl(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getSignUrl(
            view.life,
            object :
                BaseRequestCallBack<BaseResponse<SignUrlBean>>() {
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(mActivity) else null
                }

                override fun onSuccess(response: BaseResponse<SignUrlBean>) {
                    if (response.code == 0) {
                        response.data?.let {
                            view?.getSignUrlSuccess(it)
                        }
                    } else {
                        view?.getSignUrlFail()
                        ToastUtils.show(response.msg)
                    }
                }

                override fun onFailed(e: Exception) {
                    // No toast is shown here, so an exception stays silent to the user unless
                    // getSignUrlFail shows something.
                    view?.getSignUrlFail()
                }
            })
    }


}
