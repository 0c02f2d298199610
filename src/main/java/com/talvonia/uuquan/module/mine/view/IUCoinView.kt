/*
 * Couples a U-coin wallet screen with its presenter through two requests: the wallet itself, and a
 * wallet list filtered by UserWalletListRequestBean. Each is answered by its own success or fail
 * callback, and both success callbacks receive non-null beans.
 */
package com.talvonia.uuquan.module.mine.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.UserWalletBean
import com.talvonia.uuquan.module.mine.entity.UserWalletListBean
import com.talvonia.uuquan.module.mine.entity.UserWalletListRequestBean

interface IUCoinView {

    interface UCoinPresenterImpl {
        fun getUserWallet(mActivity: BaseActivity<*>, isShow: Boolean)

        fun getUserWalletList(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UserWalletListRequestBean)
    }

    interface IUCoinConView : IBaseView {

        fun getUserWalletSuccess(bean: UserWalletBean)

        fun getUserWalletFail()

        fun getUserWalletListSuccess(bean: UserWalletListBean)

        fun getUserWalletListFail()
    }
}
