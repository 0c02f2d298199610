/*
 * Response payload for one page of body-fat records: a last_page value plus a list of entries,
 * each held as plain strings with getters and setters. BodyRecordPresenter.getBodyfatRecordsList
 * delivers it to the view.
 */
package com.talvonia.uuquan.module_body_calc.record.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class BodyRecordInfo extends BaseBean {

    /**
     * Held as a String, not a number, so a caller comparing it with an int page index must parse
     * it first.
     */
    private String last_page;
    /**
     * Has no initializer, so it stays null unless it is set; a caller iterating it needs a null
     * check.
     */
    private List<ListBean> list;

    public String getLast_page() {
        return last_page;
    }

    public void setLast_page(String last_page) {
        this.last_page = last_page;
    }

    /**
     * Returns the stored reference rather than a copy, so changes to the returned list change this
     * object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record entry in which every value, including weight, bmi and the time fields, is a
     * String, so any arithmetic or date handling needs parsing by the caller.
     */
    public static class ListBean {

        private String id;
        private String weight;
        private String bmi;
        private String create_time;
        private String sign_log_time;
        private String day_num;
        private String create;
        private String days;
        private String card_to_loss;
        private String button;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSign_log_time() {
            return sign_log_time;
        }

        public void setSign_log_time(String sign_log_time) {
            this.sign_log_time = sign_log_time;
        }

        public String getDay_num() {
            return day_num;
        }

        public void setDay_num(String day_num) {
            this.day_num = day_num;
        }

        public String getCreate() {
            return create;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getCard_to_loss() {
            return card_to_loss;
        }

        public void setCard_to_loss(String card_to_loss) {
            this.card_to_loss = card_to_loss;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }
    }
}
