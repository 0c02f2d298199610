/*
 * Groups three paged list requests that take the same user_id and page arguments and all return
 * MyFineListBean, so one list model can render any of them.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.MyFineListBean

/**
 *  File:IMyFineFragmentView
 */
interface IMyFineFragmentView {
    interface IMyFineFragmentConView : IBaseView {
        fun getListsSuccess(bean: MyFineListBean)

        fun getListsFail()

        fun getAnchorCollectListSuccess(bean: MyFineListBean)

        fun getAnchorCollectListFail()

        fun getAnchorFavoriteVedioListSuccess(bean: MyFineListBean)

        fun getAnchorFavoriteVedioListFail()
    }

    interface MyFineFragmentPresenterImpl {
        /**
         * Each request has its own success and failure pair, so the view can tell which list
         * arrived even though the bean type is shared.
         */
        fun getLists(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String, page: Int)

        fun getAnchorCollectList(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String, page: Int)

        fun getAnchorFavoriteVedioList(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String, page: Int)
    }
}
