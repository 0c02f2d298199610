/*
 * Contracts for the past-ranking list: getRankingHistoryList takes a signup string, and the view
 * gets either a non-null PastRankBean or a bare failure callback.
 */
package com.talvonia.uuquan.module.fitness.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.fitness.entity.PastRankBean

/**
 *  过去排行榜
 */
interface IPastRankView {

    interface IPastRankConView : IBaseView {
        fun getRankingHistoryListSuccess(bean: PastRankBean);

        fun getRankingHistoryListFail();

    }

    interface PastRankPresenterImpl {
        fun getRankingHistoryList(mActivity: BaseActivity<*>, isShow: Boolean, signup: String);
    }
}
