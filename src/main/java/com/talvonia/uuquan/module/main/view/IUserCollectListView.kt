/*
 * Two paged requests, collected items and liked items, both return UserCollectListBean. The view
 * can show either with one model and tell them apart by which success callback fires.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.UserCollectListBean

/**
 *  File:IUserCollectListView
 */
interface IUserCollectListView {
    interface IUserCollectListConView : IBaseView {
        fun getUserCollectListSuccess(bean: UserCollectListBean)

        fun getUserCollectListFailed()

        fun getUserZanListSuccess(bean: UserCollectListBean)

        fun getUserZanListFailed()
    }

    interface UserCollectListPresenterImpl {
        fun getUserCollectList(mActivity: BaseActivity<*>, isShow: Boolean, page: Int)

        fun getUserZanList(mActivity: BaseActivity<*>, isShow: Boolean, page: Int)
    }
}
