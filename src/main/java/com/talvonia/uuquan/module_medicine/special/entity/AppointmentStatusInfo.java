/*
 * Data holder for the appointment-status response that SpecialDetailPresenter hands to its view on
 * success, made of three string fields with getters and setters.
 */
package com.talvonia.uuquan.module_medicine.special.entity;

import com.talvonia.uuquan.base.BaseBean;

public class AppointmentStatusInfo extends BaseBean {

    /**
     * The statuses are kept as raw strings exactly as they arrive in the response; nothing here
     * checks or converts them.
     */
    private String intention_status;
    private String appointment_status;
    private String appointment_msg;

    public String getIntention_status() {
        return intention_status;
    }

    public void setIntention_status(String intention_status) {
        this.intention_status = intention_status;
    }

    public String getAppointment_status() {
        return appointment_status;
    }

    public void setAppointment_status(String appointment_status) {
        this.appointment_status = appointment_status;
    }

    public String getAppointment_msg() {
        return appointment_msg;
    }

    public void setAppointment_msg(String appointment_msg) {
        this.appointment_msg = appointment_msg;
    }
}
