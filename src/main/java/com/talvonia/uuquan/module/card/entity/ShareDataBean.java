/*
 * Holds what a share needs: title, imageUrl and path, all Strings that stay null until set. Each
 * GiveBean record can carry one.
 */
package com.talvonia.uuquan.module.card.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * WeChat mini-program share: card title, cover picture and the page path opened.
 */
public class ShareDataBean extends BaseBean {
    private String title;
    private String imageUrl;
    private String path;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
