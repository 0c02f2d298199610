/*
 * Holds the fields of a reservation request as a plain object. Under a Gson instance that honours
 * @Expose, only the fields annotated without arguments are written to JSON and read from it.
 */
package com.talvonia.uuquan.module_medicine.reservation.entity;

import com.google.gson.annotations.Expose;

public class ReservationServiceRequestBean {

    @Expose
    public String id;
    @Expose
    public String fieldId;
    @Expose
    public String hospitalId;
    @Expose
    public String hospitalName;
    @Expose
    public String address;
    @Expose(serialize = false, deserialize = false)
    public String appointmentDate;
    @Expose(serialize = false, deserialize = false)
    public String appointmentTimeStart;
    @Expose(serialize = false, deserialize = false)
    public String userMobile;
    @Expose
    public String serviceId;
    @Expose
    public String serviceName;
    @Expose
    public String serviceTypeId;
    @Expose
    public String serviceTypeName;
    @Expose
    public String status;
}
