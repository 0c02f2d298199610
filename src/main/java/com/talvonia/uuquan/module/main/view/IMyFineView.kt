/*
 * Gathers five separate presenter requests behind one contract, and the view answers each with its
 * own success and failure pair. Three success callbacks accept nullable beans, so implementations
 * must handle a null payload, while getIsRealSuccess and getVedioMessageSuccess receive non-null
 * beans.
 */
package com.talvonia.uuquan.module.main.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.AnchorInfoBean
import com.talvonia.uuquan.module.main.entity.TalksListBean
import com.talvonia.uuquan.module.main.entity.VedioMessageBean
import com.talvonia.uuquan.module.mine.entity.IsRealBean

/**
 *  File:IMyFineView
 */
interface IMyFineView {
    interface IMyFineConView : IBaseView {
        fun getAnchorInfoSuccess(bean: AnchorInfoBean?)

        fun getAnchorInfoFail()

        fun getTalksListSuccess(bean: TalksListBean?)

        fun getTalksListFail()

        fun getIsRealSuccess(bean: IsRealBean)

        fun getIsRealFail()

        fun getRealitDataSuccess(bean: BaseBean?)

        fun getRealitDataFail()

        fun getVedioMessageSuccess(bean: VedioMessageBean)

        fun getVedioMessageFail()
    }

    interface MyFinePresenterImpl {
        fun getAnchorInfo(mActivity: BaseActivity<*>, isShow: Boolean)

        fun getTalksList(mActivity: BaseActivity<*>, isShow: Boolean)

        fun isReal(mActivity: BaseActivity<*>, isShow: Boolean, notice_id: String)

        /**
         * Takes the same notice_id as isReal plus a type string. Nothing in this contract makes
         * the two calls run in a set order.
         */
        fun getRealitData(mActivity: BaseActivity<*>, isShow: Boolean, type: String, notice_id: String)

        fun getVedioMessage(mActivity: BaseActivity<*>, isShow: Boolean, page: Int)
    }
}
