/*
 * Holds a QR code result: save_url for the image and url_id as a separate identifier. Both are
 * Strings that stay null until set.
 */
package com.talvonia.uuquan.module.appointment.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * A QR code image (api/user/makeQrcode).
 */
public class MakeQrcodeInfo extends BaseBean {
    private String save_url;
    private String url_id;

    public String getSave_url() {
        return save_url;
    }

    public void setSave_url(String save_url) {
        this.save_url = save_url;
    }

    public String getUrl_id() {
        return url_id;
    }

    public void setUrl_id(String url_id) {
        this.url_id = url_id;
    }

}
