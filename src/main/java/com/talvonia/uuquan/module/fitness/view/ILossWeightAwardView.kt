/*
 * View and presenter contracts for the award notice: one request either returns rows of strings as
 * a list of lists or calls the failure callback.
 */
package com.talvonia.uuquan.module.fitness.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView

/**
 *  奖励公示
 */
interface ILossWeightAwardView {

    interface ILossWeightAwardConView : IBaseView {
        fun getLossWeightAward2Success(data: List<List<String>>);

        fun getLossWeightAward2Fail();
    }

    interface LossWeightAwardPresenterImpl {
        fun getLossWeightAward2(mActivity: BaseActivity<*>, isShow: Boolean)
    }
}
