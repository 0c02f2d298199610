/*
 * Holds four String fields of a store's decoration settings, each with a plain getter and setter
 * and no validation, so a null or empty value reaches whichever screen reads it unchanged.
 */
package com.talvonia.uuquan.module.store.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Store decoration (api/store/decorinfo): banner picture, signature and contacts.
 */
public class StoreFitmentBean extends BaseBean {
    /**
     * The banner is stored exactly as given; this bean neither loads nor checks the picture.
     */
    private String banner_img;
    private String signature;
    private String phone;
    private String wechat;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
