/*
 * Presenter for the v3 home screen: each method calls the shared model with the view's getLife()
 * result and an anonymous BaseRequestCallBack, then reports at most one success or failure to the
 * view. A result is a success only when its code is 0 and its data is non-null. A non-zero code
 * reports failure and toasts response.msg, except in getStoreInfo, which only reports failure.
 * onFailed in every request reports failure without any message. The view is read with ?. inside
 * each callback, so results that come back after it is gone are ignored.
 */
package com.talvonia.uuquan.module.home.presenter

import android.app.Dialog
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.WelFaresBean
import com.talvonia.uuquan.module.home.view.IHomeV3View
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.utils.ToastUtils

class HomeFragmentV3Presenter : BasePresenter<IHomeV3View.IHomeV3ConView>(),IHomeV3View.HomePresenterV3Impl {
    /**
     * Loads one page of business listings from url. isShowLoad decides whether a loading dialog is
     * attached to this request.
     */
    override fun getHomeBusinessData(mActivity: BaseActivity<*>, url: String, page: Int, isShowLoad: Boolean) {
        model.getHomeBusinessData(url, page, view?.getLife(),
                object : BaseRequestCallBack<BaseResponse<HomeBusinessInfoV2?>>() {
                    override fun getLoadingDialog(): Dialog? {
                        // A fresh dialog is built on each call, and null means no dialog.
                        return if (isShowLoad) LoadingDialog(mActivity) else null
                    }

                    override fun onSuccess(response: BaseResponse<HomeBusinessInfoV2?>) {
                        // If the code is 0 and data is null, nothing is reported to the view. A
                        // code such as 1 calls getHomeBusinessFailed and toasts response.msg.
                        if (response.code == 0) {
                            response.data?.let {
                                view?.getHomeBusinessSuccess(it)
                            }
                        } else {
                            view?.getHomeBusinessFailed()
                            ToastUtils.show(response.msg)
                        }
                    }

                    override fun onFailed(e: java.lang.Exception) {
                        view?.getHomeBusinessFailed()
                    }

                })
    }

    /**
     * rv and tv are not used by the request. They are returned to getWelFaresSuccess together with
     * the data.
     */
    override fun getWelFares(mActivity: BaseActivity<*>, rv: RecyclerView, tv: TextView) {
        model.getWelFares(view?.getLife(), object : BaseRequestCallBack<BaseResponse<WelFaresBean>>() {
            override fun onSuccess(response: BaseResponse<WelFaresBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view?.getWelFaresSuccess(it, rv, tv)
                    }
                } else {
                    view?.getWelFaresFailed()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: java.lang.Exception) {
                view?.getWelFaresFailed()
            }

            // The welfare request never shows a loading dialog.
            override fun getLoadingDialog(): Dialog? {
                return null
            }

        })

    }

    override fun getStoreInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean) {
        model.getStoreInfo(view?.getLife(),object : BaseRequestCallBack<BaseResponse<HomeStoreBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<HomeStoreBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view?.getStoreInfoSuccess(it)
                    }
                } else {
                    // A non-zero code reports failure without a toast, unlike the other requests
                    // here.
                    view?.getStoreInfoFailed()
                }
            }

            override fun onFailed(e: java.lang.Exception) {
                view?.getStoreInfoFailed()
            }

        })


    }

    /**
     * Fetches the v3 HomeInfo through model.getHomev3, with an optional loading dialog.
     */
    override fun getHomev3(mActivity: BaseActivity<*>, isShowLoad: Boolean) {
        model.getHomev3(view?.getLife(), object : BaseRequestCallBack<BaseResponse<HomeInfo>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            // Only code 0 with non-null data reaches getHomev3Success. Other codes call
            // getHomev3Failed and toast the message.
            override fun onSuccess(response: BaseResponse<HomeInfo>) {
                if (response.code == 0) {
                    response.data?.let {
                        view?.getHomev3Success(it)
                    }
                } else {
                    view?.getHomev3Failed()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: java.lang.Exception) {
                view?.getHomev3Failed()
            }
        })

    }
}
