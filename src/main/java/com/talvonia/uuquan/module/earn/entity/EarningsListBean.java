/*
 * Maps one page of earnings onto plain getters and setters. The outer bean holds a list of
 * ListBean rows, and each row keeps every value, amounts and times included, as the String it
 * arrived as, so parsing and formatting are left to the code that shows it.
 */
package com.talvonia.uuquan.module.earn.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * A page of earnings (api/user/earnings_list, earnings_no_list).
 */
public class EarningsListBean extends BaseBean {
    /**
     * Stays null until setList is called, so a page that never sets it gives null from getList
     * rather than an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One earnings row; nothing here checks or converts a field, and any field not set stays null.
     */
    public static class ListBean {
        private String avatar;
        private String username;
        private String cs_level_title;
        private String pay_time;
        private String money;
        private String mobile;
        private String createtime;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCs_level_title() {
            return cs_level_title;
        }

        public void setCs_level_title(String cs_level_title) {
            this.cs_level_title = cs_level_title;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

    }
}
