/*
 * Data holder for money figures kept as strings, plus a nested CheckTimeBean carrying a code and a
 * message. Amounts are not parsed here, so any arithmetic or comparison needs the caller to
 * convert them first.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

public class EarnRecordBean extends BaseBean {

    /**
     * Amounts keep the source text. Converting "12.50" with new BigDecimal keeps the exact value,
     * but a null field must be handled before parsing.
     */
    private String today_commission;
    private String commission;
    private String daijiesuan;
    private String share_commission;
    private String store_commission;
    private String have_use;
    /**
     * check_time is a nested object rather than a string. It is null when absent, so callers of
     * getCheck_time() must check it before reading code or msg.
     */
    private CheckTimeBean check_time;
    private String dongjie_money;

    public String getToday_commission() {
        return today_commission;
    }

    public void setToday_commission(String today_commission) {
        this.today_commission = today_commission;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getDaijiesuan() {
        return daijiesuan;
    }

    public void setDaijiesuan(String daijiesuan) {
        this.daijiesuan = daijiesuan;
    }

    public String getShare_commission() {
        return share_commission;
    }

    public void setShare_commission(String share_commission) {
        this.share_commission = share_commission;
    }

    public String getStore_commission() {
        return store_commission;
    }

    public void setStore_commission(String store_commission) {
        this.store_commission = store_commission;
    }

    public String getHave_use() {
        return have_use;
    }

    public void setHave_use(String have_use) {
        this.have_use = have_use;
    }

    public CheckTimeBean getCheck_time() {
        return check_time;
    }

    public void setCheck_time(CheckTimeBean check_time) {
        this.check_time = check_time;
    }

    public String getDongjie_money() {
        return dongjie_money;
    }

    public void setDongjie_money(String dongjie_money) {
        this.dongjie_money = dongjie_money;
    }

    /**
     * Holds a code and a message, both strings. This class defines no fixed set of code values.
     */
    public static class CheckTimeBean {

        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
