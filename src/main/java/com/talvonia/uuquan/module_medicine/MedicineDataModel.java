/*
 * Runs each medicine-module server call through the same RxJava chain: an IDataService proxy is
 * built from the inherited retrofit instance, the request runs on the io scheduler, results are
 * delivered on the Android main thread, the caller's lifecycle transformer ties the stream to that
 * lifecycle, and the caller's BaseRequestCallBack receives the BaseResponse. Request beans are
 * unpacked field by field into the service method's arguments. The paged home request is the one
 * exception and builds a parameter map instead. No method returns anything, so every result or
 * error reaches the caller only through the callback.
 */
package com.talvonia.uuquan.module_medicine;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.BaseModel;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.IDataService;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionAddRequestBean;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionBudgetListInfo;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionLikeStyleInfo;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeInfo;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeServerInfo;
import com.talvonia.uuquan.module_medicine.intention.entity.IntentionInfo;
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo;
import com.talvonia.uuquan.module_medicine.reservation.entity.HospitalDetails;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceInfo;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceRequestBean;
import com.talvonia.uuquan.module_medicine.reservation.view.HospitalDetailsRequestBean;
import com.talvonia.uuquan.module_medicine.special.entity.AppointmentStatusInfo;
import com.talvonia.uuquan.module_medicine.special.entity.AppointmentStatusRequestBean;
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailInfo;
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailRequestBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 接口数据请求的Model
 */
public class MedicineDataModel extends BaseModel {
    /**
     * The retrofit field and getMap used by every method below come from BaseModel.
     */
    public MedicineDataModel() {
        super();
    }

    /**医美主页*/
    public void getHomeData(LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<MedicineHomeInfo>> baseRequestCallBack) {
        // A new service proxy is created on every call. subscribeOn moves the subscription, and so
        // the network request, to the io scheduler wherever it sits in the chain. observeOn
        // switches only what follows it, so the callback runs on the main thread. compose comes
        // last so the lifecycle transformer can end delivery once the bound lifecycle ends.
        retrofit.create(IDataService.class).getMedicineHomeData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }
    /**更多医美主页数据（分页）*/
    public void getMoreHomeData(int page, LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<MedicineHomeServerInfo>> baseRequestCallBack) {
        // page and pageSize are added to whatever entries getMap supplies, and both are sent as
        // strings.
        Map<String ,String> map = getMap();
        // The page size is fixed at 10, so each page step moves 10 items; with pages starting at
        // 1, page 3 covers items 21 to 30.
        map.put("page",String.valueOf(page));
        map.put("pageSize", "10");
        // The whole map is handed to the service, so any entries getMap placed there are sent
        // alongside the paging values.
        retrofit.create(IDataService.class).getMedicineMoreHomeData(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }

    /**获取美业专项详情数据*/
    public void getSpecialDetail(SpecialDetailRequestBean specialDetailRequestBean, LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<SpecialDetailInfo>> baseRequestCallBack) {
        // Only the id and the user's longitude and latitude are read from the bean. If the bean is
        // null, the field access throws NullPointerException right here, before any subscription,
        // so the callback is never invoked.
        retrofit.create(IDataService.class).getSpecialDetailData(specialDetailRequestBean.id, specialDetailRequestBean.user_geocode_lng, specialDetailRequestBean.user_geocode_lat)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }

    /**获取预约状态数据*/
    public void getAppointmentStatus(AppointmentStatusRequestBean appointmentStatusRequestBean, LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<AppointmentStatusInfo>> baseRequestCallBack) {
        // Only hospital_services_type_id is read from the request bean, so any other fields it
        // holds are not sent.
        retrofit.create(IDataService.class).getAppointmentStatusData(appointmentStatusRequestBean.hospital_services_type_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }

    /**获取预约服务数据*/
    public void getReservationService(ReservationServiceRequestBean reservationServiceRequestBean, LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<ReservationServiceInfo>> baseRequestCallBack) {
        // The seven bean fields are passed by position: field, hospital, service, service type,
        // date, start time, mobile. Reordering them would send values to the wrong parameters
        // wherever the types agree, and the compiler would not catch it.
        retrofit.create(IDataService.class).getReservationServiceData(reservationServiceRequestBean.fieldId,reservationServiceRequestBean.hospitalId,reservationServiceRequestBean.serviceId,
                reservationServiceRequestBean.serviceTypeId,reservationServiceRequestBean.appointmentDate,reservationServiceRequestBean.appointmentTimeStart,reservationServiceRequestBean.userMobile)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }

    /**获取预约服务中医院数据*/
    public void getHospitalDetails(HospitalDetailsRequestBean hospitalDetailsRequestBean, LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<HospitalDetails>> baseRequestCallBack) {
        // Only the bean's id is sent, and a null bean fails here synchronously, as in the other
        // bean-based calls.
        retrofit.create(IDataService.class).getHospitalDetails(hospitalDetailsRequestBean.id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }

    /**获取授权数据*/
    public void getAuthData(LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<AuthDataInfo>> baseRequestCallBack) {
        // This request takes no parameters, so only the response type sets it apart from
        // getIntention and the two list calls below.
        retrofit.create(IDataService.class).getAuthData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }

    /**获取意向云端数据*/
    public void getIntention(LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<IntentionInfo>> baseRequestCallBack) {
        // The intention data is fetched with no arguments and delivered as IntentionInfo.
        retrofit.create(IDataService.class).getIntentionData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }

    /**获取意向喜好风格云端数据*/
    public void getIntentionLikeStyleList(LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<IntentionLikeStyleInfo>> baseRequestCallBack) {
        // The style list is fetched with no arguments and delivered as IntentionLikeStyleInfo.
        retrofit.create(IDataService.class).getIntentionLikeStyleListData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }

    /**获取意向预算云端数据*/
    public void getIntentionBudgetList(LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<IntentionBudgetListInfo>> baseRequestCallBack) {
        // The budget list is fetched with no arguments and delivered as IntentionBudgetListInfo.
        retrofit.create(IDataService.class).getIntentionBudgetListData()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }

    /**意向数据的提交*/
    public void getIntentionAdd(IntentionAddRequestBean intentionAddRequestBean, LifecycleTransformer lifecycleProvider, BaseRequestCallBack<BaseResponse<BaseBean>> baseRequestCallBack) {
        // The nine intention fields go positionally, from project_id_str through expect_time, and
        // must follow the service method's parameter order. The response is a plain BaseBean, so
        // the callback learns only success or failure and gets no entity back.
        retrofit.create(IDataService.class).getIntentionAddData(
                intentionAddRequestBean.project_id_str,intentionAddRequestBean.intention_city, intentionAddRequestBean.gender, intentionAddRequestBean.age
                ,intentionAddRequestBean.occupation,intentionAddRequestBean.like_style_id,intentionAddRequestBean.budget_id
                ,intentionAddRequestBean.is_experience,intentionAddRequestBean.expect_time)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).compose(lifecycleProvider).subscribe(baseRequestCallBack);
    }


}
