/*
 * Declares the contract for a screen that makes three requests: a usage check built from an
 * EmptyRequestBean and two checks that each take a show flag. The presenter side sends each
 * request, and the view side gets back that request's success or fail callback.
 */
package com.talvonia.uuquan.module.common.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.common.entity.UsageCheckBean

interface IEmptyView {
    /**
     * Each request reports back through a success/fail pair; the two check beans can be null.
     */
    interface IEmptyConView : IBaseView {
        fun getSuccess(bean: UsageCheckBean)
        fun getFail()

        fun getCheckFuliSuccess(bean: BaseBean?)
        fun getCheckFuliFail()

        fun getCheckPromotionSuccess(bean: BaseBean?)
        fun getCheckPromotionFail()
    }
    interface EmptyPresenterImpl {
        fun getData(mActivity: BaseActivity<*>, requestBean: EmptyRequestBean)

        fun getCheckFuli(mActivity: BaseActivity<*>, isShow: Boolean)

        fun getCheckPromotion(mActivity: BaseActivity<*>, isShow: Boolean)
    }
}
