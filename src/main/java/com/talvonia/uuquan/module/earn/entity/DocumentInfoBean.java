/*
 * Holds one document: component, title and content, all Strings that stay null until set.
 */
package com.talvonia.uuquan.module.earn.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * A document such as an agreement (api/document/info); content is HTML.
 */
public class DocumentInfoBean extends BaseBean {
    /**
     * MyWebViewActivity reads only title and content; it never reads component.
     */
    private String component;
    private String title;
    private String content;

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
