/*
 * Runs the shopping-cart screen's network requests. Each presenter method passes its arguments,
 * the view's getLife() result and an anonymous BaseRequestCallBack to the model, and the callback
 * sends the outcome back to the IShoppingCartConView. A response code of 0 counts as success. Any
 * other code reports failure to the view and toasts the server message, while onFailed reports
 * failure with no toast. Callbacks check the view again when they run, so a view that has been
 * detached by then is skipped.
 */
package com.talvonia.uuquan.module.home.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.home.entity.ShoppingCartBean
import com.talvonia.uuquan.module.home.view.IShoppingCartView
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean
import com.talvonia.uuquan.utils.ToastUtils

class ShoppingCartPresenter : BasePresenter<IShoppingCartView.IShoppingCartConView>(),
    IShoppingCartView.ShoppingCartPresenterImpl {
    /**
     * Loads the cart for store_id. A null store_id is passed to the model unchanged.
     */
    override fun getShoppingCart(activity: BaseActivity<*>, isShow: Boolean, store_id: String?) {
        model.getShoppingCart(store_id,view?.getLife(),object: BaseRequestCallBack<BaseResponse<ShoppingCartBean>>(){
            override fun getLoadingDialog(): Dialog? {
                // Returning null means no dialog. When isShow is true, a new LoadingDialog is
                // built on the activity for each request.
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(
                response: BaseResponse<ShoppingCartBean>
            ) {
                // Only code 0 is success. For example, code 1 with a message calls
                // getShoppingCartFail and then toasts that message.
                if (response.code == 0){
                    val data = response.data
                    // If the code is 0 but the data is null, the view is told of a failure and no
                    // toast is shown.
                    if (data != null){
                        if (view != null){
                            view!!.getShoppingCartSuccess(data)
                        }
                    }else{
                        view?.getShoppingCartFail()
                    }
                }else{
                    if (view != null){
                        view!!.getShoppingCartFail()
                    }
                    ToastUtils.show(response.msg)
                }
            }

            // Errors from the request arrive here. The exception is dropped and no toast is shown,
            // unlike the non-zero code branch.
            override fun onFailed(e: Exception) {
                if (view != null){
                    view!!.getShoppingCartFail()
                }
            }
        })
    }

    /**
     * Deletes the entries in cart_id_list for store_id. The bean is not sent to the model; the
     * callback carries it through so the view learns which item the deletion was for.
     */
    override fun getShoppingCartDelete(
        activity: BaseActivity<*>,
        isShow: Boolean,
        store_id: String?,
        cart_id_list: String?,
        bean: ShoppingCartBean.ListBean
    ) {
        model.getShoppingCartDelete(store_id,cart_id_list,view?.getLife(),object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(
                response: BaseResponse<BaseBean>
            ) {
                if (response.code == 0){
                    if (view != null){
                        // response.data may be null here, which the view's BaseBean? parameter
                        // allows.
                        view!!.getShoppingCartDeleteSuccess(response.data,bean)
                    }
                }else{
                    if (view != null){
                        view!!.getShoppingCartDeleteFail()
                    }
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                if (view != null){
                    view!!.getShoppingCartDeleteFail()
                }
            }

        })
    }

    /**
     * Sends a cart edit for store_id, passing list to the model exactly as the caller built it.
     */
    override fun getCartEdit(
        activity: BaseActivity<*>,
        isShow: Boolean,
        store_id: String,
        list: String
    ) {
        model.getCartEdit(store_id,list,view?.getLife(),object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(activity) else null
            }

            override fun onSuccess(
                response: BaseResponse<BaseBean>
            ) {
                if (response.code == 0){
                    if (view != null){
                        view!!.getCartEditSuccess(response.data)
                    }
                }else{
                    if (view != null){
                        view!!.getCartEditFail()
                    }
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                if (view != null){
                    view!!.getCartEditFail()
                }
            }

        })
    }

    /**
     * Requests an order preview for requestBean. Unlike the other methods, it reads
     * view!!.getLife(), so a view must be attached when this is called.
     */
    override fun getNewSubmitPreview(
        mActivity: BaseActivity<*>,
        isShowLoad: Boolean,
        requestBean: NewSubmitRequestBean
    ) {
        model.getNewSubmitPreview(requestBean,view!!.getLife(),object : BaseRequestCallBack<BaseResponse<NewSubmitPreviewBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(
                response: BaseResponse<NewSubmitPreviewBean>
            ) {
                when(response.code){
                    // Code 0 passes response.data on even when it is null, which
                    // getNewSubmitPreviewSuccess accepts as NewSubmitPreviewBean?.
                    0 ->
                        view?.getNewSubmitPreviewSuccess(response.data)

                    else -> {
                        // Here the toast comes before the fail callback, the reverse of the order
                        // in the other three methods.
                        ToastUtils.show(response.msg)
                        view?.getNewSubmitPreviewFail()
                    }
                }
            }

            override fun onFailed(e: Exception) {
                view?.getNewSubmitPreviewFail()
            }

        })
    }
}
