/*
 * Defines how a club-manager screen asks its presenter for the tocuser data and receives it
 * through one success or one failure callback.
 */
package com.talvonia.uuquan.module.mine.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.TocuserBean

interface IManagerClubView {

    interface ManagerClubPresenterImpl {
        fun getTocuser(mActivity: BaseActivity<*>, isShowLoad: Boolean)
    }

    interface IManagerClubConView : IBaseView {
        fun getTocuserSuccess(data : TocuserBean?)

        fun getTocuserFailed()
    }
}
