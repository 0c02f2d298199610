/*
 * Carries a freight quote: a status code and message, two express amounts in fen held as text (150
 * means 1.50), and the weight in grams. It also holds an int choiceIndex set locally rather than
 * read from the quote fields.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;

public class OrderSendfreeBean extends BaseBean {
	/**
	 * This private modifier applies to code; the comments in between do not split the declaration.
	 */
	private
	//	"code": "0",
	//	"msg": "实时运费计算成功",
	String code;
	private String msg;
	//	"kd_express": {
	//		金额，单位分
	private String kd_express;
	//	"hy_express": {
	//		金额，单位分
	private String hy_express;
	//	"weight": {
	//		单位克
	private String weight;

	//自己加的标记 0 kd_express 1 hy_express
	private int choiceIndex;

	/**
	 * Defaults to 0, so a new bean selects kd_express until setChoiceIndex is called; nothing
	 * limits it to 0 or 1.
	 */
	public int getChoiceIndex() {
		return choiceIndex;
	}

	public void setChoiceIndex(int choiceIndex) {
		this.choiceIndex = choiceIndex;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getKd_express() {
		return kd_express;
	}

	public void setKd_express(String kd_express) {
		this.kd_express = kd_express;
	}

	public String getHy_express() {
		return hy_express;
	}

	public void setHy_express(String hy_express) {
		this.hy_express = hy_express;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
