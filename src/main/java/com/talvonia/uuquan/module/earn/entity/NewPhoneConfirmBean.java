/*
 * Holds four string fields from an account-state check, each with a plain getter and setter. The
 * flag fields are strings, so callers compare text rather than booleans.
 */
package com.talvonia.uuquan.module.earn.entity;

import com.talvonia.uuquan.base.BaseBean;

public class NewPhoneConfirmBean extends BaseBean {

    /**是否已有记录*/
    private String is_account;

    /**是否有可提钱的记录*/
    private String is_qian;

    /**接口类型*/
    private String type;

    /**链接*/
    private String url;

    /**
     * The url is only stored; nothing here checks its format.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIs_qian() {
        return is_qian;
    }

    public void setIs_qian(String is_qian) {
        this.is_qian = is_qian;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_account() {
        return is_account;
    }

    public void setIs_account(String is_account) {
        this.is_account = is_account;
    }
}
