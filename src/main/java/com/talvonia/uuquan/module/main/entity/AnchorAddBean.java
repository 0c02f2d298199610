/*
 * Holds one vedio_id String with a plain getter and setter, and extends BaseBean.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;

public class AnchorAddBean extends BaseBean {

    private String vedio_id;

    public String getVedio_id() {
        return vedio_id;
    }

    public void setVedio_id(String vedio_id) {
        this.vedio_id = vedio_id;
    }
}
