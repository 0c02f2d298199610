/*
 * Holds a single string, is_real, on top of BaseBean; it stays null until set or filled.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * 是否实名
 */
public class IsRealBean extends BaseBean {

    private String is_real;

    public String getIs_real() {
        return is_real;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }
}
