/*
 * Holds one page of articles as a list of DataBean rows, each with an id, a picture, a title, a
 * time and a top value. data is null until set, and the getter returns the stored list itself, so
 * changes to it show up in this bean.
 */
package com.talvonia.uuquan.module.business.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * A page of business-school articles (api/v2/Busschool/BusSchoolList).
 */
public class SchoolBusinessBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String articleId;
        private String pic;
        private String articleTitle;
        private String time;
        /**
         * An int, unlike the other fields here, so an unset value reads 0 rather than null.
         */
        private int top;

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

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

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

    }
}
