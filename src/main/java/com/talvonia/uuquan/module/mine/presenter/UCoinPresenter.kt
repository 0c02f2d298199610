/*
 * Drives the U-coin screen with two separate requests: the wallet summary, and a page of wallet
 * history filtered by the caller's UserWalletListRequestBean. Each passes view.life and a callback
 * to the model, optionally supplies a loading dialog, and maps the reply to a success or fail view
 * method. The two calls share no presenter state, so they can be issued in any order.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.UserWalletBean
import com.talvonia.uuquan.module.mine.entity.UserWalletListBean
import com.talvonia.uuquan.module.mine.entity.UserWalletListRequestBean
import com.talvonia.uuquan.module.mine.view.IUCoinView
import com.talvonia.uuquan.utils.ToastUtils

class UCoinPresenter : BasePresenter<IUCoinView.IUCoinConView>(), IUCoinView.UCoinPresenterImpl {
    override fun getUserWallet(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getUserWallet(view.life, object : BaseRequestCallBack<BaseResponse<UserWalletBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<UserWalletBean>) {
                // Server code 0 with non-null data is the only path to success; null data under
                // code 0 triggers neither callback.
                if (response.code == 0) {
                    response.data?.let { view.getUserWalletSuccess(it) }
                }else{
                    // Here the toast shows before the fail callback, the reverse of the order in
                    // the share presenter.
                    ToastUtils.show(response.msg)
                    view.getUserWalletFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getUserWalletFail()
            }

        })

    }

    override fun getUserWalletList(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UserWalletListRequestBean) {
        // requestBean is forwarded unchanged, so page, start, end and moneys must be set before
        // the call.
        model.getUserWalletList(requestBean,view.life,object : BaseRequestCallBack<BaseResponse<UserWalletListBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow)LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<UserWalletListBean>) {
                if (response.code == 0) {
                    response.data?.let { view.getUserWalletListSuccess(it) }
                }else{
                    ToastUtils.show(response.msg)
                    view.getUserWalletListFail()
                }
            }

            override fun onFailed(e: Exception) {
                view.getUserWalletListFail()
            }

        })
    }
}
