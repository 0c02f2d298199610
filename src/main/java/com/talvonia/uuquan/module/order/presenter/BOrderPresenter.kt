/*
 * Sends each order-screen request to the model and routes the reply back to the attached
 * IBOrderConView. Every method has the same shape: it passes view?.getLife() and an anonymous
 * BaseRequestCallBack to the model, and the callback may supply a LoadingDialog. A reply with code
 * 0 and non-null data goes to the matching ...Success method. Any other code shows response.msg as
 * a toast and calls ...Fail, while a request exception calls ...Fail with no toast. The presenter
 * holds no fields of its own, so results reach the view only through these callbacks.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.order.entity.AddressDetailBean
import com.talvonia.uuquan.module.order.entity.OrderPayPriceBean
import com.talvonia.uuquan.module.order.entity.OrderPayRequestBean
import com.talvonia.uuquan.module.order.entity.OrderSendfreeBean
import com.talvonia.uuquan.module.order.entity.SubUserBean
import com.talvonia.uuquan.module.order.entity.ZMOrderPriceBean
import com.talvonia.uuquan.module.order.view.IBOrderView
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean
import com.talvonia.uuquan.utils.ToastUtils

/**
 * view and model come from BasePresenter; because view is read with ?. at reply time, a result
 * that arrives after the view is gone is dropped without error.
 */
class BOrderPresenter : BasePresenter<IBOrderView.IBOrderConView>(), IBOrderView.BOrderPresenterImpl {

    /**
     * goods is handed to the model unchanged; no check is made here for an empty value.
     */
    override fun getOrderInfo(activity: BaseActivity<*>, isShow: Boolean, goods: String) {
        model.getOrderInfo(goods, view?.getLife(), object : BaseRequestCallBack<BaseResponse<OrderInfoBean>>() {
            // isShow decides per call whether a LoadingDialog is built on the given activity;
            // returning null lets the request run with no dialog.
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(response: BaseResponse<OrderInfoBean>) {
                // Only code 0 counts as success; if code is 0 but data is null, neither
                // getOrderInfoSuccess nor getOrderInfoFail is called, so the view gets no reply at
                // all.
                if (response.code == 0) {
                    response.data?.let { view?.getOrderInfoSuccess(it) }
                } else {
                    // On a non-zero code the server's msg is shown before the view is told, so a
                    // view that shows its own error ends up beside this toast.
                    ToastUtils.show(response.msg)
                    view?.getOrderInfoFail()
                }
            }

            // The exception is discarded: nothing is logged or toasted, so the view sees the same
            // getOrderInfoFail as for a non-zero code but with no message.
            override fun onFailed(e: Exception) {
                view?.getOrderInfoFail()
            }
        })
    }

    /**
     * province is sent with goods, so each province change needs a fresh call; the last reply to
     * arrive is the one the view ends up showing.
     */
    override fun getOrderSendfree(activity: BaseActivity<*>, isShow: Boolean, goods: String, province: String) {
        model.getOrderSendfree(goods, province, view?.getLife(), object : BaseRequestCallBack<BaseResponse<OrderSendfreeBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(response: BaseResponse<OrderSendfreeBean>) {
                if (response.code == 0) {
                    response.data?.let { view?.getOrderSendfreeSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getOrderSendfreeFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getOrderSendfreeFail()
            }
        })
    }

    /**
     * Takes no request arguments, and the model gets only the lifecycle value and the callback.
     */
    override fun getSubUser(activity: BaseActivity<*>, isShow: Boolean) {
        model.getSubUser(view?.getLife(), object : BaseRequestCallBack<BaseResponse<SubUserBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(response: BaseResponse<SubUserBean>) {
                if (response.code == 0) {
                    response.data?.let { view?.getSubUserSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getSubUserFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getSubUserFail()
            }
        })
    }

    /**
     * id selects the address; null data under code 0 again yields no view call.
     */
    override fun getAddressDetail(activity: BaseActivity<*>, isShow: Boolean, id: String) {
        model.getAddressDetail(id, view?.getLife(), object : BaseRequestCallBack<BaseResponse<AddressDetailBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(response: BaseResponse<AddressDetailBean>) {
                if (response.code == 0) {
                    response.data?.let { view?.getAddressDetailSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getAddressDetailFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getAddressDetailFail()
            }
        })
    }

    /**
     * index is never sent to the model; it is only handed back with the result, e.g. a call with
     * index 2 ends in getOrderPriceSuccess(data, 2), letting the view match the reply to its
     * caller. The fail path does not carry it.
     */
    override fun getOrderPrice(activity: BaseActivity<*>, isShow: Boolean, goods: String, index:Int) {
        model.getOrderPrice(goods, view?.getLife(), object : BaseRequestCallBack<BaseResponse<ZMOrderPriceBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(response: BaseResponse<ZMOrderPriceBean>) {
                if (response.code == 0) {
                    response.data?.let { view?.getOrderPriceSuccess(it,index) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getOrderPriceFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getOrderPriceFail()
            }
        })
    }

    /**
     * Same flow as getOrderPrice but with OrderPayPriceBean and no index, so overlapping calls
     * cannot be told apart by the view.
     */
    override fun getOrderPayPrice(activity: BaseActivity<*>, isShow: Boolean, goods: String) {
        model.getOrderPayPrice(goods, view?.getLife(), object : BaseRequestCallBack<BaseResponse<OrderPayPriceBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(response: BaseResponse<OrderPayPriceBean>) {
                if (response.code == 0) {
                    response.data?.let { view?.getOrderPayPriceSuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getOrderPayPriceFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getOrderPayPriceFail()
            }
        })
    }

    /**
     * The whole requestBean goes to the model as is; success passes back a NewSubmitBean rather
     * than an order-specific type.
     */
    override fun getOrderPay(activity: BaseActivity<*>, isShow: Boolean, requestBean: OrderPayRequestBean) {
        model.getOrderPay(requestBean, view?.getLife(), object : BaseRequestCallBack<BaseResponse<NewSubmitBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(response: BaseResponse<NewSubmitBean>) {
                if (response.code == 0) {
                    response.data?.let { view?.getOrderPaySuccess(it) }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getOrderPayFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getOrderPayFail()
            }
        })
    }
}
