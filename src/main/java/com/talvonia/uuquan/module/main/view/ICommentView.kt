/*
 * Declares a paired contract: the presenter side requests one page of user content, and the view
 * side receives either the parsed bean or a failure signal that carries no data.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.UserContentListBean

/**
 *  File:ICommentView
 */
interface ICommentView {
    interface ICommentConView : IBaseView {
        fun getUserContentListSuccess(bean: UserContentListBean)

        fun getUserContentListFailed()
    }

    interface CommentPresenterImpl {
        fun getUserContentList(mActivity: BaseActivity<*>, isShow: Boolean, page: Int)
    }
}
