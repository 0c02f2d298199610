/*
 * Result of a successful check-in. The outer bean holds one nested SignupBean, whose fourteen
 * string fields describe the user's entry, each with a plain getter and setter. Nothing is parsed
 * or validated, so weights, counts and days reach callers as text and may be null.
 */
package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * 减肥活动
 */

public class FitnessPunchClockSuccessBean extends BaseBean {

    /**
     * This is null until set, so callers must check it before reading any field.
     */
    private SignupBean signup;

    public SignupBean getSignup() {
        return signup;
    }

    public void setSignup(SignupBean signup) {
        this.signup = signup;
    }

    /**
     * This is a static nested class. LossWeightRecordBean uses FitnessSignUpBean.SignupBean
     * instead, so the two are separate types and are not interchangeable.
     */
    public static class SignupBean {
        private String signup_code;
        private String signup_form_id;
        private String user_id;
        private String user_name;
        /**
         * The weight is a string, so both values must be parsed before comparing it with
         * initial_weight. For example, Float.parseFloat("72.5") minus Float.parseFloat("70.0")
         * gives 2.5.
         */
        private String everyday_weight;
        /**
         * This is kept as a single string, not a list.
         */
        private String everyday_images;
        private String everyday_file;
        /**
         * The time is kept as text, and no format is enforced here.
         */
        private String createtime;
        private String signup_num;
        private String status;
        private String initial_weight;
        /**
         * This value is stored as received; the class does not derive it from initial_weight and
         * everyday_weight.
         */
        private String weight_loss;
        private String proportion;
        /**
         * This is a string, so a value such as "7" must go through Integer.parseInt before it is
         * used as a number.
         */
        private String days;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getEveryday_weight() {
            return everyday_weight;
        }

        public void setEveryday_weight(String everyday_weight) {
            this.everyday_weight = everyday_weight;
        }

        public String getEveryday_images() {
            return everyday_images;
        }

        public void setEveryday_images(String everyday_images) {
            this.everyday_images = everyday_images;
        }

        public String getEveryday_file() {
            return everyday_file;
        }

        public void setEveryday_file(String everyday_file) {
            this.everyday_file = everyday_file;
        }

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getSignup_num() {
            return signup_num;
        }

        public void setSignup_num(String signup_num) {
            this.signup_num = signup_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInitial_weight() {
            return initial_weight;
        }

        public void setInitial_weight(String initial_weight) {
            this.initial_weight = initial_weight;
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
    }
}
