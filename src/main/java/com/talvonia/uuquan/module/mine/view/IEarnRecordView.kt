/*
 * Pairs an earn-record presenter contract with its view callbacks: each request, share list or
 * share detail, is answered by the matching success or fail method.
 */
package com.talvonia.uuquan.module.mine.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.EarnRecordBean
import com.talvonia.uuquan.module.mine.entity.ShareListBean

interface IEarnRecordView {

    interface EarnRecordPresenterImpl {
        fun getShareList(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: ShareListRequestBean)

        fun getShareDetail(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String)
    }

    interface IEarnRecordConView : IBaseView {

        fun getShareListSuccess(bean: ShareListBean)

        fun getShareListFail()

        /**
         * Unlike the list result, the detail may arrive null.
         */
        fun getShareDetailSuccess(bean: EarnRecordBean?)

        fun getShareDetailFail()
    }
}
