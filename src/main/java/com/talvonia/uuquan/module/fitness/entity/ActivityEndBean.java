/*
 * Carries the end-of-activity result: an id, a prompt message, and the starting and latest
 * weights. All are strings that this class never parses or checks.
 */
package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * 减肥活动
 */

public class ActivityEndBean extends BaseBean {

    private String id;

    private String msg;//领取奖励时提示语
    private String first_weight;// 起始体重
    /**
     * This pairs with first_weight, and any difference between the two must be computed by the
     * caller after parsing both.
     */
    private String last_weight;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFirst_weight() {
        return first_weight;
    }

    public void setFirst_weight(String first_weight) {
        this.first_weight = first_weight;
    }

    public String getLast_weight() {
        return last_weight;
    }

    public void setLast_weight(String last_weight) {
        this.last_weight = last_weight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
