/*
 * Defines how a user-profile screen loads, edits and uploads through its presenter, with each call
 * returning through a matching success or failed callback.
 */
package com.talvonia.uuquan.module.mine.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.MineInfo
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import okhttp3.MultipartBody

interface IUserView {

    interface UserPresenterImpl {
        /**
         * Unlike the other presenters in this package, these methods take no flag besides the
         * activity.
         */
        fun getUser(mActivity: BaseActivity<*>)

        fun changeUserInfo(mActivity: BaseActivity<*>, changeUserInfo: ChangeUserInfoRequsetBean)

        /**
         * The multipart part is nullable, so implementers must handle a call that has no part.
         */
        fun uploadImage(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part?)
    }

    interface IUserConView : IBaseView {

        fun getUserSuccess(data: MineInfo.BeautyBean)

        fun getUserFailed()

        fun changeUserInfoSuccess(data: BaseBean)

        fun changeUserInfoFailed()

        fun uploadImageSuccess(data: UploadImageBean)

        fun uploadImageFailed()
    }
}
