/*
 * Holds a list of categories, each with a cat_id, an image and a name. list stays null until set.
 */
package com.talvonia.uuquan.module.business.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Business-school categories (api/v2/Busschool/getCatList).
 */
public class SchoolBusinessTitleBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One category. All three fields are Strings and stay null until set, so compare cat_id with
     * equals.
     */
    public static class ListBean {
        private String cat_id;
        private String img;
        private String name;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
