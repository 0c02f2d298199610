/*
 * Sends each user action or page load to the model's request of the same name and reports the
 * reply to the attached view as one success or one fail callback. Every method passes the request
 * data and view?.life to the model with an anonymous BaseRequestCallBack. Its getLoadingDialog
 * decides whether a LoadingDialog is shown, onSuccess checks the reply code, and onFailed reports
 * an exception. A code of 0 counts as success. Other codes usually show the server message as a
 * toast first. The only shared state is the inherited model and view, and the view is always
 * reached by a safe call.
 */
package com.talvonia.uuquan.module.main.presenter

import android.app.Dialog
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.base.net.BaseRequestCallBack
import com.talvonia.uuquan.base.net.BaseResponse
import com.talvonia.uuquan.module.main.entity.ContentListBean
import com.talvonia.uuquan.module.main.entity.FindStarBean
import com.talvonia.uuquan.module.main.entity.UUGoodGoods
import com.talvonia.uuquan.module.main.entity.VesioContentBean
import com.talvonia.uuquan.module.main.view.IUUGoodGoodsView
import com.talvonia.uuquan.module.main.view.UUGoodGoodsRequestBean
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.dialog.UUGoodGoodsDialog

/**
 * The view is typed as the contract's view interface. Its callbacks are the only way results leave
 * this presenter, because no method returns a value.
 */
class UUGoodGoodsPresenter : BasePresenter<IUUGoodGoodsView.IUUGoodGoodsConView>(), IUUGoodGoodsView.UUGoodGoodsPresenterImpl {
    override fun getVideoDetail(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean) {
        // If no view is attached when the call starts, view?.life is null and the model receives
        // null for that argument.
        model.getVideoDetail(requestBean,view?.life,object : BaseRequestCallBack<BaseResponse<UUGoodGoods>>(){
            override fun getLoadingDialog(): Dialog? {
                // The choice is made per request: isShow true builds a new LoadingDialog over the
                // given activity, and false returns null so no dialog is supplied.
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<UUGoodGoods>) {
                // Only code 0 is success. For example, a reply with code 1 shows its msg as a
                // toast and then calls getVideoDetailFail.
                if(response.code  == 0){
                    // A code-0 reply with null data calls neither getVideoDetailSuccess nor
                    // getVideoDetailFail, so the view gets no callback at all for that request.
                    response.data?.run { view?.getVideoDetailSuccess(this) }
                }else{
                    ToastUtils.show(response.msg)
                    view?.getVideoDetailFail()
                }
            }
            // The exception is dropped without a toast, so a network failure and a non-zero code
            // look the same to the view except for the message.
            override fun onFailed(e: Exception) {
                view?.getVideoDetailFail()
            }
        })
    }

