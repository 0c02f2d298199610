/*
 * Presenter for a store goods-detail screen. Each method starts one request through model, or
 * medicineDataModel for auth data, and passes the view's life handle and a callback that maps the
 * reply onto a success or fail method of the view. The shared rule is that code 0 passes
 * response.data on, other codes toast msg and call the fail method, and exceptions call the fail
 * method without a toast. getBindSuperior is the only method that starts another request,
 * getRealit, once it succeeds. The only state used is the inherited view and the models, and view
 * is read when each callback runs, not when the request starts.
 */
package com.talvonia.uuquan.module_mituan.detail.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.base.net.ExceptionMsg
import com.talvonia.uuquan.base.net.NoDataRequestCallBack
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartBean
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailBean
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsAttrInfoBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.UserParentDetailBean
import com.talvonia.uuquan.module_mituan.detail.view.ICShopDetailView
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog

class CShopDetailPresenter : BasePresenter<ICShopDetailView.ICShopDetailConView>(), ICShopDetailView.CShopDetailPresenterImpl {

    /**
     * Fetches the detail record for store_id and id. Unlike the other fail methods here,
     * getDataFail gets a message, so the screen can show why loading failed.
     */
    override fun getData(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String?, id: String?) {
        model.getCShopDetailData(store_id, id, view?.life, object : BaseRequestCallBack<BaseResponse<CShopDetailBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<CShopDetailBean>) {
                if (response.code == 0) {
                    view?.getDataSuccess(response.data)
                } else {
                    // The same msg is both toasted and passed to getDataFail, so the view should
                    // not toast it a second time.
                    ToastUtils.show(response.msg)
                    view?.getDataFail(response.msg)
                }
            }

            // ExceptionMsg failures pass their msg to the view. Any other exception passes its
            // message, or an empty string, so the screen always gets a failure callback.
            override fun onFailed(e: Exception) {
                if (e is ExceptionMsg) {
                    view?.getDataFail(e.msg)
                } else {
                    view?.getDataFail(e.message ?: "")
                }
            }
        })
    }

    /**
     * Takes no request arguments beyond the life handle; the outcome reaches the view only through
     * the CheckBindSuperiorBean or the argument-free fail call.
     */
    override fun getCheckOrderBindSuperior(mActivity: BaseActivity<*>, isShowLoad: Boolean) {
        model.getCheckOrderBindSuperior(view?.life, object : BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<CheckBindSuperiorBean>) {
                if (response.code == 0) {
                    view?.getCheckOrderBindSuperiorSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getCheckOrderBindSuperiorFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getCheckOrderBindSuperiorFail()
            }
        })
    }

    override fun getUserParentDetail(mActivity: BaseActivity<*>, isShow: Boolean, store_id: String?, goods_id: String?) {
        // NoDataRequestCallBack hands onSuccess the UserParentDetailBean itself instead of a
        // BaseResponse, so this method checks no code and shows no toast.
        model.getUserParentDetail(store_id, goods_id, view?.life, object : NoDataRequestCallBack<UserParentDetailBean>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: UserParentDetailBean) {
                view?.getUserParentDetailSuccess(response)
            }

            override fun onFailed(e: Exception) {
                view?.getUserParentDetailFail()
            }
        })
    }

    /**
     * The dialog is not used by the request; it is carried through so the view can act on it once
     * the user code has been looked up.
     */
    override fun getUserCodeInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean, user_code: String?, dialog: BindSuperiorDialog?) {
        model.getUserCodeInfo(user_code, view.life, object : BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<CheckBindSuperiorBean>) {
                if (response.code == 0) {
                    // The success path forwards dialog with !!, so a caller that passes null for
                    // dialog gets a NullPointerException here when the server returns code 0.
                    view?.getUserCodeInfoSuccess(response.data, dialog!!)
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
     * Also called from getBindSuperior's success path, which passes on the same activity, loading
     * flag and dialog.
     */
    override fun getRealit(mActivity: BaseActivity<*>, isShowLoad: Boolean, dialog: BindSuperiorDialog?) {
        model.getRealit(view.life, object : BaseRequestCallBack<BaseResponse<BaseBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    // As in getUserCodeInfo, dialog must be non-null for a code 0 reply, because
                    // it is forwarded with !!.
                    view?.getRealitSuccess(response.data, dialog!!)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getRealitFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getRealitFail()
            }
        })
    }

    /**
     * Binds user_code and then, on code 0, runs getRealit, so the view hears only the outcome of
     * the whole sequence. For example, a code 0 bind followed by a code 0 realit ends in
     * getRealitSuccess, while a failed bind ends in getRealitFail.
     */
    override fun getBindSuperior(mActivity: BaseActivity<*>, isShowLoad: Boolean, user_code: String?, dialog: BindSuperiorDialog?) {
        model.getBindSuperior(user_code, view.life, object : BaseRequestCallBack<BaseResponse<CheckBindSuperiorBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<CheckBindSuperiorBean>) {
                if (response.code == 0) {
                    // The bind reply's CheckBindSuperiorBean is dropped; only the follow-up
                    // getRealit result reaches the view.
                    getRealit(mActivity, isShowLoad, dialog)
                } else {
                    ToastUtils.show(response.msg)
                    // A failed bind reports through getRealitFail, since this flow has no
                    // bind-specific fail method on the view.
                    view?.getRealitFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getRealitFail()
            }
        })
    }

    /**
     * Reuses the mine-data request, and the separate CShopDetailMngCenterv3CallBack maps its reply
     * onto getMngCenterv3Success or getMngCenterv3Fail of this presenter's view.
     */
    override fun getMngCenterv3(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getMineData(view?.life, CShopDetailMngCenterv3CallBack(this, isShow, mActivity))
    }

    /**
     * store_id, goods_id and attr_list go to the server, while content is never sent; it is handed
     * back to the view unchanged alongside the attribute info on success.
     */
    override fun getGoodsAttrInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean, store_id: String?, goods_id: String?, attr_list: String?, content: String?) {
        model.getGoodsAttrInfo(store_id, goods_id, attr_list, view.life, object : BaseRequestCallBack<BaseResponse<GoodsAttrInfoBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<GoodsAttrInfoBean>) {
                if (response.code == 0) {
                    view?.getGoodsAttrInfoSuccess(response.data, content)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getGoodsAttrInfoFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getGoodsAttrInfoFail()
            }
        })
    }

    /**
     * The preview request is sent as the NewSubmitRequestBean given, and that bean is built
     * entirely by the caller.
     */
    override fun getNewSubmitPreview(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: NewSubmitRequestBean?) {
        model.getNewSubmitPreview(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<NewSubmitPreviewBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<NewSubmitPreviewBean>) {
                if (response.code == 0) {
                    view?.getNewSubmitPreviewSuccess(response.data)
                } else {
                    ToastUtils.show(response.msg)
                    view?.getNewSubmitPreviewFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getNewSubmitPreviewFail()
            }
        })
    }

    override fun getAddCart(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: AddCartRequestBean?) {
        model.getAddCart(requestBean, view.life, object : BaseRequestCallBack<BaseResponse<AddCartBean>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShowLoad) LoadingDialog(mActivity) else null
            }

            // Unlike the other methods, the reply's msg is shown after both branches, so a
            // successful add to cart also shows the server's message.
            override fun onSuccess(response: BaseResponse<AddCartBean>) {
                if (response.code == 0) {
                    view?.getAddCartSuccess(response.data)
                } else {
                    view?.getAddCartFail()
                }
                ToastUtils.show(response.msg)
            }

            // A transport failure calls getAddCartFail with no toast, which matches the other
            // methods.
            override fun onFailed(e: Exception) {
                view?.getAddCartFail()
            }
        })
    }

    override fun getAuthData(mActivity: BaseActivity<*>, isShow: Boolean) {
        // Uses medicineDataModel rather than model, and the reply type AuthDataInfo comes from the
        // medicine reservation module.
        medicineDataModel.getAuthData(view?.life, object : BaseRequestCallBack<BaseResponse<AuthDataInfo>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<AuthDataInfo>) {
                if (response.code == 0) {
                    // A code 0 reply with null data calls neither getAuthDataSuccess nor
                    // getAuthDataFail, so the view gets no callback in that case.
                    response.data?.let {
                        view?.getAuthDataSuccess(it)
                    }
                } else {
                    // The fail method runs before the toast here, which is the reverse of most
                    // methods in this class.
                    view?.getAuthDataFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getAuthDataFail()
            }
        })
    }

    override fun getWeChatCode(mActivity: BaseActivity<*>, isShow: Boolean, path: String?) {
        // Sends path and expects the reply's data to be a String, which is passed to the view
        // as-is.
        model.getWeChatCode(path, view.life, object : BaseRequestCallBack<BaseResponse<String>>() {
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<String>) {
                if (response.code == 0) {
                    // As in getAuthData, a code 0 reply with null data reaches neither the success
                    // nor the fail method.
                    response.data?.let {
                        view.getWeChatCodeSuccess(it)
                    }
                } else {
                    view.getWeChatCodeFail()
                    ToastUtils.show(response.msg)
                }
            }

            // view is used without a null check in this method, unlike the ?. calls in most other
            // callbacks.
            override fun onFailed(e: Exception) {
                view.getWeChatCodeFail()
            }
        })
    }
}
