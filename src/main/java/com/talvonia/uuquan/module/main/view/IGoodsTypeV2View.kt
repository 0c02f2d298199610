/*
 * Declares a category goods contract whose presenter takes a plain Context rather than an
 * activity, plus a cat_id and a page number, and answers with a level bean or a bare failure.
 */
package com.talvonia.uuquan.module.main.view

import android.content.Context

import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.UUCatGoodsListLevelBean

/**
 *  File:IGoodsTypeV2View
 */
interface IGoodsTypeV2View {
    interface IGoodsTypeV2ConView : IBaseView {
        fun getUUCatGoodsListLevelSuccess(bean: UUCatGoodsListLevelBean)

        fun getUUCatGoodsListLevelFail()
    }

    interface GoodsTypePresenterV2Impl {
        fun getUUCatGoodsListLevel(context: Context, isShow: Boolean, cat_id: String, pageNo: Int)
    }
}
