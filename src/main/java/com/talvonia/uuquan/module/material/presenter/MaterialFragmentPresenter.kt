/*
 * Runs the three material-screen requests through the base presenter's model and routes each reply
 * back to the attached view. Each call builds a BaseRequestCallBack that shows a LoadingDialog
 * over the given activity only when isShow is true. A reply with code 0 hands its non-null data to
 * the view's success method, and any other code calls the matching fail method and toasts the
 * server message. A transport failure in onFailed calls the fail method with no toast.
 */
package com.talvonia.uuquan.module.material.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.material.entity.MaterialFragmentBean
import com.talvonia.uuquan.module.material.entity.TagListBean
import com.talvonia.uuquan.module.material.view.IMaterialFragmentView
import com.talvonia.uuquan.module.material.view.MaterialFragmentRequestBean
import com.talvonia.uuquan.utils.ToastUtils

class MaterialFragmentPresenter : BasePresenter<IMaterialFragmentView.IMaterialFragmentConView>(),
    IMaterialFragmentView.MaterialFragmentPresenterImpl {

    override fun getData(
        mActivity: BaseActivity<*>,
        requestBean: MaterialFragmentRequestBean,
        page: Int,
        isShow: Boolean
    ) {
        // The page number and the request bean are forwarded unchanged to the model. When no view
        // is attached, view?.life gives null.
        model.getMaterialFragmentData(page, requestBean, view?.life, object : BaseRequestCallBack<BaseResponse<MaterialFragmentBean>>() {
            override fun getLoadingDialog(): Dialog? {
                // Returning null means the request runs without any dialog.
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<MaterialFragmentBean>) {
                // When the code is 0 but data is null, neither getDataSuccess nor getDataFail is
                // called, so the view gets no callback at all.
                if (response.code == 0) {
                    response.data?.let { view?.getDataSuccess(it) }
                } else {
                    view?.getDataFail()
                    ToastUtils.show(response.msg)
                }
            }

            // The exception is not inspected, and any failure is reported to the view the same
            // way.
            override fun onFailed(e: Exception) {
                view?.getDataFail()
            }
        })
    }

    override fun getTagList(mActivity: BaseActivity<*>, isShow: Boolean) {
        model.getTagList(view?.life,object : BaseRequestCallBack<BaseResponse<TagListBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<TagListBean>) {
                // When the view has gone, this returns before any callback runs or any toast is
                // shown.
                if (view ==null){
                    return
                }
                if (response.code==0){
                    response.data?.let { view?.getTagListSuccess(it) }
                }else{
                    view?.getTagListFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view?.getTagListFail()
            }

        })
    }

    /**
     * The path is passed to the model as the first argument, and a successful reply carries a
     * String that goes to getWeChatCodeSuccess.
     */
    override fun getWeChatCode(
        mActivity: BaseActivity<*>,
        isShow: Boolean,
        path: String
    ) {
        model.getWeChatCode(path,view.life,object : BaseRequestCallBack<BaseResponse<String>>(){
            override fun getLoadingDialog(): Dialog? {
                return if (isShow) LoadingDialog(mActivity) else null
            }

            override fun onSuccess(response: BaseResponse<String>) {
                if (response.code == 0) {
                    response.data?.let { view.getWeChatCodeSuccess(it) }
                } else {
                    view.getWeChatCodeFail()
                    ToastUtils.show(response.msg)
                }
            }

            override fun onFailed(e: Exception) {
                view.getWeChatCodeFail()
            }

        })
    }


}
