/*
 * Forwards the detail screen's requests to the inherited model and sends each result back to the
 * inherited view. Every method passes a DetailRequestBean and view.getLife() to one model call,
 * along with a callback. A response code of 0 is the only success: its data goes to the view's
 * matching success method. Any other code shows the server message as a toast and calls the fail
 * method. onFailed calls the same fail method but shows no toast. The methods differ in their
 * loading dialogs, and getGoodsPrice also reports to a dialog callback.
 */
package com.talvonia.uuquan.module_mituan.detail.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module_mituan.detail.entity.DetailBean;
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsPriceBean;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;
import com.talvonia.uuquan.module_mituan.detail.view.DetailRequestBean;
import com.talvonia.uuquan.module_mituan.detail.view.IDetailView;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.widget.dialog.MyDetailDialog;

public class DetailPresenter extends BasePresenter<IDetailView.IDetailConView>
        implements IDetailView.DetailPresenterImpl{
    @Override
    public void getData(final BaseActivity mActivity, DetailRequestBean bean, final boolean isShowLoad) {
        model.getDetailData(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<DetailBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // A new LoadingDialog is built only when isShowLoad is true; returning null means
                // this request shows no loading dialog.
                return isShowLoad? new LoadingDialog(mActivity): null;
            }

            @Override
            public void onSuccess(BaseResponse<DetailBean> response) {
                // Any non-zero code counts as failure, even if data is present.
                if (response.getCode() == 0){
                    view.getDataSuccess(response.getData());
                }else {
                    // For a non-zero code, the server message is toasted, then both onLoadError
                    // and getDataFail run, so the view's generic error state and its
                    // screen-specific failure handling both fire.
                    ToastUtils.show(response.getMsg());
                    view.onLoadError();
                    view.getDataFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                // The onFailed path has no server message to toast, but it runs the same two view
                // callbacks as a non-zero code.
                view.onLoadError();
                view.getDataFail();
            }
        });
    }

    @Override
    public void getOrderPreview(final BaseActivity mActivity, DetailRequestBean bean) {
        model.getOrderPreview(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<OrderPreviewBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                // Unlike getData, order preview always shows a loading dialog.
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<OrderPreviewBean> response) {
                if (response.getCode() == 0){
                    view.getOrderPreviewSuccess(response.getData());
                }else {
                    ToastUtils.show(response.getMsg());
                    // Only getOrderPreviewFail runs here; onLoadError is not called for this
                    // request.
                    view.getOrderPreviewFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.getOrderPreviewFail();
            }
        });
    }

    @Override
    public void setCode(final BaseActivity mActivity, DetailRequestBean bean) {
        // setCode passes the view a BaseBean rather than a screen-specific entity, so only code 0
        // and the generic payload reach setCodeSuccess.
        model.setCode(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<BaseBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<BaseBean> response) {
                if (response.getCode() == 0){
                    view.setCodeSuccess(response.getData());
                }else {
                    ToastUtils.show(response.getMsg());
                    view.setCodeFail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.setCodeFail();
            }
        });
    }

    @Override
    public void getGoodsPrice(BaseActivity activity, DetailRequestBean bean, final MyDetailDialog.GoodsPriceInterface anInterface){
        // anInterface is dereferenced on every path, so callers must pass a non-null callback.
        model.getGoodsPrice(bean, view.getLife(), new BaseRequestCallBack<BaseResponse<GoodsPriceBean>>() {
            @Override
            public void onSuccess(BaseResponse<GoodsPriceBean> response) {
                if (response.getCode() == 0){
                    // Each outcome is reported twice, first to the view and then to anInterface,
                    // so both the screen and the dialog that asked can update.
                    view.getGoodsPriceSuccess(response.getData());
                    anInterface.success(response.getData());
                }else {
                    ToastUtils.show(response.getMsg());
                    view.getGoodsPriceFail();
                    anInterface.fail();
                }
            }

            @Override
            public void onFailed(Exception e) {
                view.getGoodsPriceFail();
                anInterface.fail();
            }

            @Override
            public Dialog getLoadingDialog() {
                // Price lookups never show a loading dialog.
                return null;
            }
        });
    }
}
