/*
 * Sets the contracts between a home screen and its presenter. Six presenter requests are each
 * answered by a success and a failure callback on the view. The welfare request passes a
 * RecyclerView and a TextView that reappear on its success callback, so the result can be bound to
 * those widgets. The business feed is requested by url and page, as in the HomeV3 contract.
 */
package com.talvonia.uuquan.module.home.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.home.entity.GoodsDetailBuyLogBean
import com.talvonia.uuquan.module.home.entity.HomeBusinessInfoV2
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module.home.entity.WelFaresBean
import com.talvonia.uuquan.module.home.entity.WelFaresShareBean
import com.talvonia.uuquan.module.main.entity.HomeStoreBean

interface IHomeView {
    interface IHomeConView : IBaseView {
        fun getHomeBusinessSuccess(data:HomeBusinessInfoV2)
        fun getHomeBusinessFailed()
        /**
         * getSuccess also takes isShowLoad, the same flag getData takes, so the view can react
         * differently to loads made with or without a dialog.
         */
        fun getSuccess(data: HomeInfo, isShowLoad: Boolean)
        fun getFailed()
        fun getStoreInfoSuccess(data: HomeStoreBean)
        fun getStoreInfoFailed()
        fun getWelFaresSuccess(data: WelFaresBean, rv: RecyclerView, tv: TextView)
        fun getWelFaresFailed()
        fun getWelFaresShareSuccess(bean: WelFaresShareBean)
        fun getWelFaresShareFail()
        fun getGoodsDetailBuyLogSuccess(bean: GoodsDetailBuyLogBean)
        fun getGoodsDetailBuyLogFail()
    }

    interface HomePresenterImpl {
        fun getWelFares(mActivity: BaseActivity<*>, rv: RecyclerView, tv: TextView)
        fun getStoreInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean)
        fun getData(mActivity: BaseActivity<*>, isShowLoad: Boolean)
        /**
         * The share request takes only the activity and has no loading flag, unlike getStoreInfo
         * and getData.
         */
        fun getWelFaresShare(mActivity: BaseActivity<*>)
        fun getHomeBusinessData(
            mActivity: BaseActivity<*>,
            url: String,
            page: Int,
            isShowLoad: Boolean
        )
        /**
         * The buy log is requested per goods_id and returned as a GoodsDetailBuyLogBean.
         */
        fun getGoodsDetailBuyLog(mActivity: BaseActivity<*>, goods_id: String)
    }
}
