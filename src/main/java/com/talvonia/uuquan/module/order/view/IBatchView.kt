/*
 * Loads the "my" data as a MiTeamGiftBean; getMy takes only the activity, with no loading flag,
 * and reports through getMySuccess or getMyFail.
 */
package com.talvonia.uuquan.module.order.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean

interface IBatchView {

    interface IBatchConView : IBaseView {
        fun getMySuccess(data: MiTeamGiftBean)
        fun getMyFail()
    }

    interface BatchPresenterImpl {
        // 我的
        fun getMy(mActivity: BaseActivity<*>)
    }

}
