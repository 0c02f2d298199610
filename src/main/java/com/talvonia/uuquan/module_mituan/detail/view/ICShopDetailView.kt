/*
 * Lists the calls a product detail presenter makes and the view callbacks that answer them. Most
 * requests pair with a success callback that carries a possibly null bean and a failure callback
 * with no arguments. A few requests pass extra values straight through to their callbacks.
 * getGoodsAttrInfo returns its content string this way, and getRealit and getUserCodeInfo return
 * the BindSuperiorDialog that started them. This lets the view update the same dialog without
 * storing it.
 */
package com.talvonia.uuquan.module_mituan.detail.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.module.mine.entity.MineBean
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartBean
import com.talvonia.uuquan.module_mituan.detail.entity.AddCartRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.CShopDetailBean
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsAttrInfoBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.UserParentDetailBean
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog

interface ICShopDetailView {

    interface ICShopDetailConView : IBaseView {
        fun getDataSuccess(bean : CShopDetailBean?)

        /**
         * Of the failure callbacks, only this one receives a message, so the view can display why
         * loading the detail failed.
         */
        fun getDataFail(msg : String?)

        fun getUserParentDetailSuccess(bean : UserParentDetailBean?)

        fun getUserParentDetailFail()

        fun getCheckOrderBindSuperiorSuccess(bean: CheckBindSuperiorBean?)

        fun getCheckOrderBindSuperiorFail()

        fun getAddCartSuccess(bean: AddCartBean?)

        fun getAddCartFail()

        /**
         * content is the string given to getGoodsAttrInfo, echoed back unchanged alongside the
         * attribute result.
         */
        fun getGoodsAttrInfoSuccess(bean: GoodsAttrInfoBean?, content: String?)

        fun getGoodsAttrInfoFail()

        fun getNewSubmitPreviewSuccess(bean: NewSubmitPreviewBean?)

        fun getNewSubmitPreviewFail()

        /**
         * The dialog parameter is non-null here although getRealit accepts a nullable one, so an
         * implementation must have a dialog before it reports success.
         */
        fun getRealitSuccess(bean: BaseBean?, dialog: BindSuperiorDialog)

        fun getRealitFail()

        /**
         * The same rule holds here: the callback expects a non-null dialog, while getUserCodeInfo
         * takes a nullable one.
         */
        fun getUserCodeInfoSuccess(bean: CheckBindSuperiorBean?, dialog: BindSuperiorDialog)

        fun getUserCodeInfoFail()

        fun getWeChatCodeSuccess(bean: String?)

        fun getWeChatCodeFail()

        fun getAuthDataSuccess(bean: AuthDataInfo?)

        fun getAuthDataFail()

        fun getMngCenterv3Success(bean: MineBean?)

        fun getMngCenterv3Fail()
    }

    interface CShopDetailPresenterImpl {
        fun getData(mActivity: BaseActivity<*>, isShow: Boolean, store_id : String?, id: String?)

        fun getUserParentDetail(mActivity: BaseActivity<*>, isShow: Boolean, store_id : String?, goods_id: String?)

        fun getCheckOrderBindSuperior(mActivity: BaseActivity<*>, isShowLoad: Boolean)

        fun getAddCart(mActivity: BaseActivity<*>,  isShowLoad: Boolean, requestBean: AddCartRequestBean?)

        fun getGoodsAttrInfo(mActivity: BaseActivity<*>,  isShowLoad: Boolean, store_id : String?, goods_id : String?, attr_list : String?, content : String?)

        /**
         * requestBean is nullable here, while ICShopOrderView declares the same call with a
         * non-null bean.
         */
        fun getNewSubmitPreview(mActivity: BaseActivity<*>, isShowLoad: Boolean, requestBean: NewSubmitRequestBean?)

        fun getRealit(mActivity: BaseActivity<*>,  isShowLoad: Boolean, dialog: BindSuperiorDialog?)

        /**
         * The dialog is passed through so the success callback can act on the dialog that
         * collected user_code.
         */
        fun getUserCodeInfo(mActivity: BaseActivity<*>, isShowLoad: Boolean, user_code : String?, dialog: BindSuperiorDialog?)

        /**
         * The result arrives as a plain string through getWeChatCodeSuccess, not as a bean.
         */
        fun getWeChatCode(mActivity: BaseActivity<*>, isShow: Boolean, path : String?)

        fun getAuthData(mActivity: BaseActivity<*>, isShow: Boolean)

        /**
         * Binds the user to the superior of user_code, then confirms through getRealit.
         */
        fun getBindSuperior(mActivity: BaseActivity<*>, isShowLoad: Boolean, user_code: String?, dialog: BindSuperiorDialog?)

        fun getMngCenterv3(mActivity: BaseActivity<*>, isShow: Boolean)
    }
}
