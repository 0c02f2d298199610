/*
 * Declares the MVP contract for store decoration. The presenter side loads the decoration info,
 * saves a DecorSaveRequestBean and uploads one multipart image part, each for the hosting
 * activity. The view side, an IBaseView, gets one success and one failure callback for each of
 * those three requests.
 */
package com.talvonia.uuquan.module.store.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.module.store.entity.DecorSaveRequestBean
import com.talvonia.uuquan.module.store.entity.StoreFitmentBean
import okhttp3.MultipartBody

/**
 * @des:店铺装修
 */
interface IStoreFitmentView {

    /**
     * The load and save requests take isShow along with the activity, while uploadImage takes only
     * the activity and the multipart part.
     */
    interface StoreFitmentPresenterImpl {
        /**
         * 获取店铺装修信息
         */
        fun getDecorInfo(mActivity: BaseActivity<*>, isShow: Boolean)

        /**
         * 店铺装修保存
         */
        fun getDecorSave(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: DecorSaveRequestBean)

        /**
         * 上传图片
         */
        fun uploadImage(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part)
    }

    /**
     * The load and save success callbacks accept nullable beans, uploadImageSuccess receives a
     * non-null UploadImageBean, and every failure callback carries no data.
     */
    interface IStoreFitmentConView : IBaseView {
        /**
         * 获取店铺装修信息成功
         */
        fun getDecorInfoSuccess(bean: StoreFitmentBean?)

        /**
         * 获取店铺装修信息失败
         */
        fun getDecorInfoFail()

        /**
         * 店铺装修保存成功
         */
        fun getDecorSaveSuccess(bean: BaseBean?)

        /**
         * 店铺装修保存失败
         */
        fun getDecorSaveFail()

        /**
         * 上传图片成功
         */
        fun uploadImageSuccess(data: UploadImageBean)

        /**
         * 上传图片失败
         */
        fun uploadImageFailed()
    }
}
