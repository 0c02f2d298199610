/*
 * Carries the address of the signing page as one String, null until setUrl is called.
 */
package com.talvonia.uuquan.module.earn.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * The signing page (api/inviter/getsignurl).
 */
public class SignUrlBean extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
