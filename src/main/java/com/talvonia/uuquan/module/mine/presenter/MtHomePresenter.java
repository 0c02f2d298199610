/*
 * Three requests for the team shop home go through the shared model with the view's lifecycle
 * handle. Each is answered on the view through a matching success and fail pair. A transport error
 * reports failure without a toast. Each method reads view without a check when its request starts,
 * so it needs an attached view at call time. The callbacks drop the answer if view has become null
 * by then. setCode passes the invite code dialog through, so the view receives it back together
 * with the result.
 */
package com.talvonia.uuquan.module.mine.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.mine.entity.MtHomeBean;
import com.talvonia.uuquan.module.mine.view.IMtHomeView;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;
import com.talvonia.uuquan.module_mituan.detail.view.DetailRequestBean;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.widget.dialog.MyInviteCodeDialog;

/**
 * Team shop home: the goods pages (api/mt/goods_list), the order preview (api/mt/orderinfo) and
 * the invite code (setCode). Code 0 is success; other codes toast the server message.
 */
public class MtHomePresenter extends BasePresenter<IMtHomeView.IMtHomeConView>
        implements IMtHomeView.MtHomePresenterImpl {

    @Override
    public void getData(BaseActivity activity, int page, boolean showLodaing) {
        // page is forwarded as it is, because this class keeps no paging state. The caller decides
        // which page comes next.
        model.getMtHomeData(page, view.getLife(), new BaseRequestCallBack<BaseResponse<MtHomeBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // showLodaing only decides whether a LoadingDialog is built on the given activity.
                return showLodaing ? new LoadingDialog(activity) : null;
            }

            @Override
            public void onSuccess(BaseResponse<MtHomeBean> response) {
                if (view == null) return;
                if (response.getCode() == 0) {
                    // response.getData() is not checked for null here, so a code-0 reply can hand
                    // null to the view.
                    view.getDataSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.getDataFailed();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view != null) {
                    view.getDataFailed();
                }
            }
        });
    }

    @Override
    public void getOrderPreview(BaseActivity activity, DetailRequestBean bean) {
        // bean carries the request fields for the preview. The presenter passes it to the model
        // unchanged.
        model.getOrderPreview(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<OrderPreviewBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // The order preview always shows a loading dialog, with no caller switch.
                return new LoadingDialog(activity);
            }

            @Override
            public void onSuccess(BaseResponse<OrderPreviewBean> response) {
                if (view == null) return;
                if (response.getCode() == 0) {
                    view.getOrderPreviewSuccess(response.getData());
                } else {
                    ToastUtils.show(response.getMsg());
                    view.getOrderPreviewFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // A transport error reaches getOrderPreviewFail without a toast, unlike a non-zero
                // code.
                if (view != null) {
                    view.getOrderPreviewFail();
                }
            }
        });
    }

    @Override
    public void setCode(BaseActivity baseActivity, DetailRequestBean bean, MyInviteCodeDialog dialog) {
        model.setCode(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(baseActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (view == null) return;
                if (response.getCode() == 0) {
                    // The reply is a plain BaseBean. The same dialog instance the caller passed in
                    // is handed back beside it.
                    view.setCodeSuccess(response.getData(), dialog);
                } else {
                    ToastUtils.show(response.getMsg());
                    view.setCodeFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (view != null) {
                    // A network or parsing failure calls setCodeFail silently.
                    view.setCodeFail();
                }
            }
        });
    }
}
