/*
 * Contract pair for the daily weight-loss screen: getLossWeightDaily on the presenter ends in
 * either getLossWeightDailySuccess with a non-null bean or getLossWeightDailyFailed.
 */
package com.talvonia.uuquan.module.fitness.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.fitness.entity.LossWeightDailyBean

interface ILossWeightDailyView {

    interface ILossWeightDailyConView : IBaseView {
        fun getLossWeightDailySuccess(bean: LossWeightDailyBean);

        fun getLossWeightDailyFailed();

    }

    interface LossWeightDailyPresenterImpl {
        fun getLossWeightDaily(mActivity: BaseActivity<*>, isShow: Boolean)
    }
}
