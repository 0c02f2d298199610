/*
 * Sets the contracts between the HomeV3 screen and its presenter. Each of four presenter requests
 * is paired with a success and a failed callback on the view. The welfare request takes a
 * RecyclerView and a TextView, and the welfare success callback receives widgets of those same
 * types. This lets an implementation hand the target widgets through to the result.
 */
package com.talvonia.uuquan.module.home.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.WelFaresBean
import com.talvonia.uuquan.module.main.entity.HomeStoreBean

interface IHomeV3View {
    interface IHomeV3ConView : IBaseView {
        fun getHomev3Success(data: HomeInfo)
        fun getHomev3Failed()
        fun getStoreInfoSuccess(data: HomeStoreBean)
        fun getStoreInfoFailed()
        fun getWelFaresSuccess(data: WelFaresBean, rv: RecyclerView, tv: TextView)
        fun getWelFaresFailed()
        fun getHomeBusinessSuccess(data:HomeBusinessInfoV2)
        fun getHomeBusinessFailed()
    }

    interface HomePresenterV3Impl {
        fun getHomev3(mActivity: BaseActivity<*>, isShowLoad: Boolean)
        fun getStoreInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean)
        fun getWelFares(mActivity: BaseActivity<*>, rv: RecyclerView, tv: TextView)
        /**
         * The caller chooses both the url and the page number, and the result comes back through
         * getHomeBusinessSuccess as a HomeBusinessInfoV2.
         */
        fun getHomeBusinessData(
            mActivity: BaseActivity<*>,
            url: String,
            page: Int,
            isShowLoad: Boolean
        )
    }
}
