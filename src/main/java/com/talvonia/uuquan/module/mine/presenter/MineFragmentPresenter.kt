/*
 * Runs the network requests behind the user's profile page. Each method calls one method on the
 * inherited model, passing the attached view's lifecycle from getLife() and an anonymous callback,
 * and sends the outcome back to the view. Apart from getUserGoldV2, each callback treats response
 * code 0 as success and passes the payload to the matching view success method. Any other code
 * calls the matching fail method and, for every request except the store info one, shows the
 * server message as a toast. An exception delivered to onFailed only calls the fail method, with
 * no toast. The presenter keeps no state of its own beyond the model and view it inherits from
 * BasePresenter.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.NoDataRequestCallBack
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
import com.talvonia.uuquan.module.mine.view.IMineView
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog

/**
 * Implements the IMineView presenter contract for an IMineConView; model and view are not declared
 * here and come from BasePresenter.
 */
class MineFragmentPresenter : BasePresenter<IMineView.IMineConView>(), IMineView.IMinePresenterImpl {


    /**
     * Loads the profile bean and forwards response.data as it is, without the null check that the
     * store, team, share and QR code requests apply.
     */
    override fun getData(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getMineData(view?.getLife(), object : BaseRequestCallBack<BaseResponse<MineBean>>() {
            // Hands the base callback a new LoadingDialog bound to mActivity only when isShow is
            // true, and null otherwise, so a quiet refresh supplies no dialog. Every request below
            // repeats this rule.
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<MineBean>) {
                // Code 0 is the only value treated as success. For example, code 0 passes the bean
                // to getSuccess, while code 1 calls getFail and then toasts response.msg.
                if (response.code == 0) {
                    view?.getSuccess(response.data)
                } else {
                    view?.getFail()
                    ToastUtils.show(response.msg)
                }
            }

            // Exceptions reported by the base callback arrive here instead of in onSuccess, and
            // they only notify the view; the user sees no toast.
            override fun onFailed(e: Exception) {
                view?.getFail()
            }
        })
    }

    /**
     * Sends type and notice_id. The type is passed back to the view with the result, and the
     * optional listener receives the same result object, so both parties see one response.
     */
    override fun isReal(mActivity: BaseActivity<*>, isShow: Boolean, type: String, notice_id: String, onClickListener: MineFragmentV5Adapter.OnClickListener?) {
        model.getIsRealData(type, notice_id,view?.getLife(), object : BaseRequestCallBack<BaseResponse<IsRealBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<IsRealBean>) {
                if (response.code == 0) {
                    // When code is 0 but data is null, the let block is skipped, so neither the
                    // view, the listener nor any fail callback is called.
                    response.data?.let {
                        view?.getIsRealSuccess(it, type)
                        // The view is updated before the listener runs; a null listener simply
                        // skips this call.
                        onClickListener?.click(it)
                    }
                } else {
                    view?.getIsRealFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getIsRealFail()
            }
        })
    }

    /**
     * Sends the same type and notice_id pair as isReal through a different model call. The reply
     * is a generic BaseBean, which is forwarded without a null check.
     */
    override fun getRealitData(mActivity: BaseActivity<*>, isShow: Boolean, type: String, notice_id: String) {
        model.getRealitData(type, notice_id,view?.getLife(), object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    view?.getRealitDataSuccess(response.data)
                } else {
                    view?.getRealitDataFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getRealitDataFail()
            }
        })
    }


    /**
     * Fetches a NoticeBean with no arguments beyond the lifecycle; the data goes to the view even
     * if it is null.
     */
    override fun getNotice2Data(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getNotice2Data(view?.getLife(), object : BaseRequestCallBack<BaseResponse<NoticeBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<NoticeBean>) {
                if (response.code == 0) {
                    view?.getNotice2DataSuccess(response.data)
                } else {
                    view?.getNotice2DataFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getNotice2DataFail()
            }
        })
    }

    /**
     * Same flow as getNotice2Data, except that it uses the model's getNotice3Data and reports to
     * the Notice3 pair of view callbacks.
     */
    override fun getNotice3Data(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getNotice3Data(view?.getLife(), object : BaseRequestCallBack<BaseResponse<NoticeBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<NoticeBean>) {
                if (response.code == 0) {
                    view?.getNotice3DataSuccess(response.data)
                } else {
                    view?.getNotice3DataFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getNotice3DataFail()
            }
        })
    }

    /**
     * Uses NoDataRequestCallBack, so onSuccess receives the UserGoldV2 object itself rather than a
     * BaseResponse wrapper. No code is checked and no toast is shown in this request.
     */
    override fun getUserGoldV2(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String) {
        model.getUserGoldV2Data(store_id,view?.getLife(), object : NoDataRequestCallBack<UserGoldV2>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: UserGoldV2) {
                view?.getUserGoldV2Success(response)
            }

            override fun onFailed(e: Exception) {
                view?.getUserGoldV2Fail()
            }
        })
    }

    /**
     * A non-zero code only calls getStoreInfoFail; this is the one BaseResponse request here that
     * shows no toast.
     */
    override fun getStoreInfo(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getStoreInfo(view?.getLife(), object : BaseRequestCallBack<BaseResponse<HomeStoreBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<HomeStoreBean>) {
                if (response.code == 0) {
                    // Only non-null store data reaches the view; a code-0 reply with null data
                    // calls no callback at all.
                    response.data?.let {
                        view?.getStoreInfoSuccess(it)
                    }
                } else {
                    view?.getStoreInfoFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getStoreInfoFail()
            }
        })
    }


    /**
     * From here through getUserTeamData, the toast is shown before the fail callback, which is the
     * reverse of the order used by the earlier methods and by the last two.
     */
    override fun getTocuser(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getTocuser(view?.getLife(), object : BaseRequestCallBack<BaseResponse<TocuserBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<TocuserBean>) {
                if (response.code == 0) {
                    view?.getTocuserSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getTocuserFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getTocuserFail()
            }
        })
    }


    /**
     * Fetches a CheckBindSuperiorBean using only the lifecycle. The two user_code requests below
     * return the same bean type.
     */
    override fun getCheckBindSuperior(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getCheckBindSuperior(view?.getLife(), object : BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<CheckBindSuperiorBean>) {
                if (response.code == 0) {
                    view?.getCheckBindSuperiorSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getCheckBindSuperiorFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getCheckBindSuperiorFail()
            }
        })
    }


    /**
     * Sends user_code and, on success, gives the view the non-null bean together with the caller's
     * BindSuperiorDialog, so the view acts on the very dialog instance the caller holds. The fail
     * path does not pass the dialog along.
     */
    override fun getUserCodeInfo(mActivity: BaseActivity<*>, isShow: Boolean, user_code: String, dialog: BindSuperiorDialog) {
        model.getUserCodeInfo(user_code,view?.getLife(), object : BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<CheckBindSuperiorBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view?.getUserCodeInfoSuccess(it, dialog)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getUserCodeInfoFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUserCodeInfoFail()
            }
        })
    }

    /**
     * Same flow as getUserCodeInfo, but through model.getBindSuperior and the BindSuperior view
     * callbacks. A code-0 reply with null data reaches neither the success nor the fail callback.
     */
    override fun getBindSuperior(mActivity: BaseActivity<*>, isShow: Boolean, user_code: String, dialog: BindSuperiorDialog) {
        model.getBindSuperior(user_code,view?.getLife(), object : BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<CheckBindSuperiorBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view?.getBindSuperiorSuccess(it, dialog)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getBindSuperiorFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getBindSuperiorFail()
            }
        })
    }

    /**
     * Sends store_id with the request; only non-null team data reaches getUserTeamDataSuccess, and
     * a non-zero code toasts response.msg before getUserTeamDataFail runs.
     */
    override fun getUserTeamData(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String) {
        model.getUserTeamData(store_id, view?.getLife(),object : BaseRequestCallBack<BaseResponse<UserTeamDataBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<UserTeamDataBean>) {
                if (response.code == 0) {
                    response.data?.let {

                        view?.getUserTeamDataSuccess(it)
                    }
                } else {
                    ToastUtils.show(response.msg)
                    view?.getUserTeamDataFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUserTeamDataFail()
            }
        })
    }

    /**
     * 获取分享基本信息
     */
    override fun getShareDetail(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String) {
        // Sends store_id and delivers a non-null EarnRecordBean to getShareDetailSuccess. The
        // loading-dialog rule matches the other requests, just written as an if statement.
        model.getShareDetail(store_id,this.view.getLife(), object : BaseRequestCallBack<BaseResponse<EarnRecordBean>>() {
            override fun getLoadingDialog(): Dialog? {
                if (isShow) {
                    return LoadingDialog(mActivity)
                }
                return null
            }

            override fun onSuccess(response: BaseResponse<EarnRecordBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        this@MineFragmentPresenter.view.getShareDetailSuccess(it)
                    }
                } else {
                    // The fail callback runs before the toast here, matching the order used by the
                    // early requests.
                    this@MineFragmentPresenter.view.getShareDetailFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                this@MineFragmentPresenter.view.getShareDetailFail()
            }
        })
    }

    /**
     * 获取微信二维码
     */
    override fun getWeChatCode(mActivity: BaseActivity<*>, isShow: Boolean, path: String) {
        // Sends path and expects a String payload. A non-null string goes to getWeChatCodeSuccess,
        // while a non-zero code calls getWeChatCodeFail before toasting response.msg.
        model.getWeChatCode(path,this.view.getLife(), object : BaseRequestCallBack<BaseResponse<String>>() {
            override fun getLoadingDialog(): Dialog? {
                if (isShow) {
                    return LoadingDialog(mActivity)
                }
                return null
            }

            override fun onSuccess(response: BaseResponse<String>) {
                if (response.code == 0) {
                    response.data?.let {
                        this@MineFragmentPresenter.view.getWeChatCodeSuccess(it)
                    }
                } else {
                    this@MineFragmentPresenter.view.getWeChatCodeFail()
                    ToastUtils.show(response.msg)
                }
            }

            // As with every request in this presenter, an exception only triggers the fail
            // callback, with no message shown.
            override fun onFailed(e: Exception) {
                this@MineFragmentPresenter.view.getWeChatCodeFail()
            }
        })
    }

}
