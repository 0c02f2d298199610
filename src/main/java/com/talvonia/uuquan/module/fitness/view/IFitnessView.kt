/*
 * Declares the fitness home screen's contracts: three presenter requests, each matched by a
 * success and a failure callback on the view. Unlike the sibling contracts, the success callbacks
 * here take nullable beans. Implementations must therefore handle a null result as well as the
 * failure path.
 */
package com.talvonia.uuquan.module.fitness.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.fitness.entity.FitnessBean
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean

interface IFitnessView {

    interface IFitnessConView : IBaseView {
        fun getFitnessSuccess(data: FitnessBean?);

        fun getFitnessFailed();

        fun  getNewSubmitPreviewFail()

        fun  getNewSubmitPreviewSuccess(bean: NewSubmitPreviewBean?)

        fun  getBodyfatBasicInfoSuccess(data: BodyfatBasicInfo?)

        fun  getBodyfatBasicInfoFailed()

    }

    interface FitnessPresenterImpl {
        fun getFitness(mActivity: BaseActivity<*>, isShow: Boolean, type: String)
        /**
         * Takes a prebuilt request bean instead of a map, and its result arrives at
         * getNewSubmitPreviewSuccess or getNewSubmitPreviewFail.
         */
        fun getNewSubmitPreview( mActivity: BaseActivity<*>,  isShowLoad: Boolean, requestBean: NewSubmitRequestBean)
        fun getBodyfatBasicInfo( mActivity: BaseActivity<*>,  isShowLoad: Boolean)

    }
}
