/*
 * Contracts for the weight-loss record screen: the presenter's single getLossWeightRecord call
 * ends in getLossWeightRecordSuccess with the record bean or in getLossWeightRecordFailed, which
 * carries no error detail.
 */
package com.talvonia.uuquan.module.fitness.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.fitness.entity.LossWeightRecordBean

interface ILossWeightRecordView {

    interface ILossWeightRecordConView : IBaseView {
        fun getLossWeightRecordSuccess(data: LossWeightRecordBean);

        fun getLossWeightRecordFailed();

    }

    interface LossWeightRecordPresenterImpl {
        fun getLossWeightRecord(mActivity: BaseActivity<*>, isShow: Boolean)
    }
}
