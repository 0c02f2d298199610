/*
 * Wraps a page of records as a list of rows, each holding an amount description, order number,
 * creation time, a user nickname and level name, and the signed integral text. All values stay
 * strings, so sorting by time or summing integral needs parsing by the reader.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of earnings or withdraw records, POST api/order/getsharelist.
 */
public class ShareListBean extends BaseBean {
    /**
     * list stays null until set, so a reader must treat null as an empty page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * integral is signed text: a leading "-" marks money paid out.
     */
    public static class ListBean {
        private String money_desc;
        private String order_no;
        private String create_time;
        private String user_nickname;
        private String uu_level_name;
        /**
         * The sign is part of the text, so "-12.00" reads as paid out and "12.00" as earned; parse
         * it with the sign kept.
         */
        private String integral;

        public String getMoney_desc() {
            return money_desc;
        }

        public void setMoney_desc(String money_desc) {
            this.money_desc = money_desc;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUu_level_name() {
            return uu_level_name;
        }

        public void setUu_level_name(String uu_level_name) {
            this.uu_level_name = uu_level_name;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

    }
}
