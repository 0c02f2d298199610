/*
 * Defines the sign-up screen's view and presenter contracts. The presenter loads sign-up data,
 * submits a weight-loss sign-up as a string map and uploads one multipart image, and the view gets
 * a Success or Failed callback for each.
 */
package com.talvonia.uuquan.module.fitness.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.fitness.entity.FitnessSignUpBean
import com.talvonia.uuquan.module.mine.entity.UploadImageBean

import java.util.HashMap

import okhttp3.MultipartBody

interface IFitnessSignUpView {

    interface IFitnessSignUpConView : IBaseView {
        fun getFitnessSignSuccess(data: FitnessSignUpBean);

        fun getFitnessSignFailed();

        fun uuHealthLossWeightSignUpSuccess(data: BaseBean)
        fun uuHealthLossWeightSignUpFailed()

        /**
         * Unlike the punch-clock contract, this upload result carries no key, so only the result
         * bean tells one upload from another.
         */
        fun uuHealthUploadImagesSuccess(data: UploadImageBean)
        fun uuHealthUploadImagesFailed()

    }

    interface FitnessSignUpPresenterImpl {
        fun getFitnessSignData(mActivity: BaseActivity<*>, isShow: Boolean)
        fun uuHealthLossWeightSignUp(mActivity: BaseActivity<*>, isShow: Boolean, map: HashMap<String, String>)
        /**
         * Suspend, so it must be called from a coroutine.
         */
        suspend fun uuHealthUploadImages(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part)

    }
}
