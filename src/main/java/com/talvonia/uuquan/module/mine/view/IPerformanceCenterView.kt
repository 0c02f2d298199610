/*
 * Connects a performance-center screen to its presenter: the presenter fetches data for the month
 * in PerformanceDataRequestBean and answers with a non-null bean or a bare failure call.
 */
package com.talvonia.uuquan.module.mine.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.PerformanceCenterBean

interface IPerformanceCenterView {

    interface PerformanceCenterPresenterImpl {
        fun getPerformanceData(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: PerformanceDataRequestBean)
    }

    interface IPerformanceCenterConView : IBaseView {
        fun getPerformanceDataSuccess(bean: PerformanceCenterBean)

        fun getPerformanceDataFail()
    }
}
