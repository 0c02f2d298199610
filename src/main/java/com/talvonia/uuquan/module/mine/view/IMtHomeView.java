/*
 * Defines the presenter contract for this home screen and the view callbacks it reports to. Each
 * of its three requests has a matching success and failure callback: paged data, order preview and
 * setting a code.
 */
package com.talvonia.uuquan.module.mine.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.mine.entity.MtHomeBean;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;
import com.talvonia.uuquan.module_mituan.detail.view.DetailRequestBean;
import com.talvonia.uuquan.widget.dialog.MyInviteCodeDialog;

public interface IMtHomeView {

    interface MtHomePresenterImpl {
        /**
         * The page number selects which slice of home data to load, and showLodaing decides
         * whether a loading indicator appears.
         */
        void getData(BaseActivity activity, int page ,boolean showLodaing);
        void getOrderPreview(BaseActivity activity, DetailRequestBean bean);
        /**
         * The MyInviteCodeDialog passed here also appears in setCodeSuccess, so the view can get
         * the dialog back along with the BaseBean result.
         */
        void setCode(BaseActivity baseActivity,DetailRequestBean bean,MyInviteCodeDialog dialog);
    }

    interface IMtHomeConView extends IBaseView {

        void getDataSuccess(MtHomeBean mtHomeBean);

        void getDataFailed();

        void getOrderPreviewSuccess(OrderPreviewBean orderPreviewBean);

        void getOrderPreviewFail();
        void setCodeSuccess(BaseBean baseBean,MyInviteCodeDialog dialog);

        void setCodeFail();

    }
}
