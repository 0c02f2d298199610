/*
 * Holds a bound card's details: certificate pictures and number, account name, account number and
 * phone. All are Strings that stay null until set.
 */
package com.talvonia.uuquan.module.earn.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * The bound bank card (api/inviter/card-view).
 */
public class CardViewBean extends BaseBean {
    private String cert_pics;
    private String account_name;
    private String cert_no;
    /**
     * Kept as Strings, so leading zeros and long digit runs survive where an int or a long would
     * drop or overflow them.
     */
    private String account_no;
    private String account_phone;

    public String getCert_pics() {
        return cert_pics;
    }

    public void setCert_pics(String cert_pics) {
        this.cert_pics = cert_pics;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getCert_no() {
        return cert_no;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getAccount_phone() {
        return account_phone;
    }

    public void setAccount_phone(String account_phone) {
        this.account_phone = account_phone;
    }

}
