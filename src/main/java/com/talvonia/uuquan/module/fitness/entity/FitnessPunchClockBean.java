/*
 * Holds the daily check-in response as plain getters and setters: the form id, the contestant
 * code, the is_signup flag and the list of fields. Each ParamsBean describes one field row through
 * tpl, with a title, subtitle, placeholder and current value. It also holds an optional TagBean
 * whose only content is text, and image addresses in imgList. Every value is a String or a list of
 * Strings, kept as delivered and unchecked.
 */
package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * Daily check-in form (api/Lossweightlog/index): is_signup "0" means today's check-in is still
 * open and params lists its fields (tpl margin-top, input, images, video).
 */
public class FitnessPunchClockBean extends BaseBean {
    private String signup_form_id;
    private String signup_code;
    /**
     * A String flag, so callers compare it as text with "0" rather than as a number.
     */
    private String is_signup;
    /**
     * Null until set, so code walking the fields should expect a missing list.
     */
    private List<ParamsBean> params;

    public String getSignup_form_id() {
        return signup_form_id;
    }

    public void setSignup_form_id(String signup_form_id) {
        this.signup_form_id = signup_form_id;
    }

    public String getSignup_code() {
        return signup_code;
    }

    public void setSignup_code(String signup_code) {
        this.signup_code = signup_code;
    }

    public String getIs_signup() {
        return is_signup;
    }

    public void setIs_signup(String is_signup) {
        this.is_signup = is_signup;
    }

    public List<ParamsBean> getParams() {
        return params;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    public static class ParamsBean {
        /**
         * tpl is kept as text and selects the row kind; an unknown value is not rejected here.
         */
        private String tpl;
        private String name;
        private String value;
        private String placeholder;
        private String title;
        private String subtitle;
        /**
         * Null when the field has no tag; check it before calling getText.
         */
        private TagBean tag;
        /**
         * Image addresses as Strings, null when the field has none.
         */
        private List<String> imgList;

        public String getTpl() {
            return tpl;
        }

        public void setTpl(String tpl) {
            this.tpl = tpl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public TagBean getTag() {
            return tag;
        }

        public void setTag(TagBean tag) {
            this.tag = tag;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public static class TagBean {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
