/*
 * Declares a store data fetch with no parameters besides the Context and the flag. The view gets a
 * StoreBean on success or a bare failure.
 */
package com.talvonia.uuquan.module.main.view

import android.content.Context

import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.StoreBean

/**
 *  File:IStoreView
 */
interface IStoreView {
    interface IStoreConView : IBaseView {
        fun getStoreDataSuccess(bean: StoreBean)

        fun getStoreDataFail()
    }

    interface StorePresenterImpl {
        fun getStoreData(context: Context, isShow: Boolean)
    }
}
