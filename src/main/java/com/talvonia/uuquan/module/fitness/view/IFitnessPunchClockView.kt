/*
 * Pairs a view contract and a presenter contract for the punch-clock screen. Each presenter call
 * gets a Success or Failed callback on the view: loading the punch data, updating it with a string
 * map, and uploading one multipart image. The upload call is suspend, so callers must run it
 * inside a coroutine.
 */
package com.talvonia.uuquan.module.fitness.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockBean
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockSuccessBean
import com.talvonia.uuquan.module.mine.entity.UploadImageBean

import java.util.HashMap

import okhttp3.MultipartBody

interface IFitnessPunchClockView {
    interface IFitnessPunchClockConView : IBaseView {
        fun getFitnessPunchClockSuccess(data: FitnessPunchClockBean);
        fun getFitnessPunchClockFailed();

        fun getUpdateFitnessPunchClockSuccess(data: FitnessPunchClockSuccessBean);
        fun getUpdateFitnessPunchClockFailed();

        /**
         * Gets a key along with the upload result, matching the key parameter of the presenter's
         * uuHealthUploadImages call.
         */
        fun uuHealthUploadImagesSuccess(data: UploadImageBean, key: String)
        fun uuHealthUploadImagesFailed()

    }

    interface FitnessPunchClockPresenterImpl {
        fun getFitnessPunchClock(mActivity: BaseActivity<*>, isShow: Boolean)
        fun getUpdateFitnessPunchClock(mActivity: BaseActivity<*>, isShow: Boolean, map: HashMap<String, String>)
        suspend fun uuHealthUploadImages(mActivity: BaseActivity<*>, key: String, requestBody: MultipartBody.Part)
    }
}
