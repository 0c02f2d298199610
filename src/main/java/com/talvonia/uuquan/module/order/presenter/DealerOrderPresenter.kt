/*
 * Loads channel order lists and cancels channel orders by passing each request to the inherited
 * model and reporting the outcome to the inherited view. Both methods build an anonymous callback
 * that offers a LoadingDialog only when isShowLoad is true. They treat code 0 as success and route
 * other codes or exceptions to the matching Fail method. The view is reached through safe calls
 * throughout, so when it is null the model receives null for the lifecycle argument and no view
 * method runs.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.DealerOrderRequestBean
import com.talvonia.uuquan.module.order.entity.OrderListBean
import com.talvonia.uuquan.module.order.view.IDealerOrderView
import com.talvonia.uuquan.utils.ToastUtils

/**
 * 渠道商品订单 Presenter
 */
class DealerOrderPresenter : BasePresenter<IDealerOrderView.IDealerOrderConView>(), IDealerOrderView.DealerOrderPresenterImpl {
    override fun getOrderList(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: DealerOrderRequestBean) {
        model.getOrderList(requestBean, view?.getLife(), object : BaseRequestCallBack<BaseResponse<OrderListBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity, false) else null
            }

            override fun onSuccess(response: BaseResponse<OrderListBean>) {
                if (response.code == 0) {
                    // With code 0 but null data, neither getOrderListSuccess nor getOrderListFail
                    // is called.
                    response.data?.apply {
                        view?.getOrderListSuccess(this)
                    }
                } else {
                    // Here the toast comes before the Fail call and only for non-zero codes;
                    // exceptions show nothing.
                    ToastUtils.show(response.msg)
                    view?.getOrderListFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getOrderListFail()
            }
        })
    }

    override fun getOrderCancel(mActivity: BaseActivity<*>, isShowLoad: Boolean, id: String) {
        // The cancel goes through getZmorderOrderCancel with only the order id, whereas the list
        // call sends a whole request bean.
        model.getZmorderOrderCancel(id, view?.getLife(), object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity, false) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    response.data?.apply {
                        view?.getOrderCancelSuccess(this)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getOrderCancelFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getOrderCancelFail()
            }
        })
    }


}
