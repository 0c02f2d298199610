/*
 * Pairs one presenter request for the store detail with view callbacks that receive a nullable
 * HomeStoreBean on success, or nothing on failure.
 */
package com.talvonia.uuquan.module.store.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.HomeStoreBean

/**
 * @des:店铺信息
 */
interface IStoreInfoView {

    interface StoreInfoPresenterImpl {
        /**
         * 获取店铺信息
         */
        fun getStoreDetail(mActivity: BaseActivity<*>, isShow: Boolean)
    }

    interface IStoreInfoConView : IBaseView {
        /**
         * 获取店铺信息成功
         */
        fun getStoreDetailSuccess(bean: HomeStoreBean?)

        /**
         * 获取店铺信息失败
         */
        fun getStoreDetailFail()
    }
}
