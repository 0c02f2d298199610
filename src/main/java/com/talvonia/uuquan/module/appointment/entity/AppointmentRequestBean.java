/*
 * Query parameters for the appointment list, carried as strings and marked @Expose for Gson.
 */
package com.talvonia.uuquan.module.appointment.entity;

import com.google.gson.annotations.Expose;

public class AppointmentRequestBean {
	@Expose
	public String page;
	@Expose
	public String identity;
	@Expose
	public String pagesize;
	@Expose
	public String status;
}
