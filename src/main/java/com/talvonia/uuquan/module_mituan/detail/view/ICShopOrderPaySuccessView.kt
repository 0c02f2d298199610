/*
 * Defines the one request of the order-paid screen, loading store info, and the view callbacks
 * that receive its data or its failure.
 */
package com.talvonia.uuquan.module_mituan.detail.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.HomeStoreBean

interface ICShopOrderPaySuccessView {

    interface ICShopOrderPaySuccessConView : IBaseView {
        /**
         * The data may be null even on success.
         */
        fun getStoreInfoSuccess(data : HomeStoreBean?)

        fun getStoreInfoFailed()
    }

    interface CShopOrderPaySuccessPresenterImpl {
        fun getStoreInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean)
    }
}
