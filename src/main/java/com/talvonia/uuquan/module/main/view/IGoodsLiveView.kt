/*
 * Defines the live-list contract: getLiveListData takes no paging or filter argument, and the view
 * gets either a GoodsLiveBean or a failure with no data.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.GoodsLiveBean

/**
 *  File:IGoodsLiveView
 */
interface IGoodsLiveView {
    interface IGoodsLiveConView : IBaseView {
        fun getLiveListSuccess(data: GoodsLiveBean)
        fun getLiveListFailed()
    }

    interface GoodsLivePresenterImpl {
        fun getLiveListData(mActivity: BaseActivity<*>, isShow: Boolean)
    }
}
