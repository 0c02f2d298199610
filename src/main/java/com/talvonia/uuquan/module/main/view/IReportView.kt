/*
 * Pairs a report-list fetch, which needs only the activity and the flag, with a report action that
 * sends a report_id together with a vedio_id. Each request has a success and a failure callback.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.ReportListBean

/**
 *  File:IReportView
 */
interface IReportView {
    interface IReportConView : IBaseView {
        fun getReportListSuccess(bean: ReportListBean)

        fun getReportListFail()

        fun getReportActSuccess(bean: BaseBean)

        fun getReportActFail()
    }

    interface ReportPresenterImpl {
        fun getReportList(mActivity: BaseActivity<*>, isShow: Boolean)

        fun getReportAct(mActivity: BaseActivity<*>, isShow: Boolean, report_id: String, vedio_id: String)
    }
}
