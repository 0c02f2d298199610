/*
 * Presenter that fetches home data for the splash screen without a loading dialog and reports to
 * the view. Code 0 with non-null data calls getDataSuccess. Any other code, or a call to onFailed,
 * calls getDataFail.
 */
package com.talvonia.uuquan.module.splash.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.splash.view.ISplashView

class SplashPresenter : BasePresenter<ISplashView.ISplashConView>(),
    ISplashView.SplashPresenterImpl {
    override fun getData(mActivity: BaseActivity<*>) {
        model.getHomeData(view?.getLife(),object : BaseRequestCallBack<BaseResponse<HomeInfo?>?>() {
            override fun onSuccess(response: BaseResponse<HomeInfo?>?) {
                // A reply with code 0 but null data reaches neither view method, so the view hears
                // nothing.
                response!!.apply {
                    if (code == 0) {
                        data?.let { data ->
                            view?.getDataSuccess(data)
                        }
                    }else{
                        view?.getDataFail()
                    }
                }
            }
            override fun onFailed(e: Exception?) {
                view?.getDataFail()
            }

            // No dialog is supplied, so the fetch runs in the background behind the splash.
            override fun getLoadingDialog(): Dialog? {
                return null
            }
        })
    }
}
