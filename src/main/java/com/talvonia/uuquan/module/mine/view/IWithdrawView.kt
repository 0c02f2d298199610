/*
 * Lets a withdraw screen fetch the user's card for a store and submit a cash withdrawal through
 * its presenter, each answered by its own success or fail callback.
 */
package com.talvonia.uuquan.module.mine.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.UserCardBean

interface IWithdrawView {

    interface WithdrawPresenterImpl {
        fun getUserCard(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String)

        /**
         * The withdrawal amount is passed as a String.
         */
        fun getTongLianTiXian(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String, cash_withdrawal_price: String)
    }

    interface IWithdrawConView : IBaseView {

        fun getUserCardSuccess(bean: UserCardBean?)

        fun getUserCardFail()

        fun getTongLianTiXianSuccess(bean: BaseBean?)

        fun getTongLianTiXianFail()
    }
}
