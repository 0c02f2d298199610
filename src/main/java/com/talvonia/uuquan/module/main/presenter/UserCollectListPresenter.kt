/*
 * Loads two paged lists, the user's collect list and zan list, both decoded as
 * UserCollectListBean, and relays each result to its own pair of success and failed view methods.
 * The two methods differ only in the model call and the view methods they reach. Each request
 * carries the page number and the view's life value, and each callback checks the view with a safe
 * call before using it.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.UserCollectListBean
import com.talvonia.uuquan.module.main.view.IUserCollectListView
import com.talvonia.uuquan.utils.ToastUtils

class UserCollectListPresenter: BasePresenter<IUserCollectListView.IUserCollectListConView>(), IUserCollectListView.UserCollectListPresenterImpl {

    override fun getUserCollectList(mActivity: BaseActivity<*>, isShow: Boolean, page: Int) {
        // The page is passed through as given, with no range check here.
        model.getUserCollectList(page, view?.life, object : BaseRequestCallBack<BaseResponse<UserCollectListBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<UserCollectListBean>) {
                if (response.code == 0) {
                    // When code is 0 but data is null, the view hears nothing.
                    response.data?.let { view?.getUserCollectListSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getUserCollectListFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUserCollectListFailed()
            }

        })
    }


    override fun getUserZanList(mActivity: BaseActivity<*>, isShow: Boolean, page: Int) {
        // Reuses the collect list bean type, so both lists reach the view in the same shape.
        model.getUserZanList(page, view?.life, object : BaseRequestCallBack<BaseResponse<UserCollectListBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<UserCollectListBean>) {
                if (response.code == 0) {
                    response.data?.let { view?.getUserZanListSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getUserZanListFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUserZanListFailed()
            }

        })
    }
}
