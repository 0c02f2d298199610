/*
 * Fetches one store's items for a category and reports to the attached view. It takes a plain
 * `Context`, used only to build the optional loading dialog. Code 0 with data calls
 * `getDataSuccess`. A non-zero code calls `getDataFail` and then toasts the message, while a
 * transport error calls only `getDataFail`. A detached view makes both paths return without
 * effect.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog
import android.content.Context

import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.StoreItemBean
import com.talvonia.uuquan.module.main.view.IGoodsTypeView
import com.talvonia.uuquan.utils.ToastUtils

class GoodsTypePresenter : BasePresenter<IGoodsTypeView.IGoodsTypeConView>(),
    IGoodsTypeView.GoodsTypePresenterImpl {
    override fun getData(context: Context, isShow: Boolean, store_id: String, cat_id: String) {
        // `store_id` and `cat_id` are forwarded as given and together pick the item set.
        model.getStoreItemData(store_id, cat_id, view.life, object : BaseRequestCallBack<BaseResponse<StoreItemBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) {
                    LoadingDialog(context)
                } else {
                    null
                }
            }

            override fun onSuccess(response: BaseResponse<StoreItemBean>) {
                // Returning early also skips the toast, so an error code with no view is dropped
                // silently.
                if (view == null) {
                    return
                }
                if (response.code == 0) {
                    // Code 0 with null `data` calls neither `getDataSuccess` nor `getDataFail`.
                    response.data?.let {
                        view?.getDataSuccess(it)
                    }
                } else {
                    view?.getDataFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                // The failure is reported only while a view is attached; the exception itself is
                // not passed on.
                if (view != null) {
                    view?.getDataFail()
                }
            }
        })
    }
}
