/*
 * Extends BaseBean with three String values, order_id, is_wx_pay and is_agent_order, each reached
 * through a plain getter and setter pair.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.talvonia.uuquan.base.BaseBean;

public class NewSubmitBean extends BaseBean {

    private String order_id;
    /**
     * The two is_ values are Strings, not booleans, so callers must compare them against whatever
     * text the data carries.
     */
    private String is_wx_pay;
    private String is_agent_order;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getIs_wx_pay() {
        return is_wx_pay;
    }

    public void setIs_wx_pay(String is_wx_pay) {
        this.is_wx_pay = is_wx_pay;
    }

    public String getIs_agent_order() {
        return is_agent_order;
    }

    public void setIs_agent_order(String is_agent_order) {
        this.is_agent_order = is_agent_order;
    }
}
