/*
 * Contract for a two-step flow: one call fetches the mini-program link as a ZmForPayBean for an id
 * and expid, the other opens a small order for an id. For each, the view gets a non-null bean on
 * success or a failure callback without arguments.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.ZmForPayBean
import com.talvonia.uuquan.module.order.entity.ZmOrderBean

interface IOneSendOrderView {
    interface IOneSendOrderConView : IBaseView {
        // 获取芝麻小程序链接
        fun getZmForPaySuccess(bean: ZmForPayBean)
        fun getZmForPayFail()
        // 芝麻小单开单
        fun getZmOrderSuccess(bean: ZmOrderBean)
        fun getZmOrderFail()
    }

    interface OneSendOrderPresenterImpl {

        fun getZmForPay(mActivity: BaseActivity<*>, isShow: Boolean,id: String,  expid: String)

        fun getZmOrder(mActivity: BaseActivity<*>, isShow: Boolean, id: String)

    }

}
