/*
 * Loads a goods list for the mine-order screen and adds goods to the cart, relaying each result
 * from the inherited model to the inherited view. Each method passes its data plus view?.getLife()
 * to one model call, with a callback whose loading dialog depends on isShow. Code 0 is success,
 * and other codes or exceptions go to the Fail method. Only responses that carry a server code
 * produce a toast.
 */
package com.talvonia.uuquan.module.order.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsBean
import com.talvonia.uuquan.module.order.entity.MineOrderGoodsRequestBean
import com.talvonia.uuquan.module.order.view.IMineOrderGoodsView
import com.talvonia.uuquan.utils.ToastUtils

/**
 * 我的订单单个商品 Presenter
 */
class MineOrderGoodsPresenter : BasePresenter<IMineOrderGoodsView.IMineOrderGoodsConView>(),
        IMineOrderGoodsView.MineOrderGoodsPresenterImpl {
    override fun getLists(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: MineOrderGoodsRequestBean) {
        model.getLists(requestBean, view?.getLife(), object : BaseRequestCallBack<BaseResponse<MineOrderGoodsBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity, false) else null
            }

            override fun onSuccess(response: BaseResponse<MineOrderGoodsBean>) {
                if (response.code == 0) {
                    // Null data under code 0 triggers no view call, neither getListsSuccess nor
                    // getListsFail.
                    response.data?.apply {
                        view?.getListsSuccess(this)
                    }
                } else {
                    view?.getListsFail()
                    // The toast follows the Fail call and appears only for non-zero codes.
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getListsFail()
            }
        })
    }

    override fun getCartAdd(mActivity: BaseActivity<*>, isShow: Boolean, id: String, number: Int) {
        model.getCartAdd(id, number, view?.getLife(), object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity, false) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    // Unlike getListsSuccess, getCartAddSuccess is called even when data is null,
                    // because response.data is passed on as is.
                    view?.getCartAddSuccess(response.data)
                } else {
                    view?.getCartAddFail()
                }
                // The message is toasted for every coded response, success included; an exception
                // in onFailed shows no toast.
                ToastUtils.show(response.msg)
            }

            override fun onFailed(e: Exception) {
                view?.getCartAddFail()
            }
        })
    }
}
