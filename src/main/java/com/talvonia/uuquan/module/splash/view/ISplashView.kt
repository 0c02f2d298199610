/*
 * Declares the splash screen's two sides: a view that receives loaded HomeInfo or a failure
 * signal, and a presenter whose getData starts loading for a given activity.
 */
package com.talvonia.uuquan.module.splash.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.home.entity.HomeInfo

interface ISplashView {

    interface ISplashConView : IBaseView {
        /**
         * Called with the loaded home data.
         */
        fun getDataSuccess(data: HomeInfo)
        fun getDataFail()
    }

    interface SplashPresenterImpl {
        fun getData(mActivity: BaseActivity<*>)
    }
}
