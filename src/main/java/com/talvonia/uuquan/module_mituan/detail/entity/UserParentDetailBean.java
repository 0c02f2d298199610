/*
 * Maps the buy-permission answer onto a top-level code and msg plus a nested DataBean with its own
 * msg. code is kept as a String, so a check for "0" must compare strings, not numbers.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Whole body of api/default/get-user-parent-detail: code "0" means the user may buy, otherwise data.msg says why not.
 */
public class UserParentDetailBean extends BaseBean {
    private String code;
    /**
     * The top-level msg is a separate field from data.msg, and data may be null when absent.
     */
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
