/*
 * Defines the contract between a bank-card binding screen and its presenter. Each presenter
 * request takes the calling activity and an isShow flag, and each has a matching success and fail
 * callback on the view side. Only the image upload is a suspend function, so it must be called
 * from a coroutine.
 */
package com.talvonia.uuquan.module.earn.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.earn.entity.BindCardRequestBean
import com.talvonia.uuquan.module.earn.entity.CardViewBean
import com.talvonia.uuquan.module.earn.entity.NewPhoneConfirmBean
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import okhttp3.MultipartBody

interface IBindBankView {
    interface BindBankPresenterImpl{
        fun getBindCard(mActivity: BaseActivity<*>, isShow:Boolean, rq: BindCardRequestBean)

        fun getCardView(mActivity: BaseActivity<*>, isShow:Boolean, store_id:String)

        fun getNewPhoneConfirm(mActivity: BaseActivity<*>, isShow:Boolean,rq: BindCardRequestBean)

        suspend fun uuHealthUploadImages(mActivity: BaseActivity<*>,requestBody: MultipartBody.Part)
    }

    interface IBindBankConView: IBaseView{
        /**
         * Success may arrive with a null BaseBean, unlike getCardViewSuccess, which always
         * receives a non-null CardViewBean.
         */
        fun getBindCardSuccess(bean: BaseBean?)
        fun getBindCardFail()

        fun getCardViewSuccess(bean: CardViewBean)
        fun getCardViewFail()


        fun getNewPhoneConfirmSuccess(bean: NewPhoneConfirmBean?)
        fun getNewPhoneConfirmFail()

        fun uuHealthUploadImagesSuccess(data: UploadImageBean)
        fun uuHealthUploadImagesFailed()
    }
}
