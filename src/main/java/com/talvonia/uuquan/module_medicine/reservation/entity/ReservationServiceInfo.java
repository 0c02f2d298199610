/*
 * Holds the reply data of a reservation request, an appointment id plus whatever BaseBean
 * supplies.
 */
package com.talvonia.uuquan.module_medicine.reservation.entity;

import com.talvonia.uuquan.base.BaseBean;

public class ReservationServiceInfo extends BaseBean {
    private String appointment_id;

    public String getAppointment_id() {
        return appointment_id;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }
}
