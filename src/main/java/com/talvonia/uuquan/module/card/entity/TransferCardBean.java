/*
 * Mirrors GiveDataBean: an int can_fransfer_num, 0 until set, and a mobile string on top of
 * BaseBean, with plain accessors.
 */
package com.talvonia.uuquan.module.card.entity;

import com.talvonia.uuquan.base.BaseBean;

public class TransferCardBean extends BaseBean{

    private int can_fransfer_num;
    private String mobile;

    public int getCan_fransfer_num() {
        return can_fransfer_num;
    }

    public void setCan_fransfer_num(int can_fransfer_num) {
        this.can_fransfer_num = can_fransfer_num;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
