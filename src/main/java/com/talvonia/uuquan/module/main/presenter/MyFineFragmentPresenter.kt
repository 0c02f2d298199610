/*
 * Fetches three paged lists for a user id, each through its own model call, and sends each reply
 * to the matching pair of success and fail methods on the view. All three methods handle the reply
 * the same way. Code 0 with data goes to success, any other code shows the server message and then
 * calls fail, and an exception calls fail without a toast. Every call passes view.getLife() with
 * its arguments, and isShow decides whether a LoadingDialog tied to mActivity is returned.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.MyFineListBean
import com.talvonia.uuquan.module.main.view.IMyFineFragmentView
import com.talvonia.uuquan.utils.ToastUtils

class MyFineFragmentPresenter : BasePresenter<IMyFineFragmentView.IMyFineFragmentConView>(), IMyFineFragmentView.MyFineFragmentPresenterImpl {


    /**
     * Requests the first list by user_id and page. All three lists are parsed as MyFineListBean,
     * so the view can tell them apart only by which success method is called.
     */
    override fun getLists(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String, page: Int) {
        model.getLists(user_id, page,view.getLife(),
            object : BaseRequestCallBack<BaseResponse<MyFineListBean>>() {

                override fun onSuccess(response: BaseResponse<MyFineListBean>) {
                    when (response.code) {
                        0 -> {
                            // With code 0 and null data, neither getListsSuccess nor getListsFail
                            // runs, which leaves the view without a result for that page.
                            response.data?.let {
                                view?.getListsSuccess(it)
                            }
                        }
                        else -> {
                            // The message is shown before getListsFail, and only this branch
                            // toasts, because onFailed below reports failure without any text.
                            ToastUtils.show(response.msg)
                            view?.getListsFail()
                        }
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getListsFail()
                }

                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) {
                        LoadingDialog(mActivity)
                    } else {
                        null
                    }
                }

            })
    }

    /**
     * Follows the same flow as getLists but calls the model's getAnchorCollectList and reports to
     * getAnchorCollectListSuccess or getAnchorCollectListFail.
     */
    override fun getAnchorCollectList(
        mActivity: BaseActivity<*>,
        isShow: Boolean,
        user_id: String,
        page: Int
    ) {
        model.getAnchorCollectList(user_id, page,view.getLife(),
            object : BaseRequestCallBack<BaseResponse<MyFineListBean>>() {

                override fun onSuccess(response: BaseResponse<MyFineListBean>) {
                    when (response.code) {
                        0 -> {
                            response.data?.let {
                                view?.getAnchorCollectListSuccess(it)
                            }
                        }
                        else -> {
                            ToastUtils.show(response.msg)
                            view?.getAnchorCollectListFail()
                        }
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getAnchorCollectListFail()
                }

                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) {
                        LoadingDialog(mActivity)
                    } else {
                        null
                    }
                }

            })
    }

    /**
     * Follows the same flow again for getAnchorFavoriteVedioList. A change to the code-0, toast or
     * dialog handling has to be repeated in all three methods to keep them consistent.
     */
    override fun getAnchorFavoriteVedioList(
        mActivity: BaseActivity<*>,
        isShow: Boolean,
        user_id: String,
        page: Int
    ) {
        model.getAnchorFavoriteVedioList(user_id, page,view.getLife(),
            object : BaseRequestCallBack<BaseResponse<MyFineListBean>>() {

                override fun onSuccess(response: BaseResponse<MyFineListBean>) {
                    when (response.code) {
                        0 -> {
                            response.data?.let {
                                view?.getAnchorFavoriteVedioListSuccess(it)
                            }
                        }
                        else -> {
                            ToastUtils.show(response.msg)
                            view?.getAnchorFavoriteVedioListFail()
                        }
                    }
                }

                override fun onFailed(e: Exception) {
                    view?.getAnchorFavoriteVedioListFail()
                }

                // A new LoadingDialog is built each time this is called while isShow is true;
                // otherwise the callback gets null.
                override fun getLoadingDialog(): Dialog? {
                    return if (isShow) {
                        LoadingDialog(mActivity)
                    } else {
                        null
                    }
                }

            })
    }

}
