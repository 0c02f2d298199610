/*
 * Pairs a view contract with a presenter contract for a cart screen. Each of the three presenter
 * requests is answered by its own success and fail pair on the view. The deletion request takes an
 * OrderInfoBean list item, and the deletion success callback receives an item of the same type
 * alongside the result, so the view can act on that item without looking it up.
 */
package com.talvonia.uuquan.module.home.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.home.entity.CartListBean
import com.talvonia.uuquan.module.home.entity.CartPriceBean
import com.talvonia.uuquan.module.home.entity.OrderInfoBean

interface IBShoppingCartView {
    interface IBShoppingCartConView : IBaseView {
        fun getCartListSuccess(bean: CartListBean)
        fun getCartListFail()
        fun getCartPriceSuccess(bean: CartPriceBean)
        fun getCartPriceFail()
        fun getCartDelSuccess(bean: BaseBean, item: OrderInfoBean.ListBeanX.ListBean)
        fun getCartDelFail()
    }

    interface BShoppingCartPresenterImpl {
        fun getCartList(activity: BaseActivity<*>, isShow: Boolean)
        fun getCartPrice(activity: BaseActivity<*>, isShow: Boolean, goods: String)
        fun getCartDel(
            activity: BaseActivity<*>,
            isShow: Boolean,
            id: String,
            item: OrderInfoBean.ListBeanX.ListBean
        )
    }
}
