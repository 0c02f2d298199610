/*
 * Requests commission data for a numbers string and returns AnchorCommissionBean to the view, or
 * calls the failure method with nothing attached.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.AnchorCommissionBean

/**
 *  File:IUMView
 */
interface IUMView {
    interface IUMConView : IBaseView {
        fun getAnchorCommissionSuccess(bean: AnchorCommissionBean)

        fun getAnchorCommissionFailed()
    }

    interface UMPresenterImpl {
        fun getAnchorCommission(mActivity: BaseActivity<*>, isShow: Boolean, numbers: String)
    }
}
