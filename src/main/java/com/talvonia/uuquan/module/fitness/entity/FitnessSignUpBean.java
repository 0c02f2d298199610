/*
 * Holds the contest sign-up response: an is_signup flag, the form fields shown while signing up,
 * and otherwise the entry already made. FormBean describes one field row through tpl, with a
 * title, placeholder, value and option labels for select rows, plus a local-only list of picked
 * image files. SignupBean carries the entry as Strings, weights and ratio included. The sign-up
 * adapter's success row shows it with the unit appended to the starting weight.
 */
package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.io.File;
import java.util.List;

/**
 * Contest sign-up (api/lossweight/form): is_signup "0" shows the form fields (tpl margin-top,
 * input, mobile, select with its option labels, images); otherwise signup holds the entry made.
 */
public class FitnessSignUpBean extends BaseBean {
    /**
     * A String flag compared as text; nothing here ties it to whether form or signup is filled.
     */
    private String is_signup;
    private List<FormBean> form;
    private SignupBean signup;

    public String getIs_signup() {
        return is_signup;
    }

    public void setIs_signup(String is_signup) {
        this.is_signup = is_signup;
    }

    public List<FormBean> getForm() {
        return form;
    }

    public void setForm(List<FormBean> form) {
        this.form = form;
    }

    public SignupBean getSignup() {
        return signup;
    }

    public void setSignup(SignupBean signup) {
        this.signup = signup;
    }

    public static class FormBean {
        private String tpl;
        private String name;
        private String title;
        /**
         * Current value as text, shown in input and mobile rows by the sign-up adapter.
         */
        private String value;
        private String placeholder;
        /**
         * Labels offered by the select row's picker in list order; the adapter falls back to an
         * empty list when this is null.
         */
        private List<String> option;
        /**
         * transient keeps the picked files out of Java serialization and out of Gson's default
         * output, so JSON written from this bean never includes them; they get here only through
         * setImgFiles.
         */
        private transient List<File> imgFiles;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }

        public List<File> getImgFiles() {
            return imgFiles;
        }

        public void setImgFiles(List<File> imgFiles) {
            this.imgFiles = imgFiles;
        }
    }

    /**
     * The entry already made; the sign-up success row reads signup_code, user_name, initial_weight
     * and createtime from it.
     */
    public static class SignupBean {
        private String signup_code;
        private String user_name;
        private String mobile;
        /**
         * Kept as text, for example "60"; the success row shows it followed by the unit, and a
         * null one shows only the unit.
         */
        private String initial_weight;
        private String everyday_weight;
        /**
         * weight_loss, proportion and days are Strings as delivered, so any arithmetic on them
         * needs parsing first.
         */
        private String weight_loss;
        private String proportion;
        private String days;
        private String createtime;

        public String getSignup_code() {
            return signup_code;
        }

        public void setSignup_code(String signup_code) {
            this.signup_code = signup_code;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getInitial_weight() {
            return initial_weight;
        }

        public void setInitial_weight(String initial_weight) {
            this.initial_weight = initial_weight;
        }

        public String getEveryday_weight() {
            return everyday_weight;
        }

        public void setEveryday_weight(String everyday_weight) {
            this.everyday_weight = everyday_weight;
        }

        public String getWeight_loss() {
            return weight_loss;
        }

        public void setWeight_loss(String weight_loss) {
            this.weight_loss = weight_loss;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
