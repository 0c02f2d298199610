/*
 * View and presenter contracts for the award announcement: one request either delivers a flat list
 * of strings or calls getLossWeightNoticeFailed.
 */
package com.talvonia.uuquan.module.fitness.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView

/**
 *  奖励公告
 */
interface ILossWeightNoticeView {

    interface ILossWeightNoticeConView : IBaseView {
        fun getLossWeightNoticeSuccess(data: List<String>);

        fun getLossWeightNoticeFailed();

    }

    interface LossWeightNoticePresenterImpl {
        fun getLossWeightNotice(mActivity: BaseActivity<*>, isShow: Boolean)
    }
}
