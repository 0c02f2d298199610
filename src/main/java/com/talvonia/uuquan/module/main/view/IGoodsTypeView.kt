/*
 * Describes a store-item fetch keyed by both store_id and cat_id. It takes a Context, and the view
 * gets a StoreItemBean or a bare failure.
 */
package com.talvonia.uuquan.module.main.view

import android.content.Context

import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.StoreItemBean

/**
 *  File:IGoodsTypeView
 */
interface IGoodsTypeView {
    interface IGoodsTypeConView : IBaseView {
        fun getDataSuccess(bean: StoreItemBean)

        fun getDataFail()
    }

    interface GoodsTypePresenterImpl {
        fun getData(context: Context, isShow: Boolean, store_id: String, cat_id: String)
    }
}
