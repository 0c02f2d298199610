/*
 * Presenter for the home screen: each method asks the shared model for one kind of home data,
 * passing the view's getLife() result and an anonymous callback, and that callback reports at most
 * one success or failure back to the view. A wrapped response counts as a success only when its
 * code is 0 and its data is non-null. A non-zero code reports failure and, in every request except
 * getStoreInfo, shows the server's msg as a toast. Because view is read with ?. when the callback
 * runs, results that arrive after the view is gone are dropped. The presenter keeps no state of
 * its own between requests.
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
import com.talvonia.uuquan.base.net.NoDataRequestCallBack
import com.talvonia.uuquan.module.home.entity.GoodsDetailBuyLogBean
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.WelFaresBean
import com.talvonia.uuquan.module.home.entity.WelFaresShareBean
import com.talvonia.uuquan.module.home.view.IHomeView
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.utils.ToastUtils

class HomeFragmentPresenter : BasePresenter<IHomeView.IHomeConView>(), IHomeView.HomePresenterImpl {
    /**
     * Loads one page of business listings from the given url. The page number goes to the model
     * unchanged, and isShowLoad decides whether this request gets a loading dialog.
     */
    override fun getHomeBusinessData(mActivity: BaseActivity<*>, url: String, page: Int, isShowLoad: Boolean) {
        model.getHomeBusinessData(url, page, view?.getLife(),
                object : BaseRequestCallBack<BaseResponse<HomeBusinessInfoV2?>>() {
                    override fun getLoadingDialog(): Dialog? {
                        // A new LoadingDialog tied to mActivity is built each time this is called.
                        // Returning null means the request runs with no dialog at all.
                        return if (isShowLoad) LoadingDialog(mActivity) else null
                    }

                    override fun onSuccess(response: BaseResponse<HomeBusinessInfoV2?>) {
                        // If the code is 0 and data is present, the data goes to
                        // getHomeBusinessSuccess. If the code is 0 but data is null, neither view
                        // callback runs, so the view gets no signal. Any other code, for example
                        // 1, calls getHomeBusinessFailed and toasts response.msg.
                        if (response.code == 0) {
                            response.data?.let {
                                view?.getHomeBusinessSuccess(it)
                            }
                        } else {
                            view?.getHomeBusinessFailed()
                            ToastUtils.show(response.msg)
                        }
                    }

                    // The exception itself is neither shown nor toasted. The view only learns that
                    // the request failed.
                    override fun onFailed(e: java.lang.Exception) {
                        view?.getHomeBusinessFailed()
                    }

                })
    }

    /**
     * Fetches the main HomeInfo block, using the same loading-dialog choice as the other requests.
     */
    override fun getData(mActivity: BaseActivity<*>, isShowLoad: Boolean) {
        model.getHomeData(view?.getLife(), object : BaseRequestCallBack<BaseResponse<HomeInfo>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<HomeInfo>) {
                if (response.code == 0) {
                    response.data?.let {
                        // isShowLoad is handed back to the view together with the data. This is
                        // the only request in this class that does so.
                        view?.getSuccess(it, isShowLoad)
                    }
                } else {
                    view?.getFailed()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: java.lang.Exception) {
                view?.getFailed()
            }
        })

    }

    override fun getStoreInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean) {
        model.getStoreInfo(view?.getLife(),object : BaseRequestCallBack<BaseResponse<HomeStoreBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            // Same code check as the other requests.
            override fun onSuccess(response: BaseResponse<HomeStoreBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view?.getStoreInfoSuccess(it)
                    }
                } else {
                    // Unlike the other requests, a non-zero code here only calls
                    // getStoreInfoFailed and shows no toast.
                    view?.getStoreInfoFailed()
                }
            }

            override fun onFailed(e: java.lang.Exception) {
                view?.getStoreInfoFailed()
            }

        })


    }

    /**
     * rv and tv play no part in the request itself. They are passed back to getWelFaresSuccess
     * along with the result.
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

            // This request never shows a loading dialog, whatever the caller wants.
            override fun getLoadingDialog(): Dialog? {
                return null
            }

        })

    }

    override fun getGoodsDetailBuyLog(mActivity: BaseActivity<*>, goods_id: String) {
        // NoDataRequestCallBack delivers the GoodsDetailBuyLogBean directly, with no code/data
        // wrapper. So there is no code check, and every success reaches the view.
        model.getGoodsDetailBuyLog(goods_id,view?.getLife(), object : NoDataRequestCallBack<GoodsDetailBuyLogBean>() {
            override fun getLoadingDialog(): Dialog? {
                return null
            }

            override fun onSuccess(response: GoodsDetailBuyLogBean) {
                response.let {
                    view?.getGoodsDetailBuyLogSuccess(it)
                }
            }

            override fun onFailed(e: java.lang.Exception) {
                view?.getGoodsDetailBuyLogFail()
            }
        })
    }

    /**
     * Fetches welfare sharing data with no loading dialog. It follows the same code 0 / non-null
     * data rule, toasting response.msg on any other code.
     */
    override fun getWelFaresShare(mActivity: BaseActivity<*>) {
        model.getWelFaresShare(view?.getLife(), object : BaseRequestCallBack<BaseResponse<WelFaresShareBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return null
            }

            override fun onSuccess(response: BaseResponse<WelFaresShareBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view?.getWelFaresShareSuccess(it)
                    }
                } else {
                    view?.getWelFaresShareFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: java.lang.Exception) {
                view?.getWelFaresShareFail()
            }

        })
    }
}
