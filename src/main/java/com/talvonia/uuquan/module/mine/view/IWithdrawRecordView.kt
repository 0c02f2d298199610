/*
 * Gives a withdraw-record screen the same share-list request shape as the earn-record screen,
 * answered by a non-null ShareListBean or by a failure callback without detail.
 */
package com.talvonia.uuquan.module.mine.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.ShareListBean

interface IWithdrawRecordView {

    interface WithdrawRecordPresenterImpl {
        fun getShareList(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: ShareListRequestBean)
    }

    interface IWithdrawRecordConView : IBaseView {

        fun getShareListSuccess(bean: ShareListBean)

        fun getShareListFail()
    }
}
