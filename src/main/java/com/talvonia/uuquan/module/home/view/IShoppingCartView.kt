/*
 * Defines the contract that ShoppingCartPresenter implements and the view it reports to. Four
 * requests (load, delete, edit and order preview) are each answered by a success and a fail
 * callback.
 */
package com.talvonia.uuquan.module.home.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.home.entity.ShoppingCartBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean

interface IShoppingCartView {
    interface IShoppingCartConView : IBaseView {
        fun getShoppingCartSuccess(bean: ShoppingCartBean)
        fun getShoppingCartFail()
        /**
         * Receives the possibly null BaseBean from the response together with the ListBean that
         * was passed to the delete request.
         */
        fun getShoppingCartDeleteSuccess(baseBean: BaseBean?, bean: ShoppingCartBean.ListBean)
        fun getShoppingCartDeleteFail()
        fun getCartEditSuccess(baseBean: BaseBean?)
        fun getCartEditFail()
        fun getNewSubmitPreviewSuccess(bean: NewSubmitPreviewBean?)
        fun getNewSubmitPreviewFail()
    }

    interface ShoppingCartPresenterImpl {
        fun getShoppingCart(activity: BaseActivity<*>, isShow: Boolean, store_id: String?)
        fun getShoppingCartDelete(activity: BaseActivity<*>, isShow: Boolean, store_id: String?, cart_id_list: String?, data: ShoppingCartBean.ListBean)
        /**
         * Unlike the load and delete requests, edit requires a non-null store_id and list.
         */
        fun getCartEdit(activity: BaseActivity<*>, isShow: Boolean, store_id: String, list: String)
        fun getNewSubmitPreview(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean:NewSubmitRequestBean)
    }
}
