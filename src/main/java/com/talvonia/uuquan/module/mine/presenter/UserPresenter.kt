/*
 * Bridges the user-profile screen and the model. Each of the three methods forwards its arguments
 * and the view's life to the matching model call, together with an anonymous BaseRequestCallBack.
 * That callback maps the server reply to the view: a code of 0 with non-null data goes to the
 * success method, and any other code or a thrown exception goes to the failed method. Each call
 * builds its own LoadingDialog from the activity passed in, and no state is kept between calls.
 */
package com.talvonia.uuquan.module.mine.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.mine.entity.MineInfo
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.module.mine.view.ChangeUserInfoRequsetBean
import com.talvonia.uuquan.module.mine.view.IUserView
import com.talvonia.uuquan.utils.ToastUtils
import okhttp3.MultipartBody

class UserPresenter : BasePresenter<IUserView.IUserConView>(),IUserView.UserPresenterImpl {

    override fun getUser(mActivity: BaseActivity<*>) {
        model.getUser(view.life,object : BaseRequestCallBack<BaseResponse<MineInfo.BeautyBean>>() {
            override fun onSuccess(response: BaseResponse<MineInfo.BeautyBean>) {
                if (response.code == 0) {
                    // When the code is 0 but data is null, neither getUserSuccess nor
                    // getUserFailed is called, so the view gets no answer.
                    response.data?.let {

                        view.getUserSuccess(it)

                    }
                } else {
                    // A non-zero code shows no toast here, unlike changeUserInfo.
                    view.getUserFailed()
                }
            }

            override fun onFailed(e: Exception) {
                // The exception is dropped, so the view only learns that the load failed.
                view.getUserFailed()
            }

            override fun getLoadingDialog(): Dialog? {
                // A new dialog is created each time this is called, bound to the activity passed
                // to getUser.
                return LoadingDialog(mActivity)
            }
        })
    }

    override fun changeUserInfo(mActivity: BaseActivity<*>, bean: ChangeUserInfoRequsetBean) {
        model.changeUserInfo(bean,view.life,object :BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return LoadingDialog(mActivity)
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0) {
                    response.data?.let {
                        view.changeUserInfoSuccess(it)
                    }
                } else {
                    // The server's msg is toasted before the view's failure callback runs.
                    ToastUtils.show(response.msg)
                    view.changeUserInfoFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view.changeUserInfoFailed()
            }

        })
    }

    override fun uploadImage(mActivity: BaseActivity<*>, requestBody: MultipartBody.Part?) {
        model.uploadImage(requestBody,view.life,object :BaseRequestCallBack<BaseResponse<UploadImageBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return LoadingDialog(mActivity)
            }

            override fun onSuccess(response: BaseResponse<UploadImageBean>) {
                if (response.code == 0) {
                    // Code 0 with null data skips both uploadImageSuccess and uploadImageFailed.
                    response.data?.let {
                        view.uploadImageSuccess(it)
                    }
                } else {
                    view.uploadImageFailed()
                }
            }

            override fun onFailed(e: Exception) {
                view.uploadImageFailed()
            }

        })
    }

}
