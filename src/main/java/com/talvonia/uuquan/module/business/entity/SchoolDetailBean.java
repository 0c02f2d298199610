/*
 * Holds one article: title, publish_time and content, all Strings that stay null until set.
 */
package com.talvonia.uuquan.module.business.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * An article (api/v2/Busschool/BusSchoolDetail); content is HTML.
 */
public class SchoolDetailBean extends BaseBean {
    private String title;
    private String publish_time;
    /**
     * HTML markup. It has to go through a WebView or an HTML parser, because plain setText would
     * show the tags.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
