/*
 * Gson model of a single video notice. The answer wraps the notice in an "info" object, with the
 * same four string fields as a row of VedioMessageBean.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * One video notice (api/vedio/vedio_message_info).
 */
public class VedioMessageInfoBean extends BaseBean {
    /**
     * Null when the answer has no "info" object, so readers must check it before reading the
     * notice.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String id;
        /**
         * The same server spelling as in the list rows; Gson binds it only under this name.
         */
        private String titile;
        private String content;
        private String addtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

    }
}
