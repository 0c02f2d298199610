/*
 * Groups three objects: the bank card under inviterCards, the drawable commission under user_data
 * and the withdraw rules under setting. Every value is text and stays null until set, so an absent
 * card shows up as a null inviterCards or as null card fields. Each amount has to be parsed before
 * it is compared.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Withdraw card data, POST api/order/get-user-card: the bank card, the commission that can be drawn and the withdraw rules.
 */
public class UserCardBean extends BaseBean {
    private InviterCardsBean inviterCards;
    private UserDataBean user_data;
    private SettingBean setting;

    public InviterCardsBean getInviterCards() {
        return inviterCards;
    }

    public void setInviterCards(InviterCardsBean inviterCards) {
        this.inviterCards = inviterCards;
    }

    public UserDataBean getUser_data() {
        return user_data;
    }

    public void setUser_data(UserDataBean user_data) {
        this.user_data = user_data;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    public static class InviterCardsBean {
        private String account_name;
        private String account_no;

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

    }

    public static class UserDataBean {
        /**
         * commission is the drawable amount as text; comparing it with cash_money_min and
         * cash_money_max needs all three parsed.
         */
        private String commission;

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

    }

    /**
     * cash_money_close "1" means withdrawing is open; min and max are amounts as text.
     */
    public static class SettingBean {
        /**
         * cash_money_close is a string, so the open check is an equality with "1"; any other
         * value, null included, is not open.
         */
        private String cash_money_close;
        private String cash_money_close_msg;
        /**
         * With cash_money_min "10" and cash_money_max "500", a request of 5 falls below the range
         * and 600 above it; both bounds arrive as text and need parsing first.
         */
        private String cash_money_min;
        private String cash_money_max;

        public String getCash_money_close() {
            return cash_money_close;
        }

        public void setCash_money_close(String cash_money_close) {
            this.cash_money_close = cash_money_close;
        }

        public String getCash_money_close_msg() {
            return cash_money_close_msg;
        }

        public void setCash_money_close_msg(String cash_money_close_msg) {
            this.cash_money_close_msg = cash_money_close_msg;
        }

        public String getCash_money_min() {
            return cash_money_min;
        }

        public void setCash_money_min(String cash_money_min) {
            this.cash_money_min = cash_money_min;
        }

        public String getCash_money_max() {
            return cash_money_max;
        }

        public void setCash_money_max(String cash_money_max) {
            this.cash_money_max = cash_money_max;
        }

    }
}
