/*
 * Gson model of the material category list. Each category has a numeric id and a title.
 */
package com.talvonia.uuquan.module.material.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Material categories (api/v2/material_library/getCatList).
 */
public class MaterialBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * A primitive int, so a missing or null id reads as 0 rather than null.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
