/*
 * Fetches anchor info, a talks list and paged video messages, and sends two notice_id requests
 * (getIsRealData and getRealitData) through the shared model, passing the view's life with each
 * call. Every method builds a BaseRequestCallBack whose getLoadingDialog returns a new
 * LoadingDialog on mActivity only when isShow is true. A response with code 0 goes to the view's
 * matching success method. Any other code shows response.msg as a toast and calls the matching
 * fail method. onFailed calls the fail method with no toast. View calls use safe calls, so they
 * are skipped when view is null.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.AnchorInfoBean
import com.talvonia.uuquan.module.main.entity.TalksListBean
import com.talvonia.uuquan.module.main.entity.VedioMessageBean
import com.talvonia.uuquan.module.main.view.IMyFineView
import com.talvonia.uuquan.module.mine.entity.IsRealBean
import com.talvonia.uuquan.utils.ToastUtils

class MyFinePresenter : BasePresenter<IMyFineView.IMyFineConView>(), IMyFineView.MyFinePresenterImpl {
    override fun getAnchorInfo(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getAnchorInfo(view.life, object : BaseRequestCallBack<BaseResponse<AnchorInfoBean>>() {

            // A new LoadingDialog is created each time this is called with isShow true, so the
            // caller picks per request whether one is supplied; with isShow false null is
            // returned.
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<AnchorInfoBean>) {
                if (response.code == 0) {
                    // response.data is forwarded without a null check, so a code 0 reply with no
                    // payload still reaches getAnchorInfoSuccess, unlike getVedioMessage below,
                    // which drops it.
                    view?.getAnchorInfoSuccess(response.data)
                } else {
                    // The server message is toasted before the fail callback runs, so any fail
                    // handling in the view happens after the toast is queued.
                    ToastUtils.show(response.msg)
                    view?.getAnchorInfoFail()
                }
            }

            // The exception e is dropped here: no toast and no detail reach the view, only the
            // fail callback.
            override fun onFailed(e: Exception) {
                view?.getAnchorInfoFail()
            }
        })
    }

    override fun getTalksList(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getTalksList(view.life, object : BaseRequestCallBack<BaseResponse<TalksListBean>>() {

            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<TalksListBean>) {
                if (response.code == 0) {
                    // Forwarded unchecked, as in getAnchorInfo; a null payload with code 0 still
                    // counts as success.
                    view?.getTalksListSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getTalksListFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getTalksListFail()
            }
        })
    }

    override fun getVedioMessage(mActivity: BaseActivity<*>, isShow: Boolean, page: Int) {
        // page is passed to the model unchanged; this presenter keeps no paging state, so the
        // caller must track which page it requested.
        model.getVedioMessage(page, view.life, object : BaseRequestCallBack<BaseResponse<VedioMessageBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<VedioMessageBean>) {
                if (response.code == 0) {
                    val data = response.data
                    // With code 0 but null data neither getVedioMessageSuccess nor
                    // getVedioMessageFail is called, so the view gets no signal for that reply.
                    if (data != null) {
                        view?.getVedioMessageSuccess(data)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getVedioMessageFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getVedioMessageFail()
            }

        })
    }

    override fun isReal(mActivity: BaseActivity<*>, isShow: Boolean, notice_id: String) {

        // The first model argument is always an empty string here and notice_id is forwarded as
        // given, while getRealitData below passes a caller-chosen type in that position.
        model.getIsRealData("", notice_id, view?.life, object : BaseRequestCallBack<BaseResponse<IsRealBean>>() {

            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<IsRealBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view?.getIsRealSuccess(it)
                    }
                } else {
                    // Here the fail callback runs before the toast, the reverse of the order used
                    // by the three fetches above.
                    view?.getIsRealFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getIsRealFail()
            }
        })
    }

    override fun getRealitData(mActivity: BaseActivity<*>, isShow: Boolean, type: String, notice_id: String) {
        model.getRealitData(type, notice_id, view?.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {

            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(mActivity)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    // BaseBean data is forwarded without a null check, so code 0 alone decides
                    // success.
                    view?.getRealitDataSuccess(response.data)
                } else {
                    view?.getRealitDataFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getRealitDataFail()
            }
        })
    }
}
