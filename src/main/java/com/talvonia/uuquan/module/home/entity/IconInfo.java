/*
 * Wraps a list of special field entries, each pairing an int id with a field_info string, as a
 * plain holder with no checks or defaults.
 */
package com.talvonia.uuquan.module.home.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class IconInfo extends BaseBean {


    /**
     * Null until set; the getter hands back the stored list itself.
     */
    private List<SpecialFieldListBean> special_field_list;

    public List<SpecialFieldListBean> getSpecial_field_list() {
        return special_field_list;
    }

    public void setSpecial_field_list(List<SpecialFieldListBean> special_field_list) {
        this.special_field_list = special_field_list;
    }

    public static class SpecialFieldListBean {

        private String field_info;
        /**
         * As an int, id reads 0 when never set, which cannot be told apart from a real id of 0.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getField_info() {
            return field_info;
        }

        public void setField_info(String field_info) {
            this.field_info = field_info;
        }
    }
}
