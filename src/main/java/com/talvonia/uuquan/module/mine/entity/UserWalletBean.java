/*
 * Holds five money and stock values as strings. They are named like ujmoney and stock in
 * MineBean's CardPartBean but live in a separate class, so filling one does not fill the other.
 * Unset fields are null.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

public class UserWalletBean extends BaseBean {

    private String ujmoney;
    private String uymoney;
    private String utmoney;
    private String actmoney;
    private String stock;

    public String getUjmoney() {
        return ujmoney;
    }

    public void setUjmoney(String ujmoney) {
        this.ujmoney = ujmoney;
    }

    public String getUymoney() {
        return uymoney;
    }

    public void setUymoney(String uymoney) {
        this.uymoney = uymoney;
    }

    public String getUtmoney() {
        return utmoney;
    }

    public void setUtmoney(String utmoney) {
        this.utmoney = utmoney;
    }

    public String getActmoney() {
        return actmoney;
    }

    public void setActmoney(String actmoney) {
        this.actmoney = actmoney;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
