/*
 * Holds one period's commission page as plain getters and setters: a title and total, the
 * selectable periods, and the per-order rows. Every value, amounts included, is kept as a String,
 * so nothing here parses or sums money; the total in commission is taken as given and is not
 * computed from the rows. None of the fields has a default, so any of them, the two lists
 * included, stays null until set.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * U-mi commission of one settlement period (api/vedio/anchor_commission): the total, the
 * periods that can be picked (numbers) and the orders that earned it (list).
 */
public class AnchorCommissionBean extends BaseBean {
    private String title;
    /**
     * Total as sent, kept as text, so callers must parse it before doing any arithmetic.
     */
    private String commission;
    /**
     * Null, not empty, until set; callers must check it before iterating.
     */
    private List<NumbersBean> numbers;
    /**
     * Null until set, like numbers; an empty period may have either null or an empty list
     * depending on what was set.
     */
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public List<NumbersBean> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<NumbersBean> numbers) {
        this.numbers = numbers;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A period from start to ends; numbers is its key for the request.
     */
    public static class NumbersBean {
        private String start;
        private String ends;
        /**
         * The value to send back when this period is requested; start and ends only label it.
         */
        private String numbers;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnds() {
            return ends;
        }

        public void setEnds(String ends) {
            this.ends = ends;
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

    }

    /**
     * One order that earned commission: its title, order number, payment time, name and the money
     * credited from it, all kept as text.
     */
    public static class ListBean {
        private String title;
        private String order_no;
        private String pay_time;
        private String name;
        /**
         * The per-order amount, kept as text; it is not summed into commission here.
         */
        private String vedio_user_money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVedio_user_money() {
            return vedio_user_money;
        }

        public void setVedio_user_money(String vedio_user_money) {
            this.vedio_user_money = vedio_user_money;
        }

    }
}
