/*
 * Declares a home goods fetch that takes only a Context and the isShow flag, and returns
 * HomeGoodsBean to the view or a bare failure.
 */
package com.talvonia.uuquan.module.main.view

import android.content.Context

import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.HomeGoodsBean

/**
 *  File:IStoreV2View
 */
interface IStoreV2View {
    interface IStoreV2ConView : IBaseView {
        fun getHomeGoodsSuccess(bean: HomeGoodsBean)

        fun getHomeGoodsFail()
    }

    interface StorePresenterV2Impl {
        fun getHomeGoods(context: Context, isShow: Boolean)
    }
}
