/*
 * Holds a price breakdown for an order. The order total, a points total and that total's cash
 * equivalent are kept as text. Alongside them, list holds groups of
 * OrderPayPriceBean.OrderPriceBean entries.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class ZMOrderPriceBean extends BaseBean {
	//	"total_price": "0.05", //订单总价
	private String total_price;
	//	"total": "5", //积分总计
	private String total;
	//	"certotal": "0", //积分折合人民币
	private String certotal;
	//	"list": [[{
	//		积分
	//				"uucredit": "0",
	//				人民币
	//				"cash": "0",
	//				"desc": "您的账户中的U币余额"
	//	}, {
	//		"uucredit": "5",
	//				"cash": "0",
	//				"desc": "您账户中的积分（P币）余额"
	//	}, {
	//		//"uucredit": "0", //人民币
	//		"cash": "0.05",
	//				"desc": "您账户中的现金余额"
	//	}], [{
	//		"cash": "0.05"
	//	}]]
	private List<List<OrderPayPriceBean.OrderPriceBean>> list;

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getCertotal() {
		return certotal;
	}

	public void setCertotal(String certotal) {
		this.certotal = certotal;
	}

	/**
	 * The outer list holds groups and each inner list holds entries. In the sample, the first
	 * group has three entries and the second has one, so check both sizes before indexing. The
	 * stored list itself is returned, not a copy.
	 */
	public List<List<OrderPayPriceBean.OrderPriceBean>> getList() {
		return list;
	}

	public void setList(List<List<OrderPayPriceBean.OrderPriceBean>> list) {
		this.list = list;
	}
}
