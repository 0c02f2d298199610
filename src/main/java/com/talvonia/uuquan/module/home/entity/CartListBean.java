package com.talvonia.uuquan.module.home.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * The dealer cart (api/zmorder/cart_list): the goods groups that can be ordered and the goods that
 * are no longer on sale.
 */
public class CartListBean extends BaseBean {
    private List<OrderInfoBean.ListBeanX> list;
    private List<OverdueBean> overdue;

    public List<OrderInfoBean.ListBeanX> getList() {
        return list;
    }

    public void setList(List<OrderInfoBean.ListBeanX> list) {
        this.list = list;
    }

    public List<OverdueBean> getOverdue() {
        return overdue;
    }

    public void setOverdue(List<OverdueBean> overdue) {
        this.overdue = overdue;
    }

    /**
     * A goods entry that can no longer be ordered.
     */
    public static class OverdueBean extends BaseBean {
        private String id;
        private String thumb;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
