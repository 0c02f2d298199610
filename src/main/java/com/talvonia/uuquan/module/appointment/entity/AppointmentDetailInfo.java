/*
 * Holds one appointment as plain String fields with getters and setters. The fields cover who
 * booked it (user_real_name, user_mobile), where (the hospital plus province, city, area and
 * address), what (the service and service type, each as an id and a name) and when
 * (appointment_date and appointment_time_start). Every field, ids and status included, is a
 * String, so compare them with equals and parse any number before doing arithmetic. Unset fields
 * stay null, so a copy built locally carries only what its builder set.
 */
package com.talvonia.uuquan.module.appointment.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * An appointment (api/appointment/getDetails, rows of getList); also built locally to book again.
 */
public class AppointmentDetailInfo extends BaseBean {
    /**
     * Null until set; a locally built copy has an id only if the code that built it assigned one.
     */
    private String id;
    /**
     * A String code, so compare it with equals, for example "1".equals(getStatus()), never with
     * ==.
     */
    private String status;
    private String field_id;
    /**
     * hospital_id and hospital_name are set independently. When the hospital changes, set both, or
     * the id and the shown name will disagree.
     */
    private String hospital_id;
    private String hospital_name;
    /**
     * The same pairing holds for service_id with service_name, and for service_type_id with
     * service_type_name.
     */
    private String service_id;
    private String service_name;
    private String service_type_id;
    private String service_type_name;
    /**
     * The date and the start time are separate Strings that are never parsed here, so their format
     * is whatever the source supplied.
     */
    private String appointment_date;
    private String appointment_time_start;
    private String user_real_name;
    private String user_mobile;
    /**
     * The address comes in four separate parts; callers join province, city, area and address
     * themselves when they need one line.
     */
    private String province;
    private String city;
    private String area;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }

    public String getService_type_name() {
        return service_type_name;
    }

    public void setService_type_name(String service_type_name) {
        this.service_type_name = service_type_name;
    }

    public String getAppointment_date() {
        return appointment_date;
    }

    public void setAppointment_date(String appointment_date) {
        this.appointment_date = appointment_date;
    }

    public String getAppointment_time_start() {
        return appointment_time_start;
    }

    public void setAppointment_time_start(String appointment_time_start) {
        this.appointment_time_start = appointment_time_start;
    }

    public String getUser_real_name() {
        return user_real_name;
    }

    public void setUser_real_name(String user_real_name) {
        this.user_real_name = user_real_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
