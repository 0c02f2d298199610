/*
 * Sends three cart requests (list, price and delete) to the model, each with the view's lifecycle
 * and a callback that reports the result to the view. A LoadingDialog is created only when isShow
 * is true. Response code 0 counts as success. Any other code shows msg in a toast and calls the
 * matching Fail method, while an exception calls Fail without a toast. The view is read with ?.
 * when the callback runs, so a detached view gets no call.
 */
package com.talvonia.uuquan.module.home.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.home.entity.CartListBean
import com.talvonia.uuquan.module.home.entity.CartPriceBean
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.home.view.IBShoppingCartView
import com.talvonia.uuquan.utils.ToastUtils

class BShoppingCartPresenter : BasePresenter<IBShoppingCartView.IBShoppingCartConView>(),
    IBShoppingCartView.BShoppingCartPresenterImpl {
    /**
     * activity is used only to build the loading dialog.
     */
    override fun getCartList(
        activity: BaseActivity<*>,
        isShow: Boolean
    ) {
        model.getCartList(
            view?.getLife(),
            object : BaseRequestCallBack<BaseResponse<CartListBean>>() {
                override fun getLoadingDialog(): Dialog? {
                    // A new dialog is created for each call. Returning null means no dialog is
                    // shown.
                    return if (isShow) LoadingDialog(activity) else null
                }

                override fun onSuccess(response: BaseResponse<CartListBean>) {
                    if (response.code == 0) {
                        val bean = response.data
                        // Code 0 with null data is told to the view as a failure, without a toast.
                        if (bean != null) {
                            view?.getCartListSuccess(bean)
                        } else {
                            view?.getCartListFail()
                        }
                    } else {
                        ToastUtils.show(response.msg)
                        view?.getCartListFail()
                    }
                }

                // The exception is neither shown nor logged here. The view only learns that the
                // call failed.
                override fun onFailed(e: Exception) {
                    view?.getCartListFail()
                }
            }
        )
    }

    /**
     * goods is passed to the model unchanged.
     */
    override fun getCartPrice(
        activity: BaseActivity<*>,
        isShow: Boolean,
        goods: String
    ) {
        model.getCartPrice(
            goods,
            view?.getLife(),
            object : BaseRequestCallBack<BaseResponse<CartPriceBean>>() {
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(activity) else null
                }

                override fun onSuccess(response: BaseResponse<CartPriceBean>) {
                    if (response.code == 0) {
                        val bean = response.data
                        // Unlike getCartList, code 0 with null data calls neither
                        // getCartPriceSuccess nor getCartPriceFail.
                        if (bean != null) {
                            view?.getCartPriceSuccess(bean)
                        }
                    } else {
                        ToastUtils.show(response.msg)
                        view?.getCartPriceFail()
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getCartPriceFail()
                }
            }
        )
    }

    /**
     * Only id goes to the model. item is handed back to the view with the result, which ties the
     * response to the row the call was made for.
     */
    override fun getCartDel(
        activity: BaseActivity<*>,
        isShow: Boolean,
        id: String,
        item: OrderInfoBean.ListBeanX.ListBean
    ) {
        model.getCartDel(
            id,
            view?.getLife(),
            object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) LoadingDialog(activity) else null
                }

                override fun onSuccess(response: BaseResponse<BaseBean>) {
                    if (response.code == 0) {
                        val bean = response.data
                        // Code 0 with null data calls neither getCartDelSuccess nor
                        // getCartDelFail, as in getCartPrice.
                        if (bean != null) {
                            view?.getCartDelSuccess(bean, item)
                        }
                    } else {
                        ToastUtils.show(response.msg)
                        view?.getCartDelFail()
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getCartDelFail()
                }
            }
        )
    }
}
