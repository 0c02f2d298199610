/*
 * Carries a can_give_num count, 0 until set, and a mobile string on top of BaseBean, with plain
 * getters and setters and no checks.
 */
package com.talvonia.uuquan.module.card.entity;

import com.talvonia.uuquan.base.BaseBean;

public class GiveDataBean extends BaseBean {

    private int can_give_num;
    private String mobile;

    public int getCan_give_num() {
        return can_give_num;
    }

    public void setCan_give_num(int can_give_num) {
        this.can_give_num = can_give_num;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
