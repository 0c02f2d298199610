/*
 * Covers an upload flow with three presenter calls. The two calls that send a multipart part are
 * suspend functions, so they must run from a coroutine, while getVedioAdd is an ordinary call that
 * takes a request bean.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.AnchorAddBean
import com.talvonia.uuquan.module.main.entity.MyFineUploadRequestBean
import com.talvonia.uuquan.module.mine.entity.UploadImageBean

import okhttp3.MultipartBody

/**
 *  File:IMyFineUploadView
 */
interface IMyFineUploadView {
    interface IMyFineUploadConView : IBaseView {
        fun uuHealthUploadImagesSuccess(data: UploadImageBean)

        fun uuHealthUploadImagesFailed()

        fun getAnchorAddSuccess(bean: AnchorAddBean)

        fun getAnchorAddFail()

        fun getVedioAddSuccess(bean: BaseBean)

        fun getVedioAddFail()
    }

    interface MyFineUploadPresenterImpl {
        suspend fun uuHealthUploadImages(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part)

        suspend fun getAnchorAdd(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part)

        /**
         * Unlike the two suspend uploads, this call takes the isShow flag and a
         * MyFineUploadRequestBean, and its result arrives through getVedioAddSuccess or
         * getVedioAddFail.
         */
        fun getVedioAdd(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: MyFineUploadRequestBean)
    }
}
