/*
 * Contract for batch order management, where the presenter fetches the shop's unordered list,
 * prices it and submits payment. Each of these three calls is driven by an MtOrderRequestBean. The
 * view receives non-null beans on success, or a fail callback without arguments.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.BatchManageOrderBean
import com.talvonia.uuquan.module.order.entity.OrderAgreeV2Bean
import com.talvonia.uuquan.module.order.entity.UnOrderPriceBean
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean

interface IBatchManageOrderView {


    interface IBatchManageOrderConView : IBaseView {

        fun getCShopUnOrderListSuccess(bean: BatchManageOrderBean)
        fun getCShopUnOrderListFail()

        /**
         * The price result arrives as a separate bean, so the list and its price are two
         * independent requests.
         */
        fun getUnOrderPriceSuccess(bean: UnOrderPriceBean)
        fun getUnOrderPriceFail()

        fun getCsPaySuccess(bean: OrderAgreeV2Bean)
        fun getCsPayFail()

    }


    interface BatchManageOrderPresenterImpl {

        /**
         * All three requests take the activity and an MtOrderRequestBean, with isShow last.
         */
        fun getCShopUnOrderList(mActivity: BaseActivity<*>,
                            requestBean: MtOrderRequestBean,
                             isShow: Boolean)


        fun getUnOrderPrice(mActivity: BaseActivity<*>,
                            requestBean: MtOrderRequestBean,
                            isShow: Boolean)

        fun getCsPay(mActivity: BaseActivity<*>,
                     requestBean: MtOrderRequestBean,
                             isShow: Boolean)

    }

}
