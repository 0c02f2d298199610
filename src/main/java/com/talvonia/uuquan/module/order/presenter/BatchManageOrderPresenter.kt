/*
 * Requests the merchant's pending-order list, its price figures and a payment result through the
 * shared model, and hands each outcome to the attached view. Every method passes its request bean
 * and the view's life value to the model with an anonymous callback. The callback builds a
 * LoadingDialog only when isShow is true. Code 0 goes to the view's success hook, any other code
 * toasts the server message and calls the fail hook, and a thrown exception calls only the fail
 * hook, without a toast. The view is reached through safe calls, so results are dropped while it
 * is null.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.BatchManageOrderBean
import com.talvonia.uuquan.module.order.entity.OrderAgreeV2Bean
import com.talvonia.uuquan.module.order.entity.UnOrderPriceBean
import com.talvonia.uuquan.module.order.view.IBatchManageOrderView
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean
import com.talvonia.uuquan.utils.ToastUtils

/**
 *  描述: 订单管理（商家）
 */
class BatchManageOrderPresenter : BasePresenter<IBatchManageOrderView.IBatchManageOrderConView>(), IBatchManageOrderView.BatchManageOrderPresenterImpl {
    override fun getCShopUnOrderList(mActivity: BaseActivity<*>, requestBean: MtOrderRequestBean, isShow: Boolean) {
        model.getCShopUnOrderList(requestBean, view?.life, object : BaseRequestCallBack<BaseResponse<BatchManageOrderBean>>() {
            // A new dialog is built for each request, and null means the request runs with no
            // loading dialog.
            override fun getLoadingDialog(): Dialog? = if (isShow) LoadingDialog(mActivity) else null

            override fun onSuccess(response: BaseResponse<BatchManageOrderBean>) {
                if (response.code == 0) {
                    // The success hook runs only when data is non-null; code 0 with no data calls
                    // neither hook.
                    response.data?.run {
                        view?.getCShopUnOrderListSuccess(this)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getCShopUnOrderListFail()
                }
            }

            // A transport or parsing exception gives no toast, only the fail hook.
            override fun onFailed(e: Exception) {
                view?.getCShopUnOrderListFail()
            }
        })
    }

    override fun getUnOrderPrice(mActivity: BaseActivity<*>, requestBean: MtOrderRequestBean,isShow: Boolean) {
        model.getUnOrderPrice(requestBean, view?.life, object : BaseRequestCallBack<BaseResponse<UnOrderPriceBean>>() {
            override fun getLoadingDialog(): Dialog? = if (isShow) LoadingDialog(mActivity) else null

            override fun onSuccess(response: BaseResponse<UnOrderPriceBean>) {
                if (response.code == 0) {
                    // As in the list request, code 0 without data reaches neither the success nor
                    // the fail hook.
                    response.data?.run {
                        view?.getUnOrderPriceSuccess(this)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getUnOrderPriceFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUnOrderPriceFail()
            }
        })
    }

    override fun getCsPay(mActivity: BaseActivity<*>, requestBean: MtOrderRequestBean, isShow: Boolean) {
        model.getCsPay(requestBean, view?.life, object : BaseRequestCallBack<BaseResponse<OrderAgreeV2Bean>>() {
            override fun getLoadingDialog(): Dialog? = if (isShow) LoadingDialog(mActivity) else null

            override fun onSuccess(response: BaseResponse<OrderAgreeV2Bean>) {
                if (response.code == 0) {
                    // Unlike the other two methods, data is passed even when it is null, so this
                    // success hook can receive null on code 0.
                    view?.getCsPaySuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getCsPayFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getCsPayFail()
            }
        })
    }

}
