/*
 * Pairs the reservation screen's view callbacks with the presenter's three requests. The presenter
 * reports each request through its matching success or failed callback, for example getAuthData
 * through getAuthDataSuccess or getAuthDataFailed, and calls neither when the view is detached.
 */
package com.talvonia.uuquan.module_medicine.reservation.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo;
import com.talvonia.uuquan.module_medicine.reservation.entity.HospitalDetails;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceInfo;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceRequestBean;

public interface IReservationServiceView {
    interface IReservationServiceConView extends IBaseView {

        void getDataSuccess(ReservationServiceInfo reservationServiceInfo);

        /**
         * Called both for a non-zero response code, followed by a toast of the server message, and
         * for a request exception without a toast.
         */
        void getDataFailed();

        void getAuthDataSuccess(AuthDataInfo authDataInfo);

        void getAuthDataFailed();

        void getHospitalDetailsSuccess(HospitalDetails hospitalDetails);

        void getHospitalDetailsFailed();
    }

    interface ReservationServicePresenterImpl {

        /**
         * The activity is used only to build the loading dialog for the request.
         */
        void getData(BaseActivity activity, ReservationServiceRequestBean requestBean);

        void getAuthData(BaseActivity activity);

        void getHospitalDetails(BaseActivity activity, HospitalDetailsRequestBean requestBean);
    }
}
