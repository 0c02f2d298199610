/*
 * Gathers every request the mine screen makes through one presenter, together with the view
 * callbacks that answer them. Each presenter method has a success and a fail counterpart in
 * IMineConView. Fail callbacks take no arguments, so the view learns only that a call failed. Most
 * success results may be null, so views must check them before use.
 */
package com.talvonia.uuquan.module.mine.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module.mine.adapter.MineFragmentV5Adapter
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module.mine.entity.EarnRecordBean
import com.talvonia.uuquan.module.mine.entity.IsRealBean
import com.talvonia.uuquan.module.mine.entity.MineBean
import com.talvonia.uuquan.module.mine.entity.NoticeBean
import com.talvonia.uuquan.module.mine.entity.TocuserBean
import com.talvonia.uuquan.module.mine.entity.UserGoldV2
import com.talvonia.uuquan.module.mine.entity.UserTeamDataBean
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog

interface IMineView {

    interface IMinePresenterImpl {
        fun getData(mActivity: BaseActivity<*>, isShow: Boolean)

        fun getTocuser(mActivity: BaseActivity<*>, isShow: Boolean)

        /**
         * Takes the same type and notice_id pair as isReal.
         */
        fun getRealitData(mActivity: BaseActivity<*>, isShow: Boolean, type: String, notice_id: String)

        fun getNotice2Data(mActivity: BaseActivity<*>, isShow: Boolean)

        fun getNotice3Data(mActivity: BaseActivity<*>, isShow: Boolean)

        fun getUserTeamData(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String)

        fun getUserGoldV2(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String)

        fun getStoreInfo(mActivity: BaseActivity<*>, isShow: Boolean)

        /**
         * The listener defaults to null, so callers that need no click handling can omit it; type
         * comes back in getIsRealSuccess.
         */
        fun isReal(mActivity: BaseActivity<*>, isShow: Boolean, type: String, notice_id: String, onClickListener: MineFragmentV5Adapter.OnClickListener? = null)

        fun getShareDetail(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String)

        /**
         * The dialog is handed back in getBindSuperiorSuccess, so the view can act on the same
         * dialog that started the call.
         */
        fun getBindSuperior(mActivity: BaseActivity<*>, isShow: Boolean, user_code: String, dialog: BindSuperiorDialog)

        fun getCheckBindSuperior(mActivity: BaseActivity<*>, isShow: Boolean)

        /**
         * Like getBindSuperior, passes the dialog through to getUserCodeInfoSuccess.
         */
        fun getUserCodeInfo(mActivity: BaseActivity<*>, isShow: Boolean, user_code: String, dialog: BindSuperiorDialog)

        fun getWeChatCode(mActivity: BaseActivity<*>, isShow: Boolean, path: String)
    }

    interface IMineConView : IBaseView {

        fun getSuccess(bean: MineBean?)

        fun getFail()

        fun getTocuserSuccess(bean : TocuserBean?)

        fun getTocuserFail()

        fun getRealitDataSuccess(bean: BaseBean?)

        fun getRealitDataFail()

        fun getNotice2DataSuccess(bean: NoticeBean?)

        fun getNotice2DataFail()

        fun getNotice3DataSuccess(bean: NoticeBean?)

        fun getNotice3DataFail()

        fun getUserTeamDataSuccess(bean: UserTeamDataBean?)

        fun getUserTeamDataFail()

        /**
         * The gold and store info results are non-null, unlike most other results here.
         */
        fun getUserGoldV2Success(bean: UserGoldV2)

        fun getUserGoldV2Fail()

        fun getStoreInfoSuccess(bean: HomeStoreBean)

        fun getStoreInfoFail()

        /**
         * type is the value passed to isReal, so one callback can tell different checks apart.
         */
        fun getIsRealSuccess(bean: IsRealBean, type: String)

        fun getIsRealFail()

        fun getShareDetailSuccess(bean: EarnRecordBean?)

        fun getShareDetailFail()

        fun getBindSuperiorSuccess(bean: CheckBindSuperiorBean, dialog: BindSuperiorDialog)

        fun getBindSuperiorFail()

        fun getCheckBindSuperiorSuccess(bean: CheckBindSuperiorBean?)

        fun getCheckBindSuperiorFail()

        fun getUserCodeInfoSuccess(bean: CheckBindSuperiorBean, dialog: BindSuperiorDialog)

        fun getUserCodeInfoFail()

        /**
         * Receives a plain nullable String rather than a bean.
         */
        fun getWeChatCodeSuccess(bean: String?)

        fun getWeChatCodeFail()
    }
}
