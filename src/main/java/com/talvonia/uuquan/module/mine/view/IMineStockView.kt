/*
 * Links a stock-list screen to its presenter: getStockList is answered by getStockListSuccess with
 * a non-null bean or by getStockListFail, which carries no detail.
 */
package com.talvonia.uuquan.module.mine.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.MineStockBean

interface IMineStockView {

    interface MineStockPresenterImpl {
        fun getStockList(mActivity: BaseActivity<*>, isShow: Boolean)
    }

    interface IMineStockConView : IBaseView {

        fun getStockListSuccess(bean: MineStockBean)

        fun getStockListFail()
    }
}
