/*
 * Defines the settings screen's presenter contract and the view callbacks that answer it, one
 * success and one failure callback per request. The two relation-code lookups each take a
 * BindSuperiorDialog. Their success callbacks also carry one, so the dialog can travel back to the
 * view with the CheckBindSuperiorBean result.
 */
package com.talvonia.uuquan.module.mine.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean;
import com.talvonia.uuquan.widget.dialog.BindSuperiorDialog;

public interface IMineSettingView {

    interface IMineSettingPresenterImpl {

        void exitLogin(BaseActivity activity);
        /**
         * The showLoading flag lets a caller run this lookup without a loading indicator.
         */
        void getUserCodeInfo(BaseActivity activity,boolean showLoading,String relationCode,BindSuperiorDialog dialog);
        void getBindSuperior(BaseActivity activity,boolean showLoading,String relationCode,BindSuperiorDialog dialog);
    }

    interface IMineSettingConView extends IBaseView {

        void exitLoginSuccess();

        void exitLoginFailed();

        void getUserCodeInfoSuccess(CheckBindSuperiorBean checkBindSuperiorBean,BindSuperiorDialog dialog);

        void getUserCodeInfoFailed();

        void getBindSuperiorSuccess(CheckBindSuperiorBean checkBindSuperiorBean,BindSuperiorDialog dialog);

        void getBindSuperiorFailed();

    }
}
