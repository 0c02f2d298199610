/*
 * Pairs one goods record, typed as OrderInfoBean.ListBeanX.ListBean from the home module, with an
 * is_buy flag kept as text.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.home.entity.OrderInfoBean;

public class OrderGoodsDetailBean extends BaseBean {
	private OrderInfoBean.ListBeanX.ListBean info;
	/**
	 * Any text is accepted; its values are not checked here.
	 */
	private String is_buy;

	public OrderInfoBean.ListBeanX.ListBean getInfo() {
		return info;
	}

	public void setInfo(OrderInfoBean.ListBeanX.ListBean info) {
		this.info = info;
	}

	public String getIs_buy() {
		return is_buy;
	}

	public void setIs_buy(String is_buy) {
		this.is_buy = is_buy;
	}
}
