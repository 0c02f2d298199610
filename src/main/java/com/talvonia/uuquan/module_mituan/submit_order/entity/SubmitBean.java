package com.talvonia.uuquan.module_mituan.submit_order.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Answer of api/mt/submitv3: the ids of the orders made, comma-joined.
 */
public class SubmitBean extends BaseBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
