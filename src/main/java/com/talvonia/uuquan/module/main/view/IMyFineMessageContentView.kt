/*
 * Fetches a single message item by its id string and reports back through one success callback
 * with VedioMessageInfoBean or one failure callback with no data.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.VedioMessageInfoBean

/**
 *  File:IMyFineMessageContentView
 */
interface IMyFineMessageContentView {
    interface IMyFineMessageContentConView : IBaseView {
        fun getVedioMessageInfoSuccess(bean: VedioMessageInfoBean)

        fun getVedioMessageInfoFail()
    }

    interface MyFineMessageContentPresenterImpl {
        fun getVedioMessageInfo(mActivity: BaseActivity<*>, isShow: Boolean, id: String)
    }
}
