/*
 * Wallet data wrapper. The single nested CuserInfoBean holds the user's money and invite figures,
 * all kept as strings with no parsing or checks.
 */
package com.talvonia.uuquan.module.earn.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * 我的钱包
 */

public class MyEarningsBean extends BaseBean {
    /**
     * This is null until set, and every figure is read through it.
     */
    private CuserInfoBean cuser_info;

    public CuserInfoBean getCuser_info() {
        return cuser_info;
    }

    public void setCuser_info(CuserInfoBean cuser_info) {
        this.cuser_info = cuser_info;
    }

    /**
     * It is a static nested class, so it can be created without an outer MyEarningsBean instance.
     */
    public static class CuserInfoBean {
        /**
         * Amounts are strings, so callers must parse them before doing arithmetic, e.g. new
         * BigDecimal("12.50"). A null or non-numeric value would throw at that point.
         */
        private String commission;
        private String withdrawal;
        private String card_status;//是否绑卡
        private String ye_pay_friends;//邀请人数
        private String promotion_income;

        public String getPromotion_income() {
            return promotion_income;
        }

        public void setPromotion_income(String promotion_income) {
            this.promotion_income = promotion_income;
        }

        public String getYe_pay_friends() {
            return ye_pay_friends;
        }

        public void setYe_pay_friends(String ye_pay_friends) {
            this.ye_pay_friends = ye_pay_friends;
        }

        public String getCard_status() {
            return card_status;
        }

        public void setCard_status(String card_status) {
            this.card_status = card_status;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public void setWithdrawal(String withdrawal) {
            this.withdrawal = withdrawal;
        }
    }
}
