/*
 * Defines the member-list contract. The presenter fetches users described by a
 * UserCListRequestBean and binds or unbinds a single list item together with an id string, and the
 * view gets a success or failure callback for each request.
 */
package com.talvonia.uuquan.module.store.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.store.entity.UserCListBean
import com.talvonia.uuquan.module.store.entity.UserCListRequestBean

/**
 * @des:会员管理
 */
interface IUserCListView {

    interface UserCListPresenterImpl {
        /**
         * 展示会员列表
         */
        fun getUserCList(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UserCListRequestBean)

        /**
         * 绑定与取消绑定
         */
        fun getStoreToLink(mActivity: BaseActivity<*>, isShow: Boolean, item: UserCListBean.ListBean, id: String)
    }

    /**
     * Unlike the store decoration and store info contracts, both success callbacks here take
     * non-null beans, and the failure callbacks carry no data.
     */
    interface IUserCListConView : IBaseView {
        /**
         * 会员列表成功
         */
        fun getUserCListSuccess(bean: UserCListBean)

        /**
         * 会员列表失败
         */
        fun getUserCListFail()

        /**
         * 绑定与取消绑定成功
         */
        fun getStoreToLinkSuccess(bean: BaseBean)

        /**
         * 绑定与取消绑定失败
         */
        fun getStoreToLinkFail()

    }
}
