/*
 * Holds a store's category list as plain getters and setters; each row's id, store id and name are
 * Strings taken as given.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Store categories (api/default/no-spectial-child-cat-list).
 */
public class StoreBean extends BaseBean {
    /**
     * Null until set; no categories may give null rather than an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * id names the category and store_id its store; both are kept as text.
         */
        private String id;
        private String store_id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
