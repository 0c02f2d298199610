/*
 * Pages through messages by page number, giving each page to the view as a VedioMessageBean or
 * signalling a failure without details.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.VedioMessageBean

/**
 *  File:IMyFineMessageView
 */
interface IMyFineMessageView {
    interface IMyFineMessageConView : IBaseView {
        fun getVedioMessageSuccess(bean: VedioMessageBean)

        fun getVedioMessageFail()
    }

    interface MyFineMessagePresenterImpl {
        fun getVedioMessage(mActivity: BaseActivity<*>, isShow: Boolean, page: Int)
    }
}
