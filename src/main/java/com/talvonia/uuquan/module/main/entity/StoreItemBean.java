/*
 * Holds one category's goods as plain getters and setters. Every field, including price, is a
 * String, so nothing here formats or calculates.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Goods of one store category (api/default/goods-list).
 */
public class StoreItemBean extends BaseBean {
    /**
     * Null until set; an empty category may give null rather than an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String name;
        /**
         * Kept as text, so it must be parsed, for example with BigDecimal, before any sum or
         * comparison.
         */
        private String price;
        /**
         * The picture address as sent, passed to image loading without change.
         */
        private String pic_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

    }
}
