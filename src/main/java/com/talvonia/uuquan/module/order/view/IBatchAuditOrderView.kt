/*
 * Contract for a batch order audit screen, where the presenter loads order info by id, lists
 * unordered products and submits a payment. The view receives each result through a Success/Fail
 * pair. The list and payment calls share one MtOrderRequestBean type, with isShow last.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.BatchOrderInfoBean
import com.talvonia.uuquan.module.order.entity.OrderAgreeV2Bean
import com.talvonia.uuquan.module.order.entity.UnOrderPlistBean
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean

interface IBatchAuditOrderView {


    interface IBatchAuditOrderConView : IBaseView {

        /**
         * The success bean may be null, so the view must check it before reading fields.
         */
        fun getOrderInfoSuccess(bean: BatchOrderInfoBean?)
        fun getOrderInfoFail()

        fun getUnOrderPlistSuccess(bean: UnOrderPlistBean)
        fun getUnOrderPlistFail()

        /**
         * Also nullable, unlike getCsPaySuccess in IBatchManageOrderView, which takes a non-null
         * OrderAgreeV2Bean.
         */
        fun getCsPaySuccess(bean: OrderAgreeV2Bean?)
        fun getCsPayFail()

    }


    interface BatchAuditOrderPresenterImpl {

        fun getOrderInfo(mActivity: BaseActivity<*>,
                         isShow: Boolean, id: String)

        /**
         * getUnOrderPlist and getCsPay share MtOrderRequestBean.
         */
        fun getUnOrderPlist(mActivity: BaseActivity<*>,
                            requestBean: MtOrderRequestBean,
                             isShow: Boolean)

        fun getCsPay(mActivity: BaseActivity<*>,
                     requestBean: MtOrderRequestBean,
                             isShow: Boolean)

    }

}
