/*
 * Loads home goods for the V2 store view through the inherited model, following the same path as
 * the plain store presenter. Code 0 with data means success, any other code shows the server
 * message and then signals failure, and an exception signals failure.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog
import android.content.Context

import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.HomeGoodsBean
import com.talvonia.uuquan.module.main.view.IStoreV2View
import com.talvonia.uuquan.utils.ToastUtils

class StoreV2Presenter: BasePresenter<IStoreV2View.IStoreV2ConView>(), IStoreV2View.StorePresenterV2Impl {

    /**
     * 获取店铺V2数据
     */
    override fun getHomeGoods(context: Context, isShow: Boolean) {
        model.getHomeGoods(view.life, object : BaseRequestCallBack<BaseResponse<HomeGoodsBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(context) else null
            }

            override fun onSuccess(response: BaseResponse<HomeGoodsBean>) {
                if (response.code == 0) {
                    // A zero code with null data leaves the view uncalled.
                    response.data?.let {
                        view?.getHomeGoodsSuccess(it)
                    }
                } else {
                    // The toast is shown before the view is told of the failure.
                    ToastUtils.show(response.msg)
                    view?.getHomeGoodsFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getHomeGoodsFail()
            }
        })

    }
}
