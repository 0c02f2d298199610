/*
 * Contracts for the weight-loss index screen, with three independent requests that each have their
 * own Success and Failed pair. They fetch the index for a given day string, an end log by id, and
 * end-log info, which takes no argument.
 */
package com.talvonia.uuquan.module.fitness.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.fitness.entity.ActivityEndBean
import com.talvonia.uuquan.module.fitness.entity.EndLogBean
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean

interface ILossWeightIndexView {

    interface ILossWeightIndexConView : IBaseView {
        fun getLossWeightIndexSuccess(data: LossWeightIndexBean);

        /**
         * The failure callbacks carry no error detail, so the view cannot tell why a request
         * failed.
         */
        fun getLossWeightIndexFailed();

        fun getEndLogSuccess(data: EndLogBean);

        fun getEndLogFailed();

        fun getEndLogInfoSuccess(data: ActivityEndBean);

        fun getEndLogInfoFailed();

    }

    interface LossWeightIndexPresenterImpl {
        fun getLossWeightIndex(mActivity: BaseActivity<*>, isShow: Boolean,todays:String)
        fun getEndLog(mActivity: BaseActivity<*>, isShow: Boolean,id:String)
        fun getEndLogInfo(mActivity: BaseActivity<*>, isShow: Boolean)

    }
}
