package com.talvonia.uuquan.module.appointment.entity;

import com.google.gson.annotations.Expose;

/**
 * Carries a single appointment id; AppointmentFragment uses it for both cancel and complete
 * requests.
 */
public class CancelAppointmentRequestBean {
	@Expose
	public String id;
}
