/*
 * Contract implemented by ZmOrderInfoPresenter: getZmOrderInfo loads order info for an id, and the
 * view receives a non-null ZmOrderInfoBean on success or getZmOrderInfoFail otherwise.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.order.entity.ZmOrderInfoBean

interface IZmOrderInfoView {

    interface IZmOrderInfoConView : IBaseView {
        // 获取芝麻订单信息
        fun getZmOrderInfoSuccess(bean: ZmOrderInfoBean)
        fun getZmOrderInfoFail()

    }


    interface ZmOrderInfoPresenterImpl {

        fun getZmOrderInfo(mActivity: BaseActivity<*>,
                       isShowLoad: Boolean, id: String)

    }

}