    /**
     * Like request built from the shared request bean. On code 0 it passes the reply data to the
     * view unchanged.
     */
    override fun getDianZan(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean) {
        model.getDianZan(requestBean,view?.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0){
                    // Unlike getVideoDetail, the data is not null-checked here, so the success
                    // callback can receive null on a code-0 reply.
                    view?.getDianZanSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getDianZanFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getDianZanFail()
            }

        })
    }

    /**
     * Mirror of getDianZan for removing the like, with its own success and fail callbacks on the
     * view.
     */
    override fun getDianZanCancelVedio(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean) {

        model.getDianZanCancelVedio(requestBean,view?.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0){
                    view?.getDianZanCancelVedioSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getDianZanCancelVedioFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getDianZanCancelVedioFail()
            }

        })
    }

    /**
     * Takes only the video id string instead of a request bean. Any non-zero code toasts msg and
     * reports getCollectsFail.
     */
    override fun getCollects(mActivity: BaseActivity<*>, isShow: Boolean, vedio_id: String) {
        model.getCollects(vedio_id,view?.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }
            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0){
                    view?.getCollectsSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getCollectsFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getCollectsFail()
            }

        })
    }

    /**
     * Counterpart of getCollects with the same id-only input, ending in getCollectsCancelSuccess
     * or getCollectsCancelFail.
     */
    override fun getCollectsCancel(mActivity: BaseActivity<*>, isShow: Boolean, vedio_id: String) {
        model.getCollectsCancel(vedio_id,view?.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0){
                    view?.getCollectsCancelSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getCollectsCancelFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getCollectsCancelFail()
            }

        })
    }

    /**
     * The reply data goes to getShareSuccess as-is, including when it is null.
     */
    override fun getShare(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean) {
        model.getShare(requestBean,view?.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0){
                    view?.getShareSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getShareFail()
                }

            }

            override fun onFailed(e: Exception) {
                view?.getShareFail()
            }

        })
    }

    /**
     * Loads a FindStarBean list. Its error handling differs from the other methods in the two
     * steps below.
     */
    override fun getVedioLists(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean) {
        model.getVedioLists(requestBean,view?.life,object : BaseRequestCallBack<BaseResponse<FindStarBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<FindStarBean>) {
                if (response.code == 0){
                    // As in getVideoDetail, a code-0 reply without data is silently skipped and
                    // neither list callback fires.
                    response.data?.run {view?.getVedioListsSuccess(this) }
                }else{
                    // This branch shows no toast, unlike every other non-zero code branch, so the
                    // view must surface the error itself if needed.
                    view?.getVedioListsFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getVedioListsFail()
            }

        })
    }

    /**
     * dialog and status are never sent to the model. They are captured by the callback and
     * returned with the result, so the view can tell which dialog and state a reply belongs to.
     */
    override fun getContentList(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean, dialog: UUGoodGoodsDialog?, status: String) {

        model.getContentList(requestBean,view?.life,object : BaseRequestCallBack<BaseResponse<ContentListBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<ContentListBean>) {
                if (response.code == 0){
                    // The captured dialog and status come back only on success. getContentListFail
                    // receives neither, so a failure cannot be tied to a particular dialog or
                    // status.
                    view?.getContentListSuccess(response.data,dialog,status)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getContentListFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getContentListFail()
            }

        })
    }

    /**
     * Loads a VesioContentBean. The data, possibly null, is passed straight to
     * getVesioContentSuccess.
     */
    override fun getVesioContent(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean) {
        model.getVesioContent(requestBean,view?.life,object : BaseRequestCallBack<BaseResponse<VesioContentBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }
            override fun onSuccess(response: BaseResponse<VesioContentBean>) {
                if (response.code == 0){
                    view?.getVesioContentSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getVesioContentFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getVesioContentFail()
            }

        })
    }

    /**
     * Returns the same ContentListBean type as getContentList, but carries no dialog or status, so
     * its success callback gets only the data.
     */
    override fun getSecondContent(mActivity: BaseActivity<*>, isShow: Boolean, requestBean: UUGoodGoodsRequestBean) {

        model.getSecondContent(requestBean,view?.life,object : BaseRequestCallBack<BaseResponse<ContentListBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }
            override fun onSuccess(response: BaseResponse<ContentListBean>) {
                if(response.code == 0){
                    view?.getSecondContentSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getSecondContentFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getSecondContentFail()
            }

        })
    }

    /**
     * Follow request keyed by user_id alone. Both the non-zero code path and the exception path
     * end in getUserFollowFailed.
     */
    override fun getUserFollow(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String){
        model.getUserFollow(user_id,view?.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0){
                    view?.getUserFollowSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    // The fail callback here is named getUserFollowFailed, not ...Fail as in the
                    // other methods, so that is the method the view must implement.
                    view?.getUserFollowFailed()
                }

            }

            override fun onFailed(e: Exception) {
                view?.getUserFollowFailed()
            }

        })
    }

    /**
     * Undoes getUserFollow with the same user_id input. Success passes the possibly null data to
     * getUserFollowCancelSuccess.
     */
    override fun getUserFollowCancel(mActivity: BaseActivity<*>, isShow: Boolean, user_id: String) {

        model.getUserFollowCancel(user_id,view?.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if(response.code  == 0){
                    view?.getUserFollowCancelSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getUserFollowCancelFail()
                }
            }

            override fun onFailed(e: Exception) {
                view?.getUserFollowCancelFail()
            }

        })

    }

    /**
     * Sends only the video id. A non-zero code toasts msg before getVedioCancelFail, and an
     * exception reports the same fail callback with no toast.
     */
    override fun getVedioCancel(mActivity: BaseActivity<*>, isShow: Boolean, vedio_id: String) {

        model.getVedioCancel(vedio_id,view?.life,object : BaseRequestCallBack<BaseResponse<BaseBean>>(){
            override fun getLoadingDialog(): Dialog? {
                return if(isShow)LoadingDialog(mActivity)else null
            }

            override fun onSuccess(response: BaseResponse<BaseBean>) {
                if (response.code == 0){
                    view?.getVedioCancelSuccess(response.data)
                }else{
                    ToastUtils.show(response.msg)
                    view?.getVedioCancelFail()
                }

            }

            override fun onFailed(e: Exception) {
                view?.getVedioCancelFail()
            }
        })

    }

}
