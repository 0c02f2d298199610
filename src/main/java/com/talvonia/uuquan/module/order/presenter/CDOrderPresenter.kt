/*
 * Sends the order-screen requests of ICDOrderView through the inherited model and routes each
 * outcome back to the inherited view. Every method passes its request data and view.getLife() to
 * one model call, together with an anonymous callback that supplies a LoadingDialog only when the
 * caller's flag is true. A response code of 0 counts as success and forwards the payload to the
 * matching Success method. Any other code, or an exception reaching onFailed, calls the matching
 * Fail method instead.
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
import com.talvonia.uuquan.module.order.entity.CDOrderListBean
import com.talvonia.uuquan.module.order.entity.ExpressBean
import com.talvonia.uuquan.module.order.entity.OrderRequestBean
import com.talvonia.uuquan.module.order.entity.SendGoodsRequestBean
import com.talvonia.uuquan.module.order.view.ICDOrderView
import com.talvonia.uuquan.utils.ToastUtils

/**
 * 自购订单 Presenter
 */
class CDOrderPresenter : BasePresenter<ICDOrderView.ICDOrderConView>(), ICDOrderView.CDOrderPresenterImpl {
    override fun getCDOrderList(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRequestBean) {
        model.getCDOrderList(requestBean, view.getLife(), object : BaseRequestCallBack<BaseResponse<CDOrderListBean>>() {
            override fun getLoadingDialog(): Dialog? {
                // Returning null leaves this request without a loading dialog; when isShowLoad is
                // true, a new LoadingDialog bound to mActivity is built on each call.
                return if (isShowLoad) LoadingDialog(mActivity, false) else null
            }

            override fun onSuccess(response: BaseResponse<CDOrderListBean>) {
                if (response.code == 0) {
                    // A response with code 0 but null data reaches neither getCDOrderListSuccess
                    // nor getCDOrderListFail, so the view gets no callback at all.
                    response.data?.apply {
                        view.getCDOrderListSuccess(this)
                    }
                } else {
                    view.getCDOrderListFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getCDOrderListFail()
            }
        })
    }

    override fun getExpress(mActivity: BaseActivity<*>, isShowLoad: Boolean, store_id: String) {
        // Unlike the other requests, this callback receives the ExpressBean itself rather than a
        // BaseResponse wrapper, so the code and msg checks run on the bean, which may be null.
        model.getExpress(store_id, view.getLife(), object : NoDataRequestCallBack<ExpressBean>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity, false) else null
            }

            override fun onSuccess(response: ExpressBean?) {
                if (response != null && response.code == 0) {
                    view.getExpressSuccess(response)
                } else {
                    view.getExpressFail()
                    // When response is null the toast is given a null message; onFailed shows no
                    // toast.
                    ToastUtils.show(response?.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view.getExpressFail()
            }
        })
    }

    override fun getSendGoods(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: SendGoodsRequestBean) {
        model.getSendGoods(requestBean, view.getLife(), object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity, false) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    response.data?.apply {
                        view.getSendGoodsSuccess(this)
                    }
                } else {
                    view.getSendGoodsFail()
                }
                // The server message is shown for both zero and non-zero codes, after the view has
                // been told the result.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                view.getSendGoodsFail()
            }
        })
    }

    override fun getBaodanCancel(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRequestBean) {
        model.getBaodanCancel(requestBean, view.getLife(), object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity, false) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    response.data?.apply {
                        view.getBaodanCancelSuccess(this)
                    }
                } else {
                    view.getBaodanCancelFail()
                }
                // As in getSendGoods, the message is toasted whatever the code, while an exception
                // in onFailed produces no toast.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                view.getBaodanCancelFail()
            }
        })
    }

}
