/*
 * Drives the store module's user list screen. getUserCList loads a UserCListBean for requestBean.
 * getStoreToLink sends one entry's id to the model and marks that entry as linked on success.
 * Every view call goes through view?., so nothing is called on the view when it is null. A
 * non-zero response code toasts response.msg before the fail callback, while request failures call
 * the fail callback without a toast.
 */
package com.talvonia.uuquan.module.store.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.store.entity.UserCListBean
import com.talvonia.uuquan.module.store.entity.UserCListRequestBean
import com.talvonia.uuquan.module.store.view.IUserCListView
import com.talvonia.uuquan.utils.ToastUtils

class UserCListPresenter : BasePresenter<IUserCListView.IUserCListConView>(),
        IUserCListView.UserCListPresenterImpl {
    override fun getUserCList(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UserCListRequestBean) {
        // When view is null, view?.life passes null as the lifecycle argument to the model.
        model.getUserCList(requestBean, view?.life, object : BaseRequestCallBack<BaseResponse<UserCListBean>>() {
            override fun onSuccess(response: BaseResponse<UserCListBean>) {
                if (response.code == 0) {
                    // When code is 0 but data is null, the fail callback runs.
                    val data = response.data
                    if (data != null) {
                        view?.getUserCListSuccess(data)
                    } else {
                        view?.getUserCListFail()
                    }

                } else {
                    ToastUtils.show(response.msg)
                    view?.getUserCListFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUserCListFail()
            }

            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }
        })
    }

    /**
     * Only id is sent to the model. item is not sent and is changed locally after a successful
     * reply.
     */
    override fun getStoreToLink(mActivity: BaseActivity<*>, isShow: Boolean, item: UserCListBean.ListBean, id: String) {
        model.getStoreToLink(id, view?.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    // link_up is set to "1" before getStoreToLinkSuccess, so the view already sees
                    // the entry as linked when it reacts. On any failure the entry is left
                    // unchanged.
                    item.link_up = "1"
                    view?.getStoreToLinkSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getStoreToLinkFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getStoreToLinkFail()
            }

            override fun getLoadingDialog(): Dialog? {
                // As with the list request, a LoadingDialog on mActivity is returned only when
                // isShow is true.
                return if (isShow) LoadingDialog(mActivity) else null
            }
        })
    }
}
