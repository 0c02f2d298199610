/*
 * Holds three cart totals, total_price, total and certotal, as strings with plain getters and
 * setters. Nothing here parses them, so callers must convert them before doing arithmetic.
 */
package com.talvonia.uuquan.module.home.entity;

import com.talvonia.uuquan.base.BaseBean;

public class CartPriceBean extends BaseBean {

    private String total_price;
    private String total;
    private String certotal;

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
}
