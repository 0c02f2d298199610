/*
 * Holds one page of the appointment list response. count_total is the overall total and list holds
 * this page's rows; AppointmentFragment treats a count_total of 0 as an empty result.
 */
package com.talvonia.uuquan.module.appointment.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class AppointmentInfo extends BaseBean {

	private int count_total;

	private List<AppointmentDetailInfo> list;

	public int getCount_total() {
		return count_total;
	}

	public void setCount_total(int count_total) {
		this.count_total = count_total;
	}

	public List<AppointmentDetailInfo> getList() {
		return list;
	}

	public void setList(List<AppointmentDetailInfo> list) {
		this.list = list;
	}
}
