/*
 * A plain holder for the article list: a data list whose entries keep a picture address, an
 * article title and a time. Every field is an unparsed string, and both levels extend BaseBean
 * with no logic beyond getters and setters.
 */
package com.talvonia.uuquan.module.home.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * Business-school article list: one DataBean per article (picture, title, time).
 */
public class HomeBusinessInfo extends BaseBean {
    /**
     * Null until set; no empty-list default is given here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * time stays text; no date parsing happens here.
     */
    public static class DataBean extends BaseBean {
        private String pic;
        private String articleTitle;
        private String time;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
