/*
 * Request body for getAppointmentStatus, naming the service type to check; @Expose marks the field
 * for Gson serialization.
 */
package com.talvonia.uuquan.module_medicine.special.entity;

import com.google.gson.annotations.Expose;

public class AppointmentStatusRequestBean {
    @Expose
    public String hospital_services_type_id;
}
