package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Answer of an image upload (api/mt/upload, api/LossWeight/upload): the address of the stored image.
 */
public class UploadImageBean extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
