/*
 * Holds the result of a usage check: a numeric code, a message, a tag token and a nested
 * GoInterfaceBean. Each has a plain getter and setter with no validation, so a value stays null or
 * zero until it is set.
 */
package com.talvonia.uuquan.module.common.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.GoInterfaceBean;

/**
 * Describe:检查使用权限、使用变更或广告
 */
public class UsageCheckBean extends BaseBean {
    /**
     * This nested object is returned as it was stored and stays null unless set, so callers must
     * check it before use.
     */
    private GoInterfaceBean go_interface;
    /**状态码*/
    private int check_code;
    private String check_msg;
    /**tag标签令牌*/
    private String check_tag;

    public int getCheck_code() {
        return check_code;
    }

    public void setCheck_code(int check_code) {
        this.check_code = check_code;
    }

    public String getCheck_msg() {
        return check_msg;
    }

    public void setCheck_msg(String check_msg) {
        this.check_msg = check_msg;
    }

    public GoInterfaceBean getGo_interface() {
        return go_interface;
    }

    public void setGo_interface(GoInterfaceBean go_interface) {
        this.go_interface = go_interface;
    }

    public String getCheck_tag() {
        return check_tag;
    }

    public void setCheck_tag(String check_tag) {
        this.check_tag = check_tag;
    }
}
