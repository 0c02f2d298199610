/*
 * Drives the merchant's order-detail screen with five model requests: detail, sending goods,
 * express data by store id, refund info and a refund edit. Each passes its request object or store
 * id with view.life, and its callback builds a LoadingDialog only when isShowLoad is true. Results
 * go to the matching Success and Fail hooks on the view, which is dereferenced directly and so
 * must be attached. Toasts differ by method. The detail request never toasts, sending goods toasts
 * on every server reply, and the rest toast only on a non-zero code. A thrown exception only calls
 * the fail hook.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.NoDataRequestCallBack
import com.talvonia.uuquan.module.order.entity.ExpressBean
import com.talvonia.uuquan.module.order.entity.NewDetailBean
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean
import com.talvonia.uuquan.module.order.entity.RefundInfoBean
import com.talvonia.uuquan.module.order.entity.SendGoodsRequestBean
import com.talvonia.uuquan.module.order.view.ICDOrderDetailView
import com.talvonia.uuquan.utils.ToastUtils

/**
 *  描述: 订单详情（商家）
 */
class CDOrderDetailPresenter : BasePresenter<ICDOrderDetailView.ICDOrderDetailConView>(), ICDOrderDetailView.CDOrderDetailPresenterImpl {

    override fun getCDNewDetail(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean) {
        model.getCDNewDetail(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<NewDetailBean>>() {
            // Null lets the caller run the request without a dialog.
            override fun getLoadingDialog(): Dialog? = if (isShowLoad) LoadingDialog(mActivity) else null

            override fun onSuccess(response: BaseResponse<NewDetailBean>) {
                if (response.code == 0) {
                    // Code 0 without data calls neither detail hook.
                    response.data?.run {
                        view.getCDNewDetailSuccess(this)
                    }
                } else {
                    // A detail failure from the server shows no toast, unlike the other methods
                    // here.
                    view.getCDNewDetailFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getCDNewDetailFail()
            }
        })
    }

    override fun getSendGoods(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: SendGoodsRequestBean) {
        model.getSendGoods(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? = if (isShowLoad) LoadingDialog(mActivity) else null

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    // Data is forwarded even when null, so the success hook can receive null on
                    // code 0.
                    view.getSendGoodsSuccess(response.data)
                } else {
                    view.getSendGoodsFail()
                }
                // This toast runs after either branch, so the server message is shown on success
                // as well as failure.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                view.getSendGoodsFail()
            }
        })
    }

    override fun getExpress(mActivity: BaseActivity<*>, isShowLoad: Boolean, store_id: String) {
        // NoDataRequestCallBack hands over the ExpressBean itself, which carries code and msg
        // directly instead of inside a BaseResponse wrapper.
        model.getExpress(store_id, view.life, object : NoDataRequestCallBack<ExpressBean>() {
            override fun getLoadingDialog(): Dialog? = if (isShowLoad) LoadingDialog(mActivity) else null

            override fun onSuccess(response: ExpressBean?) {
                // A null response counts as failure, and so does a non-zero code.
                if (response != null && response.code == 0) {
                    view.getExpressSuccess(response)
                } else {
                    // Here the fail hook runs before the toast. With a null response,
                    // response?.msg is null.
                    view.getExpressFail()
                    ToastUtils.show(response?.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view.getExpressFail()
            }
        })
    }

    override fun getRefundInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean) {
        model.getRefundInfo(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<RefundInfoBean>>() {
            override fun getLoadingDialog(): Dialog? = if (isShowLoad) LoadingDialog(mActivity) else null

            override fun onSuccess(response: BaseResponse<RefundInfoBean>) {
                if (response.code == 0) {
                    // Code 0 with null data reaches neither refund-info hook.
                    response.data?.run {
                        view.getRefundInfoSuccess(this)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view.getRefundInfoFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getRefundInfoFail()
            }
        })
    }

    override fun getRefundStoreEdit(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean) {
        model.getRefundStoreEdit(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? = if (isShowLoad) LoadingDialog(mActivity) else null

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    // Unlike getSendGoods, which also returns a BaseBean, the edit success hook
                    // runs only when data is non-null. Code 0 without data therefore calls neither
                    // hook.
                    response.data?.run {
                        view.getRefundStoreEditSuccess(this)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view.getRefundStoreEditFail()
                }
            }

            // A thrown exception gives no toast, matching the other requests in this presenter.
            override fun onFailed(e: Exception) {
                view.getRefundStoreEditFail()
            }
        })
    }

}
