/*
 * Carries a payment record's id as text and sendfee as an int, which reads 0 when never set.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;

public class ZmForPayBean extends BaseBean {
	//	"sendfee": 1297,
	private int sendfee;
	//	"id": "210928940542353409"
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getSendfee() {
		return sendfee;
	}

	public void setSendfee(int sendfee) {
		this.sendfee = sendfee;
	}
}
