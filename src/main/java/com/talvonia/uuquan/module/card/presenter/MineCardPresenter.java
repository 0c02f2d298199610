/*
 * Loads the user's card data once, behind a loading dialog that is always shown, and hands the
 * result to the attached IMineCardConView. Callbacks check the view first, because it may detach
 * while the request is in flight.
 */
package com.talvonia.uuquan.module.card.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.card.entity.MineCardBean;
import com.talvonia.uuquan.module.card.view.IMineCardView;
import com.talvonia.uuquan.utils.ToastUtils;

public class MineCardPresenter extends BasePresenter<IMineCardView.IMineCardConView> implements IMineCardView.MineCardPresenterImpl {
    @Override
    public void getData(final BaseActivity mActivity) {
        // getLife() is read before the request starts, so the view must be attached when this is
        // called.
        model.getMineCardData(view.getLife(), new BaseRequestCallBack<BaseResponse<MineCardBean>>() {
            @Override
            public Dialog getLoadingDialog() {
                return new LoadingDialog(mActivity);
            }

            @Override
            public void onSuccess(BaseResponse<MineCardBean> t) {
                if(view == null){
                    return;
                }
                // A nonzero code counts as failure: getDataFailed runs and the server message is
                // toasted.
                if(t.getCode() == 0){
                    view.getDataSuccess(t.getData());
                }else {
                    view.getDataFailed();
                    ToastUtils.show(t.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                // On a network or parse exception only getDataFailed runs, with no toast.
                if(view == null){
                    return;
                }
                view.getDataFailed();
            }
        });
    }
}
