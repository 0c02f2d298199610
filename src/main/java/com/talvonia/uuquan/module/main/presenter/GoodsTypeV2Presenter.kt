/*
 * Loads one page of the level listing for a category id and passes the result to the attached
 * view. The request goes through the inherited model, together with view.getLife() and a callback
 * that sorts the reply. A code of 0 with data reaches the success method. Any other code shows the
 * server message and then calls the fail method, and a thrown exception goes straight to fail. The
 * isShow flag only decides whether the callback returns a loading dialog built on the given
 * context.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog
import android.content.Context

import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.UUCatGoodsListLevelBean
import com.talvonia.uuquan.module.main.view.IGoodsTypeV2View
import com.talvonia.uuquan.utils.ToastUtils

class GoodsTypeV2Presenter : BasePresenter<IGoodsTypeV2View.IGoodsTypeV2ConView>(), IGoodsTypeV2View.GoodsTypePresenterV2Impl {


    override fun getUUCatGoodsListLevel(
        context: Context,
        isShow: Boolean,
        cat_id: String,
        pageNo: Int
    ) {
        model.getUUCatGoodsListLevel(cat_id, pageNo,view.getLife(),
            object : BaseRequestCallBack<BaseResponse<UUCatGoodsListLevelBean>>() {

                override fun onSuccess(response: BaseResponse<UUCatGoodsListLevelBean>) {
                    when (response.code) {
                        0 -> {
                            // A reply with code 0 but null data calls neither the success nor the
                            // fail method, so the view gets no signal in that case.
                            response.data?.let {
                                view?.getUUCatGoodsListLevelSuccess(it)
                            }
                        }
                        else -> {
                            ToastUtils.show(response.msg)
                            view?.getUUCatGoodsListLevelFail()
                        }
                    }
                }

                // Transport or parsing exceptions show no toast, unlike the non-zero code branch
                // above.
                override fun onFailed(e: Exception) {
                    view?.getUUCatGoodsListLevelFail()
                }

                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) {
                        LoadingDialog(context)
                    } else {
                        null
                    }
                }

            })
    }
}
