/*
 * Contract for the customer order detail screen: order detail, after-sale info, confirming receipt
 * and withdrawing a request. All four presenter methods take the activity, an isShowLoad flag and
 * an OrderRevokeRequestBean. Each reports through its Success/Fail pair on IOrderDetailConView.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.NewDetailBean
import com.talvonia.uuquan.module.order.entity.OrderRevokeRequestBean
import com.talvonia.uuquan.module.order.entity.RefundInfoBean

interface IOrderDetailView {

    interface IOrderDetailConView : IBaseView {

        // 获取订单详情
        fun getNewDetailSuccess(bean: NewDetailBean)
        fun getNewDetailFail()
        // 获取售后详情
        fun getRefundInfoSuccess(bean: RefundInfoBean)
        fun getRefundInfoFail()
        // 客户确定收货
        fun getConfirmSuccess(bean: BaseBean?)
        fun getConfirmFail()
        // 撤销申请
        fun getRevokeSuccess(bean: BaseBean?)
        fun getRevokeFail()
    }

    interface OrderDetailPresenterImpl {

        // 获取订单详情
        fun getNewDetail(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean)
        // 获取售后详情
        fun getRefundInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean)
        // 客户确定收货
        fun getConfirm(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean)
        // 撤销申请
        fun getRevoke(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: OrderRevokeRequestBean)
    }

}
