/*
 * Pairs a view callback interface with a presenter interface for a specialist detail screen. The
 * presenter side has three requests, each taking the calling BaseActivity: the detail data,
 * authentication data for a service, and appointment status. The view side has a success callback
 * and a failure callback for each of those three results.
 */
package com.talvonia.uuquan.module_medicine.special.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo;
import com.talvonia.uuquan.module_medicine.special.entity.AppointmentStatusInfo;
import com.talvonia.uuquan.module_medicine.special.entity.AppointmentStatusRequestBean;
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailInfo;
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailRequestBean;

/**
 * 专家信息
 */
public interface ISpecialDetailView {

    interface ISpecialDetailConView extends IBaseView {
        void getDataSuccess(SpecialDetailInfo data);

        void getDataFailed();

        /**
         * 获取认证信息
         */
        void getAuthDataFailed();

        /**
         * 获取认证信息
         */
        void getAuthDataSuccess(AuthDataInfo info, String serviceId, String serviceName,String serviceTypeId, String serviceTypeName);

        void getAppointmentStatusSuccess(AppointmentStatusInfo data);

        void getAppointmentStatusFailed();
    }

    interface SpecialDetailPresenterImpl {
        void getData(BaseActivity activity, SpecialDetailRequestBean requestBean);

        /**
         * The four service strings passed here have the same names and order as the extra
         * parameters of getAuthDataSuccess.
         */
        void getAuthData(BaseActivity activity, String serviceId, String serviceName, String serviceTypeId,String serviceTypeName);

        void getAppointmentStatusData(BaseActivity activity, AppointmentStatusRequestBean requestBean);
    }
}
