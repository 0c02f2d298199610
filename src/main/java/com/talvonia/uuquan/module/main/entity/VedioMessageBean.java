/*
 * Gson model of one page of video notices. Each row holds an id, title, content and time, all as
 * strings. The field names must match the server keys, including "titile".
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of video notices (api/vedio/vedio_message). "titile" is the server's spelling.
 */
public class VedioMessageBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * addtime is a Unix timestamp in seconds.
     */
    public static class ListBean {
        private String id;
        /**
         * Renaming this field, or its accessors' backing name, to the usual spelling would stop
         * Gson from filling it.
         */
        private String titile;
        private String content;
        /**
         * Seconds must be multiplied by 1000 before use with java.util.Date or
         * System.currentTimeMillis, which count milliseconds.
         */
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
