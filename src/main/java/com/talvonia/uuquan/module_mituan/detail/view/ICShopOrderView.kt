/*
 * Defines the checkout contract, a preview followed by a submit, each with its own success and
 * failure callbacks.
 */
package com.talvonia.uuquan.module_mituan.detail.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean

interface ICShopOrderView {

    interface ICShopOrderConView : IBaseView {
        /**
         * Both success callbacks allow a null bean, because the presenter forwards response.data
         * without checking it.
         */
        fun getNewSubmitPreviewSuccess(bean : NewSubmitPreviewBean?)

        fun getNewSubmitPreviewFail()

        fun getNewSubmitSuccess(bean : NewSubmitBean?)

        fun getNewSubmitFail()
    }

    interface CShopOrderPresenterImpl {
        /**
         * Unlike the detail screen's version of this call, requestBean here must be non-null.
         */
        fun getNewSubmitPreview(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: NewSubmitRequestBean)

        fun getNewSubmit(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: NewSubmitRequestBean)
    }
}
