/*
 * Declares the contract between the medicine home screen and its presenter: the presenter's two
 * load calls, and the view callbacks for first-screen and paged results.
 */
package com.talvonia.uuquan.module_medicine.home.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeInfo;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeServerInfo;

public interface IMedicineHomeView {
    /**
     * Success callbacks receive the response data object; failure callbacks carry no detail,
     * because the presenter shows the server message itself.
     */
    interface IMedicineHomeConView extends IBaseView {
        public void getDataSuccess(MedicineHomeInfo homeInfo);

        public void getDataFailed();

        public void getMoreDataSuccess(MedicineHomeServerInfo serverInfo);

        public void getMoreDataFailed();
    }

    interface MedicineHomePresenterImpl {
        /**
         * isShowLoad decides whether a loading dialog tied to mActivity is shown; page is passed
         * through to the paged request.
         */
        public void getData(BaseActivity mActivity, boolean isShowLoad);

        public void getMoreData(int page);
    }
}
