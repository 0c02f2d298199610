/*
 * Gson model of one page of materials. The rows sit under the JSON key "data". Each row has text,
 * an optional comment, an address and a list of image URLs, and any of these may be null when its
 * key is missing.
 */
package com.talvonia.uuquan.module.material.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * A page of materials (api/v2/material_library/getList).
 */
public class MaterialFragmentBean extends BaseBean {
    /**
     * Bound from the key "data", not "list" as in the other answers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String address_url;
        /**
         * A null or empty comment hides the comment view in MaterialAdapter.
         */
        private String comment;
        /**
         * MaterialAdapter shows a null value as "".
         */
        private String content;
        /**
         * May be null. MaterialAdapter copies it into a new list, or uses an empty one, before
         * building the image grid, so changes there do not reach this field.
         */
        private List<String> imgs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress_url() {
            return address_url;
        }

        public void setAddress_url(String address_url) {
            this.address_url = address_url;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

    }
}
