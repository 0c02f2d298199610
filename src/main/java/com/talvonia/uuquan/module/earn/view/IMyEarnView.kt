/*
 * Pairs a presenter for an earnings screen with the view callbacks it reports to, one success and
 * one fail method per request. The two list requests take a page number and report through
 * separate callbacks, though both deliver an EarningsListBean.
 */
package com.talvonia.uuquan.module.earn.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.earn.entity.EarningsListBean
import com.talvonia.uuquan.module.earn.entity.MyEarningsBean
import com.talvonia.uuquan.module.earn.entity.SignUrlBean

interface IMyEarnView {
    interface MyEarnPresenterImpl{
        fun getEarningsList(mActivity: BaseActivity<*>, isShow:Boolean,page:Int)

        fun getMyEarnings(mActivity: BaseActivity<*>, isShow:Boolean)

        fun getEarningsNoList(mActivity: BaseActivity<*>, isShow:Boolean,page:Int)

        fun getSignUrl(mActivity: BaseActivity<*>, isShow:Boolean)
    }

    interface IMyEarnConView:IBaseView{
        fun getEarningsListSuccess(bean: EarningsListBean)
        fun getEarningsListFail()

        fun getMyEarningsSuccess(bean: MyEarningsBean?)
        fun getMyEarningsFail()

        fun getEarningsNoListSuccess(bean: EarningsListBean)
        fun getEarningsNoListFail()

        fun getSignUrlSuccess(bean: SignUrlBean)
        fun getSignUrlFail()
    }
}
